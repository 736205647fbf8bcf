// Stands for Room's schema-check types under their minified names: i = TableInfo.Column (arguments in
// the order primary-key position, name, type, default, not-null, created-from), l_2 = TableInfo, compared
// through the served androidx.room.util.TableInfo.
package n1

import androidx.room.util.TableInfo

class i(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
    @JvmField
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

class l_2(@JvmField val info: TableInfo) {
    constructor(name: String, columns: Map<String, i>, foreignKeys: Set<TableInfo.ForeignKey>, indices: Set<TableInfo.Index>) :
        this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices))

    override fun equals(other: Any?): Boolean = other is l_2 && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
