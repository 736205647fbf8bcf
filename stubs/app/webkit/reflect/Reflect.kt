// Stands for the webkit boundary's BoundaryInterfaceReflectionUtil under the invented name
// app.webkit.reflect.BoundaryCasts: castTo(class, handler) = castToSuppLibClass.
package app.webkit.reflect

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

object BoundaryCasts {
    @JvmStatic
    fun castTo(clazz: Class<*>, handler: Any?): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler as InvocationHandler?)
}
