package app.auth.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row of the Category table (id, name, type). The constructor takes name, type and then id;
 * an id of 0 lets the insert assign a new one.
 */
@Entity(tableName = "Category")
class CategoryEntity(
    @JvmField @ColumnInfo(name = "name") var name: String? = null,
    @JvmField @ColumnInfo(name = "type") var type: String? = null,
    @JvmField @PrimaryKey(autoGenerate = true) @NonNull @ColumnInfo(name = "id") var id: Long = 0
) : Serializable
