// Gson ConstructorConstructor internals under minified names (a_2 a constructor that fails with a message,
// b_2 the EnumSet / EnumMap constructors, f_2 helpers, r_2 = UnsafeAllocator), used by the merged helper
// class TaggedWrapper; small types over the real Gson classes.
package com.google.gson.internal

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Fails with the message it holds when asked for an instance. */
class a_2(val message: String, val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = throw JsonIOException(message)
}

/** Kind 0 makes an empty EnumSet, any other kind an empty EnumMap, of the type's first type argument. */
class b_2(val type: Type, val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any {
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            ?: throw JsonIOException("Invalid enum type: $type")
        val enumClass = `$Gson$Types`.getRawType(argument)
        return if (kind == 0) {
            java.util.EnumSet::class.java.getMethod("noneOf", Class::class.java).invoke(null, enumClass)
        } else {
            java.util.EnumMap::class.java.getConstructor(Class::class.java).newInstance(enumClass)
        }
    }
}

object f_2 {
    /** Reflection access filters: none are registered, so every type may be built reflectively. */
    @JvmStatic
    fun f() {
    }

    @JvmStatic
    fun h(type: Type): Class<*> = `$Gson$Types`.getRawType(type)
}

/** r_2 = UnsafeAllocator under its minified name: r_2.a.a(type) = UnsafeAllocator.INSTANCE.newInstance(type). */
abstract class r_2 {
    abstract fun a(type: Class<*>): Any

    companion object {
        @JvmField
        val a: r_2 = object : r_2() {
            override fun a(type: Class<*>): Any = UnsafeAllocator.INSTANCE.newInstance(type)
        }
    }
}
