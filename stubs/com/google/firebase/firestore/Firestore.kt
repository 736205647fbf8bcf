// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves.
// A small working document store kept in this process: collections of documents (maps of fields), written with
// set / set(merge) / update / delete and read back with get, whereEqualTo, orderBy and limit; beans go in and
// come back through their getters/setters (toObject). Every call answers with a play-services Task that completes
// on the main looper. Only the members the app calls are here.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.Random

/** Marks a Date field or getter that the store fills with the write time when it is left null. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp

class FirebaseFirestoreException(message: String) : FirebaseException(message)

class FirebaseFirestoreSettings private constructor(private val persistenceEnabled: Boolean) {
    class Builder {
        private var persistenceEnabled = true

        // The stand-in keeps everything in memory, so the flag is only carried.
        fun setPersistenceEnabled(enabled: Boolean): Builder = apply { persistenceEnabled = enabled }

        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings(persistenceEnabled)
    }
}

class FirebaseFirestore private constructor() {
    /**
     * Unlike Firestore, which throws once the instance has started and its settings are then
     * changed, this stub accepts new settings at any time.
     */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(checkPath(collectionPath, odd = true))

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

open class Query internal constructor(
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>>,
    private val orders: List<Pair<String, Direction>>,
    private val limit: Long?,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(collectionPath, filters + (field to Store.encode(value)), orders, limit)

    fun orderBy(field: String, direction: Direction): Query =
        Query(collectionPath, filters, orders + (field to direction), limit)

    fun limit(limit: Long): Query = Query(collectionPath, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = Store.answer {
        val found = Store.documents(collectionPath)
            .filter { (_, data) -> filters.all { (field, value) -> Store.has(data, field) && Store.same(Store.read(data, field), value) } }
            .filter { (_, data) -> orders.all { (field, _) -> Store.has(data, field) } }
        // Documents come in id order unless orderBy says otherwise (ties also by id).
        var sorted = found.sortedBy { it.first }
        // Ties keep ascending id order even under DESCENDING. Firestore instead orders ties by
        // document id in the direction of the last orderBy, so descending results with equal keys
        // come back in a different order here.
        for ((field, direction) in orders.reversed()) {
            sorted = sorted.sortedWith { a, b ->
                val c = Store.compare(Store.read(a.second, field), Store.read(b.second, field))
                if (direction == Direction.ASCENDING) c else -c
            }
        }
        val limited = if (limit != null) sorted.take(limit.toInt()) else sorted
        QuerySnapshot(limited.map { (id, data) -> DocumentSnapshot(DocumentReference("$collectionPath/$id"), data) })
    }
}

class CollectionReference internal constructor(path: String) : Query(path, emptyList(), emptyList(), null) {
    /** A document with a new random id. */
    fun document(): DocumentReference = DocumentReference("$collectionPath/${Store.newId()}")

    fun document(documentPath: String): DocumentReference =
        DocumentReference(checkPath("$collectionPath/$documentPath", odd = false))
}

class DocumentReference internal constructor(internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(checkPath("$path/$collectionPath", odd = true))

    fun get(): Task<DocumentSnapshot> = Store.answer { DocumentSnapshot(this, Store.load(path)) }

    fun set(data: Any): Task<Void> = Store.answer<Void> { Store.save(path, Store.encodeDocument(data)); null }

    fun set(data: Any, options: SetOptions): Task<Void> = Store.answer<Void> {
        val fields = Store.encodeDocument(data)
        Store.save(path, if (options.merge) Store.merge(Store.load(path) ?: emptyMap(), fields) else fields)
        null
    }

    fun update(data: Map<String, Any?>): Task<Void> = Store.answer<Void> {
        val current = Store.load(path) ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        // The new fields are added at the top level of the map. A key such as "a.b" becomes a
        // literal top-level field, whereas Firestore's update treats a dotted key as a path into
        // the nested map "a".
        Store.save(path, current + Store.encodeDocument(data))
        null
    }

    /** Updates the named fields: a field name, its value, then further name / value pairs. */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val fields = LinkedHashMap<String, Any?>()
        fields[field] = value
        // An odd count of extra arguments fails here with an index error on moreFieldsAndValues[i
        // + 1]. Firestore checks the count first and throws IllegalArgumentException.
        for (i in moreFieldsAndValues.indices step 2) fields[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        return update(fields)
    }

    fun delete(): Task<Void> = Store.answer<Void> { Store.remove(path); null }

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    /** The document's fields set on a new instance of [valueType] (null when the document does not exist). */
    fun <T> toObject(valueType: Class<T>): T? = data?.let { Store.decodeBean(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
}

private fun checkPath(path: String, odd: Boolean): String {
    val segments = path.split('/')
    require(segments.none { it.isEmpty() }) { "Invalid path ($path). Paths must not contain // in them." }
    require((segments.size % 2 == 1) == odd) {
        "Invalid ${if (odd) "collection" else "document"} reference. Path $path has ${segments.size} segments"
    }
    return path
}

/** The documents of the process, by collection path, and the bean <-> field map conversion. */
private object Store {
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val main = Handler(Looper.getMainLooper())
    private val random = Random()

    /** Does [work] now and completes the returned Task with its result (or its exception) on the main looper. */
    fun <T> answer(work: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        val outcome: Any? = try {
            work()
        } catch (e: Exception) {
            e
        }
        @Suppress("UNCHECKED_CAST")
        main.post { if (outcome is Exception) source.setException(outcome) else source.setResult(outcome as T?) }
        return source.task
    }

    fun newId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return String(CharArray(20) { chars[random.nextInt(chars.length)] })
    }

    private fun split(path: String) = path.substringBeforeLast('/') to path.substringAfterLast('/')

    fun load(path: String): Map<String, Any?>? = synchronized(this) {
        val (collection, id) = split(path)
        collections[collection]?.get(id)
    }

    fun save(path: String, data: Map<String, Any?>) = synchronized(this) {
        val (collection, id) = split(path)
        collections.getOrPut(collection) { LinkedHashMap() }[id] = data
    }

    fun remove(path: String) = synchronized(this) {
        val (collection, id) = split(path)
        collections[collection]?.remove(id)
    }

    fun documents(collection: String): List<Pair<String, Map<String, Any?>>> = synchronized(this) {
        collections[collection]?.map { it.key to it.value } ?: emptyList()
    }

    fun merge(old: Map<String, Any?>, new: Map<String, Any?>): Map<String, Any?> {
        val out = LinkedHashMap(old)
        for ((key, value) in new) {
            val before = out[key]
            @Suppress("UNCHECKED_CAST")
            out[key] = if (before is Map<*, *> && value is Map<*, *>) merge(before as Map<String, Any?>, value as Map<String, Any?>) else value
        }
        return out
    }

    fun has(data: Map<String, Any?>, field: String): Boolean {
        val parent = field.substringBeforeLast('.', "")
        val holder = if (parent.isEmpty()) data else read(data, parent) as? Map<*, *> ?: return false
        return holder.containsKey(field.substringAfterLast('.'))
    }

    /** A field by its dotted path. */
    fun read(data: Map<String, Any?>, field: String): Any? =
        field.split('.').fold(data as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) compare(a, b) == 0 else a == b

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Date -> 3
        is String -> 4
        else -> 5
    }

    fun compare(a: Any?, b: Any?): Int {
        val byRank = rank(a).compareTo(rank(b))
        if (byRank != 0) return byRank
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Date -> a.compareTo(b as Date)
            is String -> a.compareTo(b as String)
            else -> a.toString().compareTo(b.toString())
        }
    }

    // ---- writing: values as the store keeps them (whole numbers as Long, decimals as Double, beans as maps) ----

    @Suppress("UNCHECKED_CAST")
    fun encodeDocument(data: Any): Map<String, Any?> =
        encode(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object")

    fun encode(value: Any?, depth: Int = 0): Any? {
        require(depth < 500) { "Exceeded maximum depth of 500, which likely indicates there's an object cycle" }
        // Unlike Firestore's mapper, which rejects Characters and arrays and asks for Strings and
        // Lists instead, this stub stores a Char as a one-letter String and an array as a List.
        return when (value) {
            null, is String, is Boolean, is Date -> value
            is Long, is Int, is Short, is Byte -> (value as Number).toLong()
            is Double, is Float -> (value as Number).toDouble()
            is Char -> value.toString()
            is Enum<*> -> value.name
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to encode(it.value, depth + 1) }
            is Collection<*> -> value.map { encode(it, depth + 1) }
            is Array<*> -> value.map { encode(it, depth + 1) }
            else -> encodeBean(value, depth + 1)
        }
    }

    private fun encodeBean(bean: Any, depth: Int): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for ((name, getter) in getters(bean.javaClass)) {
            var value = getter.invoke(bean)
            // The time filled in here is this device's clock when the document is encoded.
            // Firestore writes a sentinel that the server replaces with its own commit time.
            if (value == null && isServerTimestamp(bean.javaClass, name, getter)) value = Date()
            out[name] = encode(value, depth)
        }
        for (field in bean.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers) || out.containsKey(field.name)) continue
            var value = field.get(bean)
            if (value == null && field.isAnnotationPresent(ServerTimestamp::class.java)) value = Date()
            out[field.name] = encode(value, depth)
        }
        return out
    }

    private fun getters(type: Class<*>): List<Pair<String, Method>> = type.methods.filter { m ->
        !Modifier.isStatic(m.modifiers) && m.parameterCount == 0 && !m.isBridge && !m.isSynthetic &&
            m.declaringClass != Any::class.java && m.returnType != Void.TYPE &&
            ((m.name.startsWith("get") && m.name.length > 3) ||
                (m.name.startsWith("is") && m.name.length > 2 &&
                    (m.returnType == java.lang.Boolean.TYPE || m.returnType == java.lang.Boolean::class.java)))
    }.map { propertyName(it.name) to it }.distinctBy { it.first }

    private fun propertyName(accessor: String): String {
        val rest = accessor.removePrefix(if (accessor.startsWith("get")) "get" else "is")
        return if (rest.length > 1 && rest[1].isUpperCase() && rest[0].isUpperCase()) rest else rest.replaceFirstChar { it.lowercaseChar() }
    }

    private fun isServerTimestamp(type: Class<*>, name: String, getter: Method): Boolean =
        getter.isAnnotationPresent(ServerTimestamp::class.java) ||
            field(type, name)?.isAnnotationPresent(ServerTimestamp::class.java) == true

    private fun field(type: Class<*>, name: String): Field? {
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            c.declaredFields.firstOrNull { (it.name == name || it.name == "is" + name.replaceFirstChar { ch -> ch.uppercaseChar() }) && !Modifier.isStatic(it.modifiers) }
                ?.let { return it }
            c = c.superclass
        }
        return null
    }

    // ---- reading: a field map set on a new bean ----

    fun <T> decodeBean(data: Map<*, *>, type: Class<T>): T {
        val constructor = try {
            type.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        constructor.isAccessible = true
        val bean = constructor.newInstance()
        for ((key, value) in data) {
            val name = key.toString()
            val setter = type.methods.firstOrNull {
                it.name == "set" + name.replaceFirstChar { ch -> ch.uppercaseChar() } && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers)
            }
            if (setter != null) {
                setter.invoke(bean, decode(value, setter.genericParameterTypes[0]))
                continue
            }
            val field = field(type, name) ?: continue // no setter and no field: the value is left out
            field.isAccessible = true
            field.set(bean, decode(value, field.genericType))
        }
        return bean
    }

    @Suppress("UNCHECKED_CAST")
    private fun decode(value: Any?, target: Type): Any? {
        val raw = when (target) {
            is Class<*> -> target
            is ParameterizedType -> target.rawType as Class<*>
            else -> Any::class.java
        }
        if (value == null) {
            require(!raw.isPrimitive) { "Could not deserialize object. Can't convert null to primitive type ${raw.name}" }
            return null
        }
        return when {
            raw == Any::class.java -> value
            // A stored Long outside the Int range wraps here: 3000000000 becomes -1294967296.
            // Firestore's mapper throws instead, saying the value is out of the 32-bit integer
            // range.
            value is Number && (raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType) -> value.toInt()
            value is Number && (raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType) -> value.toLong()
            value is Number && (raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType) -> value.toDouble()
            value is Number && (raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType) -> value.toFloat()
            value is Number && (raw == Short::class.javaPrimitiveType || raw == Short::class.javaObjectType) -> value.toShort()
            value is Number && (raw == Byte::class.javaPrimitiveType || raw == Byte::class.javaObjectType) -> value.toByte()
            value is Boolean && (raw == Boolean::class.javaPrimitiveType || raw == Boolean::class.javaObjectType) -> value
            // A name that matches no constant fails here with NoSuchElementException from first.
            // Firestore throws a deserialization error that names the enum and the value.
            raw.isEnum && value is String -> raw.enumConstants.first { (it as Enum<*>).name == value }
            value is List<*> && (raw.isAssignableFrom(ArrayList::class.java)) -> {
                val element = (target as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                value.mapTo(ArrayList()) { decode(it, element) }
            }
            value is Map<*, *> && raw.isAssignableFrom(LinkedHashMap::class.java) -> {
                val element = (target as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                value.entries.associateTo(LinkedHashMap()) { it.key to decode(it.value, element) }
            }
            raw.isInstance(value) -> value
            value is Map<*, *> -> decodeBean(value, raw)
            else -> throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${raw.name}")
        }
    }
}
