/*
 * Adapts one wrapped object, held in target, to many unrelated callback, loader, stream and view
 * interfaces, and the integer kind picks the behavior of the few members they share, such as
 * close, getWidth, getHeight, createLoader and toString. Each constructor fixes kind and, where it
 * can, builds target itself: a collection or state cell from the kind alone, an input-content
 * holder, an unstable provider client, or a converted clip. Most methods cast target to the one
 * type they need and delegate to it, so an instance may only be used through the interfaces that
 * match its target, or the cast throws. The stream methods share one InputStream target, the state
 * methods one compare-and-swap cell, and the cache methods one directory under the context's cache
 * dir. The companion holds cache-file naming, the instantiation-error check and the
 * profile-install result codes.
 */
package app.wrapper

import app.ads.OnShowAdCompleteListener
import app.support.Checks
import app.support.ImageFrame
import app.support.SurfaceProvider
import app.support.SurfaceRequest
import app.support.TaggedCallable

import assembly.AssembledObject
import assembly.AssemblyParts
import assembly.PrimaryPart
import assembly.SecondaryPart

import billing.BillingOutcome
import billing.BillingSetupListener

import androidx.viewbinding.ViewBinding

import caching.ContextHolder

import camera.ImageAvailableListener
import camera.ImageSource
import camera.ObserverWrapper
import camera.PreviewCallback

import capture.ImageReaderHandle

import consent.ConsentListener

import content.CompatHolder
import content.ContentBuilder
import content.ContentPayload

import androidx.core.content.ContextCompat

import datastate.CacheState
import datastate.EmptyState
import datastate.FinalState
import datastate.ReplaceableState
import datastate.VersionedState

import delegate.CompatDelegate

import androidx.camera.core.impl.utils.executor.CameraXExecutors

import flows.StateCell

import flowsymbols.Symbols

import futures.CombinedFuture

import inputcompat.FallbackInputContent

import inputcontent.PlatformInputContent

import lists.ImmutableLists

import loading.AssetFetcherFactory
import loading.AssetLoader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.ResourceLoader
import loading.UriFetcherFactory
import loading.UriLoader

import logging.Logger

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

import pool.PooledItem

import premium.ProductsListener
import premium.SubscriptionFragment

import preview.StreamObserver
import preview.SurfacePreview
import preview.TexturePreview

import products.ProductBuilder

import profiles.DiagnosticsCallback

import providers.ProviderQuery

import reading.ByteReader
import reading.EndOfStreamException

import recycler.BoundsCallback
import recycler.BoundsLayoutManager
import recycler.ChildLayoutParams

import reflection.ReflectionHelper

import relays.ListenerRelay

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import sizing.ButtonSize

import supply.InstanceSupplier

import tasks.ObserverTask
import app.click.SwitchDispatcher

import com.google.gson.reflect.TypeToken

import toolbars.ToolbarMenuRelay

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import preview.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.ProfileInstallReceiver
import recycler.RecyclerView

import com.dalveria.security.authentication.views.activities.FirstActivity
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.g_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.internal.f_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.airbnb.lottie.network.FileExtension

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

@Suppress("DEPRECATION")
class TaggedWrapper :
    ButtonSize, ImageSource, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    CallbackToFutureAdapter.Resolver<Any?>, ProviderQuery, ByteReader, g_2, SurfaceProvider,
    InstanceSupplier, BoundsCallback, MenuPresenter.Callback, ViewBinding, MenuBuilder.Callback,
    ConsentListener, DiagnosticsCallback, ContentBuilder, BillingSetupListener, ActivityResultCallback<Any?>, OnShowAdCompleteListener
{
    // Fixed at construction; it chooses the branch in the methods that switch on it and, for the
    // int-only constructor, which target is built.
    @JvmField
    val kind: Int

    // The wrapped object. Methods cast it to their own expected type on every call, so it may be
    // reassigned, but only to an object of the type that this instance's methods expect.
    @JvmField
    var target: Any? = null

    // The Boolean is not read and target stays null until assigned from outside, so calls before
    // that must be ones that accept null, such as query, or close for any kind other than 3.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 7 gets an empty HashMap, 13 an empty ArrayDeque that recycle uses as a pool, 15 the
    // shared immutable empty list; any other kind, such as 0, gets a StateCell starting at
    // EmptyState, which getState and updateState read.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = HashMap<Any?, Any?>()
            13 -> target = ArrayDeque<Any?>(0)
            15 -> target = Collections.EMPTY_LIST
            else -> target = StateCell(EmptyState.INSTANCE)
        }
    }

    // Always kind 26, with target built by the builder setters and build below.
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 26
        // On API 25 (N_MR1) and above the platform-backed holder is used; below it the fallback
        // holder is used instead.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            PlatformInputContent(contentUri, description, linkUri)
        } else {
            FallbackInputContent(contentUri, description, linkUri, 7)
        }
    }

    // Kind 23. An unstable client means the death of the provider process does not kill this one;
    // the client must be given back through close, which releases it.
    constructor(context: Context, uri: Uri) {
        kind = 23
        // The client can be null when no provider serves the uri; query and close both accept
        // that.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(clip: ClipData?, flags: Int) {
        kind = 25
        target = com.google.android.gms.internal.ads.d_2.m(clip, flags)
    }

    // The parent's usable range starts after its start padding here and, in getParentEnd, ends at
    // extent minus end padding.
    override fun getParentStart(): Int {
        return (target as BoundsLayoutManager).getStartPadding()
    }

    // Kind 6 treats target as an AssetManager and builds an asset loader; every other kind gets a
    // Uri loader. Both receive this object, which also implements the fetcher-factory interfaces
    // below.
    override fun createLoader(registry: LoaderRegistry): ResourceLoader {
        return when (kind) {
            6 -> AssetLoader(0, target as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    // Runs one query with the fixed selection "query = ?", so selectionArgs should hold exactly
    // one value for that placeholder; no sort order or cancellation signal is passed.
    override fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        // A null client yields a null cursor rather than an exception.
        val client: ContentProviderClient = target as ContentProviderClient? ?: return null
        return try {
            client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null,
            )
        } catch (e: RemoteException) {
            // A RemoteException, as when the provider process dies, is logged and reported as a
            // null cursor, so callers handle it like no result.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    // Example: extent 1000 with end padding 16 gives 984.
    override fun getParentEnd(): Int {
        return (target as BoundsLayoutManager).run { extent - getEndPadding() }
    }

    override fun buildUriFetcher(uri: Uri): e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    // InputStream.read gives 0..255 or -1 at end of stream; -1 becomes EndOfStreamException, so
    // the returned Short is always in 0..255.
    override fun readUnsignedByte(): Short {
        return ((target as InputStream).read().takeIf {
            it != -1
        } ?: throw EndOfStreamException()).toShort()
    }

    // Start and end padding both report the button's collapsed padding, so the two sides are
    // equal.
    override fun getPaddingStart(): Int {
        val fab = target as ExtendedFloatingActionButton
        return fab.collapsedPadding
    }

    override fun buildAssetFetcher(assetManager: AssetManager, assetPath: String): e_2 {
        return com.bumptech.glide.load.data.j_2(assetManager, assetPath, 0)
    }

    // Once billing setup finishes, asks for the details of the single subscription product
    // "oneyear"; the answer goes to a ProductsListener for the same fragment.
    override fun onSetupFinished(result: BillingOutcome) {
        val fragment = target as SubscriptionFragment
        // The fragment may be detached by the time setup finishes; with no activity, or one that
        // is finishing, nothing is queried.
        val activity = fragment.activity ?: return
        // Any response code other than 0 also ends here without a query.
        if (activity.isFinishing || result.responseCode != 0) return

        val holder = CompatHolder()
        val productBuilder = ProductBuilder(1)
        productBuilder.productId = "oneyear"
        productBuilder.productType = "subs"
        holder.setProductList(ImmutableLists.of(productBuilder.build()))
        val query = holder.buildQuery()

        // A null billing client skips the query silently.
        fragment.billingClient?.queryProductDetails(query, ProductsListener(fragment))
    }

    // Forwards to k0 only when it is non-null; otherwise the change is dropped.
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionMenuView = target as ActionMenuView
        actionMenuView.k0?.onMenuModeChange(menu)
    }

    // Closes the panel that owns the closing menu's root. Example: closing a sub-menu whose root
    // is R finds R's panel, reports it with onPanelClosed and closes it fully; closing a root menu
    // closes its own panel and passes allMenusAreClosing through.
    override fun onCloseMenu(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean,
    ) {
        val rootMenu = menu.getRootMenu()

        // A sub-menu closes the panel of its root menu
        val presence = if (rootMenu !== menu) 1 else 0
        val remapped = rootMenu.takeIf { presence == 1 } ?: menu

        val delegate = target as CompatDelegate

        // Panels are matched by identity; a null array and null slots are skipped, and a menu with
        // no matching panel is ignored.
        val panel = delegate.panels.orEmpty().find { it != null && it.menu === remapped }
        panel?.let {
            if (presence == 1) {
                delegate.onPanelClosed(it.featureId, it, rootMenu)
                delegate.closePanel(it, true)
            } else delegate.closePanel(it, allMenusAreClosing)
        }
    }

    // Fills buffer from offset 0 with up to length bytes, looping because one InputStream.read may
    // return fewer bytes than asked. Example: length 10 with reads of 4 and 6 returns 10; a read
    // of 4 then end of stream returns 4.
    override fun read(length: Int, buffer: ByteArray): Int {
        var bytesRead = 0
        var totalBytesRead = 0L

        while (totalBytesRead < length) {
            bytesRead =
                (target as InputStream).read(buffer, totalBytesRead.toInt(), (length - totalBytesRead).toInt())
            if (bytesRead == -1) {
                break
            }
            totalBytesRead += bytesRead
        }

        // Only an end of stream with nothing read throws; a partial read returns its count, and a
        // length of 0 skips the loop and returns 0.
        if (totalBytesRead == 0L && bytesRead == -1) {
            throw EndOfStreamException()
        }
        return totalBytesRead.toInt()
    }

    // View-binding root: target must be the inflated ConstraintLayout.
    override fun getRoot(): View {
        return target as ConstraintLayout
    }

    // Kind 24: the splash's app-open ad is done (shown, failed or not available), so the splash
    // routes on.
    override fun onComplete() {
        FirstActivity.routeNextScreen(target as FirstActivity)
    }

    override fun getChildAt(index: Int): View? {
        return (target as BoundsLayoutManager).getChildAt(index)
    }

    // Chooses how an empty instance of the token's type is created, trying in order the EnumSet
    // and EnumMap creators, a no-arg constructor, a default collection or map, then an error
    // creator or, with allowUnsafe, a creator built from the raw class. Order matters: a concrete
    // List subclass with its own no-arg constructor is built through that constructor, never
    // through the collection defaults.
    fun createInstanceCreator(typeToken: TypeToken<*>, allowUnsafe: Boolean): ObjectConstructor<Any> {
        val type = typeToken.type
        val registeredCreators = Collections.EMPTY_MAP
        if (registeredCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = typeToken.rawType
        if (registeredCreators[rawType] != null) {
            throw ClassCastException()
        }

        // EnumSet and its subclasses, and EnumMap exactly, are handled before the constructor
        // search and receive the full generic type rather than only the raw class.
        val specialInstanceCreator: ObjectConstructor<Any>? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            com.google.gson.internal.b_2(type, 0)
        } else if (rawType == EnumMap::class.java) {
            com.google.gson.internal.b_2(type, 1)
        } else {
            null
        }
        if (specialInstanceCreator != null) {
            return specialInstanceCreator
        }

        f_2.f()

        // Check for a no-args constructor
        val defaultConstructor: ObjectConstructor<Any>? = if (!Modifier.isAbstract(rawType.modifiers)) {
            // Interfaces and abstract classes skip this step, since their constructors cannot be
            // invoked; a class without a no-arg constructor gives null and falls through.
            val constructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (constructor == null) {
                null
            } else {
                // If making the constructor accessible throws, the message is handed to the a_2
                // creator returned in its place, so the search stops here and never falls back to
                // the collection defaults.
                val failure: String? = try {
                    constructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.describe(constructor) + "' accessible;" +
                        " either increase its visibility or write a custom InstanceCreator or TypeAdapter for" +
                        " its declaring type" + ": " + e.message + ReflectionHelper.troubleshootingHint(e)
                }
                if (failure != null) {
                    com.google.gson.internal.a_2(failure, 1)
                } else {
                    TaggedCallable(constructor, 24)
                }
            }
        } else {
            null
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Check for Collection/List/Set/Map/Queue
        val defaultCreator: ObjectConstructor<Any>? = if (Collection::class.java.isAssignableFrom(rawType)) {
            // Each test asks whether the default type can be assigned to the declared type.
            // Example: List or Collection passes the ArrayList test; Set fails it and passes
            // LinkedHashSet; SortedSet fails both and passes TreeSet; Queue or Deque reaches
            // ArrayDeque.
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                SwitchDispatcher(21)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                SwitchDispatcher(22)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                SwitchDispatcher(23)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                SwitchDispatcher(24)
            } else {
                null
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The LinkedTreeMap creator is chosen only for raw maps or maps whose first type argument
            // resolves to String. Other maps fall through to LinkedHashMap.
            if (rawType.isAssignableFrom(LinkedTreeMap::class.java)
                && (type !is ParameterizedType
                    || type.actualTypeArguments.let {
                        it.isNotEmpty() && f_2.h(it[0]) == String::class.java
                })
            ) {
                SwitchDispatcher(25)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                // SortedMap and NavigableMap are not assignable from LinkedHashMap, so they reach
                // TreeMap; ConcurrentMap reaches ConcurrentHashMap and ConcurrentNavigableMap
                // reaches the skip-list map.
                SwitchDispatcher(17)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                SwitchDispatcher(18)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                SwitchDispatcher(19)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                SwitchDispatcher(20)
            } else {
                null
            }
        } else {
            null
        }

        if (defaultCreator != null) {
            return defaultCreator
        }

        // Interfaces and abstract classes that got this far receive an error creator with a
        // specific message, even when allowUnsafe is true.
        val message = instantiationError(rawType)
        if (message != null) {
            return com.google.gson.internal.a_2(message, 0)
        }
        // A concrete class with no no-arg constructor and no matching default gets an error
        // creator unless unsafe creation is allowed.
        if (!allowUnsafe) {
            return com.google.gson.internal.a_2(
                "Unable to create instance of $rawType; Register an InstanceCreator" +
                    " or a TypeAdapter for this type.",
                2,
            )
        }
        return TaggedCallable(rawType, 25)
    }

    // The builder held as target must have received setLinkUri, setFlags and setExtras before this
    // call for them to appear in the result.
    override fun build(): ContentPayload {
        return ContentPayload(CompatHolder((target as ContentInfo.Builder).build()))
    }

    // Returns how many bytes were skipped, which is less than count only at end of stream.
    // InputStream.skip may return 0 without being at the end, so a one-byte read decides: -1
    // stops, a read byte counts as one skipped. Example: count 100 with 30 bytes left returns 30;
    // a count of 0 or below returns 0.
    override fun skip(count: Long): Long {
        var remaining = count
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped <= 0) {
                if ((target as InputStream).read() == -1) {
                    // Encountered EOF
                    break
                } else {
                    // Skipped to the next byte
                    remaining--
                }
            } else {
                remaining -= skipped
            }
        }
        return count - remaining
    }

    // Kind 3 closes the image reader; every other kind treats target as an optional provider
    // client and releases it, so a null client is ignored.
    override fun close() {
        when (kind) {
            3 -> {
                (target as ImageReaderHandle).close()
            }
            else -> {
                (target as ContentProviderClient?)?.release()
            }
        }
    }

    // Builds a new AssembledObject on every call from the two parts held in target.
    override fun create(): Any {
        val params = target as AssemblyParts
        return AssembledObject(params.primary as PrimaryPart, params.secondary as SecondaryPart)
    }

    override fun d() {
        // NO-OP
    }

    // Maps a profile-install result code to its constant name and logs it; an unknown code logs an
    // empty message. The code is stored on the receiver whatever its value.
    override fun onResultReceived(code: Int, data: Serializable?) {
        val diagnostic = when (code) {
            RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only baseline-profile-not-found, IO and parse failures go to the error log, and for
        // these data must be a Throwable or null, or the cast throws.
        val isError = code in listOf(RESULT_BASELINE_PROFILE_NOT_FOUND, RESULT_IO_EXCEPTION, RESULT_PARSE_EXCEPTION)

        if (isError) Log.e(TAG, diagnostic, data as Throwable?)
        else Log.d(TAG, diagnostic)
        (target as ProfileInstallReceiver).resultCode = code
    }

    // Child end is the bottom edge pushed out by the bottom decoration inset and bottom margin.
    // Example: bottom 200, inset 8 and margin 4 give 212.
    override fun getChildEnd(view: View): Int {
        val lp = view.layoutParams as ChildLayoutParams
        return (target as BoundsLayoutManager).run {
            view.getBottom() +
                (view.layoutParams as ChildLayoutParams).decorInsets.bottom + lp.bottomMargin
        }
    }

    // The billing result decoded from the returned intent is sent, with the intent's extras,
    // through c when it is non-null; failures are logged and the proxy activity finishes in every
    // case.
    override fun onActivityResult(result: Any?) {
        val outcome = result as ActivityResult

        val activity = target as ProxyBillingActivityV2
        val intent = outcome.data
        val billingResult = zze.zzf(intent, "ProxyBillingActivityV2")
        activity.c?.send(billingResult.responseCode, intent?.extras)
        // Logs unless the activity result is -1 and the billing code is 0; either value differing
        // counts as a failed dialog.
        if (outcome.resultCode != -1 || billingResult.responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " +
                    outcome.resultCode + " and billing's responseCode: " +
                    billingResult.responseCode,
            )
        }

        activity.finish()
    }

    override fun getPaddingEnd(): Int {
        val fab = target as ExtendedFloatingActionButton
        return fab.collapsedPadding
    }

    // Kind 3 reports the image reader's height; other kinds report the button's collapsed size,
    // the same value getWidth and getLayoutParams use.
    override fun getHeight(): Int {
        when (kind) {
            3 -> return (target as ImageReaderHandle).height
            else -> {
                val fab = target as ExtendedFloatingActionButton
                return fab.collapsedSize
            }
        }
    }

    // Square params of the collapsed size; a collapsed size of 56 gives 56 by 56.
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    // Kind 3 reports the image reader's width; other kinds report the button's collapsed size.
    override fun getWidth(): Int {
        when (kind) {
            3 -> return (target as ImageReaderHandle).width
            else -> {
                val fab = target as ExtendedFloatingActionButton
                return fab.collapsedSize
            }
        }
    }

    override fun acquireLatestImage(): ImageFrame? {
        val reader = target as ImageReaderHandle
        reader.acquireLatestImage()?.let {
            Checks.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    override fun getImageFormat(): Int {
        return (target as ImageReaderHandle).getImageFormat()
    }

    override fun clearOnImageAvailableListener() {
        (target as ImageReaderHandle).clearOnImageAvailableListener()
    }

    // Ads are initialized only when the consent information allows requesting them; otherwise
    // nothing happens.
    override fun onConsentReady() {
        val activity = target as FirstActivity
        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            activity.initializeAds()
        }
    }

    // Mirror of getChildEnd: top 100, inset 8 and margin 4 give 88.
    override fun getChildStart(view: View): Int {
        val lp = view.layoutParams as ChildLayoutParams
        return (target as BoundsLayoutManager).run {
            view.getTop() - (view.layoutParams as ChildLayoutParams).decorInsets.top - lp.topMargin
        }
    }

    // Rewinds the buffer to position 0 and returns the same buffer, so the next reader starts at
    // its first byte. The cast to Buffer keeps the compiled call on Buffer.position(int), which
    // every runtime has, rather than the ByteBuffer override added in Java 9.
    override fun m(): Any {
        return (target as ByteBuffer).apply {
            (this as Buffer).position(0)
        }
    }

    // Only logs; nothing is recorded on the receiver.
    override fun onDiagnosticReceived() {
        Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Only a root menu notifies the window callback, and only while the delegate has an action bar
    // and is not destroyed. Returning true tells the caller the request was handled, whichever
    // path ran.
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        if (menu === menu.getRootMenu()) {
            val delegate = target as CompatDelegate
            if (delegate.hasActionBar) {
                delegate.window.callback?.let {
                    if (!delegate.isDestroyed) it.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun setLinkUri(uri: Uri?) {
        com.google.android.gms.internal.ads.d_2.t(target as ContentInfo.Builder, uri)
    }

    // Stores the adapter's completer on the combined future so it can complete the adapter's
    // future later; the returned string only labels that future.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = target as CombinedFuture
        // A second attach fails this check, so each combined future accepts only one completer.
        Checks.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun setFlags(flags: Int) {
        com.google.android.gms.internal.ads.d_2.s(target as ContentInfo.Builder, flags)
    }

    // Big-endian: the first byte read is the high one. Example: bytes 0x12 then 0x34 give 0x1234,
    // that is 4660; end of stream on either byte throws.
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or
            (readUnsignedByte().toInt() shl 0)
    }

    override fun setExtras(extras: Bundle?) {
        com.google.android.gms.internal.ads.d_2.u(target as ContentInfo.Builder, extras)
    }

    override fun getSurface(): Surface {
        return (target as ImageReaderHandle).getSurface()
    }

    // Kind 15 prints as an empty map, "{}"; other kinds use the default identity string, which
    // also appears in attachCompleter's label.
    override fun toString(): String {
        when (kind) {
            15 -> return Collections.EMPTY_MAP.toString()
            else -> return super.toString()
        }
    }

    // Sets up a camera preview for the request: records the camera info, picks a texture-based or
    // surface-based implementation, swaps in a new stream-state observer on the camera's state
    // observable, then passes the request to the chosen implementation.
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // When d_2.o() is false, the same request is re-posted onto the view's main executor and
        // handled again there.
        if (com.bumptech.glide.d_2.o()) {
            Logger.debug("PreviewView", "Surface requested by Preview.")
            val camera = request.camera
            (target as PreviewView).U = camera.getCameraInfo()
            request.addListener(
                ContextCompat.getMainExecutor((target as PreviewView).context),
                PreviewCallback(this, camera, request, 2),
            )

            val previewView = target as PreviewView
            val currentImplementation = previewView.b
            val mode = previewView.a
            // A new implementation is built when the current one is not a SurfacePreview or when
            // PreviewView.b selects the texture one for this request; otherwise the SurfacePreview
            // already in place is reused.
            if (currentImplementation !is SurfacePreview || PreviewView.b(request, mode)) {
                val view = target as PreviewView
                val implementation = if (PreviewView.b(request, view.a)) {
                    val texturePreview = TexturePreview(target as PreviewView, (target as PreviewView).c)
                    // Texture previews start with the surface not released and an empty
                    // pending-frame reference.
                    texturePreview.surfaceReleased = false
                    texturePreview.pendingFrame = AtomicReference()
                    texturePreview
                } else {
                    SurfacePreview(target as PreviewView, (target as PreviewView).c)
                }
                view.b = implementation
            }

            // Built from the implementation chosen above, so this must come after that swap.
            val streamObserver = StreamObserver(
                camera.getCameraInfo(), (target as PreviewView).e,
                (target as PreviewView).b,
            )
            (target as PreviewView).f.set(streamObserver)

            val stateObservable = camera.getStateObservable()
            val mainExecutor = ContextCompat.getMainExecutor((target as PreviewView).context)
            @Suppress("UNCHECKED_CAST")
            val observers = stateObservable.observers as HashMap<Any?, Any?>
            // Keying by the observer means a repeated request replaces its registration rather
            // than adding one; the old wrapper's active flag is cleared first, and both wrappers
            // go to ObserverTask on the IO executor.
            synchronized(observers) {
                val previous = observers[streamObserver] as ObserverWrapper?
                if (previous != null) {
                    previous.active.set(false)
                }
                val replacement = ObserverWrapper(mainExecutor, streamObserver)
                observers[streamObserver] = replacement
                CameraXExecutors.ioExecutor().execute(ObserverTask(stateObservable, previous, replacement, 2))
            }

            (target as PreviewView).b.onSurfaceRequested(
                request,
                PreviewCallback(this, streamObserver, camera, 3),
            )
        } else {
            ContextCompat.getMainExecutor((target as PreviewView).context).execute {
                onSurfaceRequested(
                    request,
                )
            }
        }
    }

    // The relay, which holds both this object and the listener, is what gets registered on the
    // reader with the given executor.
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        val relay = ListenerRelay(4, this, listener)
        (target as ImageReaderHandle).setOnImageAvailableListener(relay, executor)
    }

    // True only when p0 is set and the owning Toolbar's w0 reports the item handled; a null p0
    // gives false.
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val actionMenuView = target as ActionMenuView
        return actionMenuView.p0?.run {
            ((this as ToolbarMenuRelay).owner as Toolbar).w0.a(item)
        } == true
    }

    override fun getMaxImages(): Int {
        return (target as ImageReaderHandle).getMaxImages()
    }

    override fun acquireNextImage(): ImageFrame? {
        val reader = target as ImageReaderHandle
        reader.acquireNextImage()?.let {
            Checks.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    // Current value of the state cell; cells from the int-only constructor start at EmptyState.
    fun getState(): CacheState {
        return (target as StateCell).currentValue() as CacheState
    }

    // Clears both slots so the pool keeps no references, then queues the item; synchronized
    // because ArrayDeque is not thread-safe.
    @Synchronized
    fun recycle(item: PooledItem) {
        item.first = null
        item.second = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<PooledItem>).offer(item)
    }

    // A child found at index goes through RecyclerView.I and has its animation cleared; the view
    // at index is removed even when the lookup found none.
    fun removeChildView(index: Int) {
        val recyclerView = target as RecyclerView
        val view = recyclerView.getChildAt(index)
        if (view != null) {
            RecyclerView.I(view)
            view.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    // Lock-free update that reads the cell, decides the next value and retries until
    // compare-and-swap succeeds against the value read. A replaceable or empty state always takes
    // newState, a versioned one only for a strictly higher version, and a final state never
    // changes. Example: current version 3 with new version 5 stores the new state; new version 3
    // keeps the current one.
    fun updateState(newState: CacheState) {
        do {
            val flow = target as StateCell
            var oldValue: Any? = flow.currentValue()
            val current = oldValue as CacheState?
            val newValue: Any = when {
                current is ReplaceableState || current == EmptyState.INSTANCE -> newState
                current is VersionedState -> {
                    if (newState.version > current.version) newState
                    else current
                }
                current is FinalState -> current
                else -> throw NoWhenBranchMatchedException()
            }
            // The cell stores null as its own marker value
            if (oldValue == null) {
                oldValue = Symbols.NULL
            }
        } while (!flow.compareAndSwap(oldValue, newValue))
    }

    // Returns the first finished cache file that exists for the key, trying JSON, then ZIP, then
    // GZIP; since isTemp is false here, files still named as temp are never matched.
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    // Creates the cache directory on demand; a plain file with the same name is deleted first so
    // the directory can take its place.
    fun getNetworkCacheDir(): File {
        val cacheDir = File((target as ContextHolder).context.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete() // Remove old cache files.
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    // Copies the whole stream into the temp-named file for the key, replacing earlier content, and
    // closes both streams even on failure. The returned file keeps its temp name, so
    // findCachedFile does not see it.
    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, stream: InputStream, extension: FileExtension): File {
        val cacheFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, extension, true))
        stream.use { input ->
            FileOutputStream(cacheFile).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                while (input.read(buffer).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
                output.flush()
            }
        }
        return cacheFile
    }

    companion object {
        private const val TAG = "ProfileInstaller"

        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: FileExtension, isTemp: Boolean,): String {
            val extension = if (isTemp) ".temp" + extension.extension else extension.extension
            var cacheKey = cacheKey.replace("\\W+".toRegex(), "")
            // Keeps the key plus extension within 242 characters, so with the 13-character prefix
            // the full name stays within 255.
            val maxLength: Int = 242 - extension.length
            if (cacheKey.length > maxLength) {
                try {
                    // An over-long key is replaced by the lowercase hex MD5 digest of its UTF-8
                    // bytes, 32 characters long.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val hashedBytes = messageDigest.digest(cacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (i in hashedBytes.indices) {
                        val b = hashedBytes[i]
                        // Negative bytes format as unsigned, so -1 becomes "ff" and each byte adds
                        // exactly two characters.
                        sb.append(String.format("%02x", b))
                    }
                    cacheKey = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Fallback to substring if MD5 isn't available.
                    cacheKey = cacheKey.substring(0, maxLength)
                }
            }
            return "lottie_cache_" + cacheKey + extension
        }

        /**
         * Interfaces are checked first because they also carry the abstract modifier; any other
         * class, abstract or not, returns null only when it is neither.
         */
        @JvmStatic
        fun instantiationError(rawType: Class<*>): String? {
            val modifiers: Int = rawType.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.name
            } else if (Modifier.isAbstract(modifiers)) {
                return ("Abstract classes can't be instantiated! Adjust the R8 configuration or register" +
                    " an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.name + "\n" +
                    "See " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class")
            }
            return null
        }

        /**
         * Result codes read by onResultReceived; 6, 7 and 8 are the ones logged as errors.
         */
        const val RESULT_INSTALL_SUCCESS = 1

        const val RESULT_ALREADY_INSTALLED = 2

        const val RESULT_UNSUPPORTED_ART_VERSION = 3

        const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6

        const val RESULT_NOT_WRITABLE = 4

        const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5

        const val RESULT_IO_EXCEPTION = 7

        const val RESULT_PARSE_EXCEPTION = 8

        const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10

        const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11
    }
}
