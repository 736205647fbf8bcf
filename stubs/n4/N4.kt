// Stands for Gson's minified ReflectionHelper (n4.c_2.b(constructor) = a readable constructor name).
package n4

import java.lang.reflect.Constructor

object c_2 {
    @JvmStatic
    fun b(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName +
            constructor.parameterTypes.joinToString(",", "(", ")") { it.simpleName }
}
