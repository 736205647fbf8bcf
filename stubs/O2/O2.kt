// Stands for Glide's request-manager look-up (the inline expansion of Glide.with(view)) under minified
// names, forwarding to the real Glide: GlideHandle.a(context) = Glide.get(context) with e = its
// RequestManagerRetriever (b = the view-to-fragment map, c(context) / d(activity) = get, c.d(activity) =
// the frame waiter's register, d.z(...) = the lifecycle retriever's getOrCreate); l_2.a = find the
// Activity behind a context, l_2.b = collect the fragments that have views; FragmentManager.c.f() = its
// fragments; RequestManagerHandle (a = Glide, b = context) and RequestBuilderHandle (C = load,
// i = the default options, B = into) wrap the real RequestManager and RequestBuilder.
package O2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class GlideHandle(val context: Context) {
    @JvmField val e: Retriever = Retriever(this)

    companion object {
        @JvmStatic
        fun a(context: Context): GlideHandle = GlideHandle(context.applicationContext)
    }
}

class FrameWaiter {
    fun d(activity: Activity?) {}
}

class LifecycleRetriever(private val glide: GlideHandle) {
    fun z(context: Context, glide: GlideHandle, lifecycle: Lifecycle, childFragmentManager: FragmentManager, visible: Boolean): RequestManagerHandle =
        RequestManagerHandle(glide, context, com.bumptech.glide.Glide.with(context))
}

class Retriever(private val glide: GlideHandle) {
    @JvmField val b: MutableMap<View, Fragment> = HashMap()
    @JvmField val c: FrameWaiter = FrameWaiter()
    @JvmField val d: LifecycleRetriever = LifecycleRetriever(glide)

    fun c(context: Context): RequestManagerHandle =
        RequestManagerHandle(glide, context, com.bumptech.glide.Glide.with(context))

    fun d(activity: FragmentActivity): RequestManagerHandle =
        RequestManagerHandle(glide, activity, com.bumptech.glide.Glide.with(activity))
}

class RequestManagerHandle(@JvmField val a: GlideHandle, @JvmField val b: Context, val manager: com.bumptech.glide.RequestManager)

class RequestBuilderHandle<T>(glide: GlideHandle, private val requestManager: RequestManagerHandle, type: Class<T>, context: Context) {
    private var request: com.bumptech.glide.RequestBuilder<Drawable>? = null

    fun C(model: Any?): RequestBuilderHandle<T> {
        request = requestManager.manager.load(model)
        return this
    }

    fun i(): RequestBuilderHandle<T> = this

    fun B(view: ImageView) {
        request?.into(view)
    }
}

class FragmentList(private val manager: FragmentManager) {
    fun f(): List<Fragment> = manager.fragments
}

val FragmentManager.c: FragmentList
    get() = FragmentList(this)

object l_2 {
    @JvmStatic
    fun a(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun b(fragments: Collection<Fragment>?, result: MutableMap<View, Fragment>) {
        fragments ?: return
        for (fragment in fragments) {
            val view = fragment.view ?: continue
            result[view] = fragment
            b(fragment.childFragmentManager.fragments, result)
        }
    }
}

// p_2: a database open-helper configuration as view.insets.InsetsCompat reads it (b = use the no-backup
// directory, c = the context, d = the database name, e = the open callback).
class p_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val b: Boolean)
