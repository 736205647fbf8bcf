// Minified or invented names the merged helper class TaggedWrapper uses on real library classes (its
// Material, AppCompat and billing remnants): members under their minified names that forward to the real,
// non-public members by reflection.
package app.wrapper

import android.os.ResultReceiver
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

private fun Any.hiddenField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun Any.hiddenCall(owner: Class<*>, name: String): Any? =
    owner.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

/** The button's size when collapsed. */
internal val ExtendedFloatingActionButton.collapsedSize: Int
    get() = hiddenCall(ExtendedFloatingActionButton::class.java, "getCollapsedSize") as Int

/** The padding around the icon when collapsed. */
internal val ExtendedFloatingActionButton.collapsedPadding: Int
    get() = hiddenCall(ExtendedFloatingActionButton::class.java, "getCollapsedPadding") as Int

/** The menu-builder callback the ActionMenuView was given. */
internal val ActionMenuView.k0: MenuBuilder.Callback?
    get() = hiddenField(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** The ActionMenuView's menu-item click listener. */
internal val ActionMenuView.p0: ActionMenuView.OnMenuItemClickListener?
    get() = hiddenField(ActionMenuView::class.java, "mOnMenuItemClickListener") as ActionMenuView.OnMenuItemClickListener?

/** The toolbar's menu host helper. */
internal val Toolbar.w0: MenuHostHelper
    get() = hiddenField(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

internal fun MenuHostHelper.a(item: MenuItem): Boolean = onMenuItemSelected(item)

/** The result receiver the billing proxy activity answers to. */
internal val ProxyBillingActivityV2.c: ResultReceiver?
    get() = hiddenField(ProxyBillingActivityV2::class.java, "zzc") as ResultReceiver?

/** queryProductDetails = the billing client's queryProductDetailsAsync. */
internal fun BillingClient.queryProductDetails(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
    queryProductDetailsAsync(params, listener)

// MapBuilder: a map being built (entries = its entries so far), made read-only by WebViewCallbackAdapter kind 15.
class MapBuilder {
    @JvmField
    val entries: HashMap<Any?, Any?> = HashMap()
}
