// Gson reflection helper under an invented name, used by the merged helper class TaggedWrapper; forwards
// to Gson's own ReflectionHelper where it has the member.
package reflection

import java.lang.reflect.Constructor

object ReflectionHelper {
    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor)

    /** A hint appended when the failure came from the module system refusing access. */
    @JvmStatic
    fun troubleshootingHint(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException")
            "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible"
        else ""
}
