/*
 * Base screen that owns a view binding and runs one fixed start-up sequence in a final onCreate.
 * It inflates the binding, applies the screenshot setting from preferences, sets the content view,
 * pads for system bars, and only then calls setUpObservers, initViews and initListeners in that
 * order. Firebase clients and SessionManager objects are created lazily, and the view models are
 * resolved through Koin on first access. Several getters and lazies expose these same objects
 * under other names for callers.
 */
package com.dalveria.security.authentication.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.activities.ViewActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BaseActivity is an abstract class that provides common functionalities for all activities.
 * It handles view binding, navigation, and provides lazy initialization of common dependencies.
 *
 * @param B The type of ViewBinding used by the activity
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * The current screen stays on the back stack, unlike navigateAndFinish.
     */
    fun navigateTo(targetActivity: Class<*>){
        val intent = Intent(this, targetActivity)
        startActivity(intent)
    }

    /** Activity-specific view binding instance */
    @get:JvmName("bindingValue")
    lateinit var binding: B

    /**
     * Assigned by BaseFragment.onCreateView whenever a BaseFragment creates its view here, so it
     * holds the latest one. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: BaseFragment<*>

    /** Called to inflate and return the view binding for this activity */
    abstract fun inflateBinding(): B
    abstract fun setUpObservers()
    abstract fun initViews()
    abstract fun initListeners()

    /** Lazy initialization of commonly used dependencies */
    @get:JvmName("firestoreValue")
    val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    @get:JvmName("sessionManagerValue")
    val sessionManager: SessionManager by lazy { SessionManager(this) }

    /**
     * Final so every subclass gets the same order and fills in only the abstract hooks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before setContentView and the hooks, which all read binding.
        binding = inflateBinding()
        // The preference defaults to true, so screenshots stay allowed unless false was saved.
        // FLAG_SECURE blocks screenshots and screen capture of this window.
        if (sessionManager.sharedPreferences.getBoolean("screenshot", true)) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(binding.root)
        // Each inset listener call pads the root by the current system bar sizes, so content drawn
        // edge to edge stays clear of the bars. Returning the insets unchanged lets child views
        // still receive them.
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Dialog(this)
        // The builder has no checks enabled, so this installs an empty VM policy that replaces any
        // earlier one.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
        // Observers are attached before views and listeners are set up.
        setUpObservers()
        initViews()
        initListeners()
    }

    /**
     * ViewActivity receives the string under the extra key "file".
     */
    fun openViewActivity(file: String) {
        Intent(this, ViewActivity::class.java).apply {
            putExtra("file", file)
            startActivity(this)
        }
    }

    /**
     * Koin resolves each view model on first access, scoped to this activity.
     */
    @get:JvmName("accountViewModelValue")
    val accountViewModel: AccountViewmodel by viewModel()
    val authViewModel: AuthViewModel by viewModel()
    val viewmodel: CategoryViewModel by viewModel()

    /**
     * finish removes this screen, so back does not return to it.
     */
    fun navigateAndFinish(targetActivity: Class<*>){
        val intent = Intent(this, targetActivity)
        startActivity(intent)
        finish()
    }
    /**
     * Builds its own SessionManager, separate from the sessionManager instance above.
     */
    private val preferences by lazy { SessionManager(this) }
    val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }

    // The members below are the other names and call forms the screens and listeners use.
    val lazyValue: Lazy<FirebaseAuth> = lazy { firebaseAuth }
    /**
     * Resolves accountViewModel only when first read.
     */
    val accountViewmodelLazy: Lazy<AccountViewmodel> = lazy { accountViewModel }
    val storage: FirebaseStorage by lazy { FirebaseStorage.getInstance() }

    /**
     * Like binding itself, throws if called before onCreate has run.
     */
    fun getBinding(): B = binding
    fun getSessionManager(): SessionManager = sessionManager
    fun getFirestore(): FirebaseFirestore = firestore
    fun getAccountViewModel(): AccountViewmodel = accountViewModel
    /** The category view model (viewmodel) in the getter form the add screens call. */
    fun getViewModel(): CategoryViewModel = viewmodel

    /**
     * Same as navigateAndFinish, so the current screen closes.
     */
    fun openScreen(targetActivity: Class<*>) = navigateAndFinish(targetActivity)
    fun preferences(): SessionManager = preferences

    /**
     * The cast to T is unchecked, so a wrong T fails with ClassCastException where the caller uses
     * the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(): T = binding as T
}
