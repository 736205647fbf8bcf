/*
 * Home screen that lists authentication tokens and passes most clicks and activity results to
 * handler objects chosen by a number. createBinding resolves every required view and fails with
 * the missing view's resource name. observeData sets the premium and guest banners and attaches
 * the adapter over tokens. initViews observes the view model's LiveData and switches between the
 * list and an animation view depending on whether the list is empty. onResume refreshes the
 * tokens. The export dialog sets mode and action, and saveTokensToFile reads them to choose the
 * tokens to write and whether to share the file.
 */
package com.dalveria.security.authentication.views.fragments

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Z_2
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.HomeBackPressedCallback
import com.airbnb.lottie.LottieAnimationView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseFragment
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.processAuthFile
import com.dalveria.security.authentication.general.shareFile
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showToast
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.adapters.RvAuthTokenAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.gson.Gson
import app.home.ExportDialogClickListener
import app.home.HomeClickListener
import com.dalveria.security.authentication.views.activities.SecureActivity
import app.home.HomeResultCallback
import app.home.PermissionResultHandler
import app.home.TokenItemClickHandler
import app.ui.binding.ExportDialogBinding
import com.dalveria.security.authentication.token_data.AuthToken
import permissions.PermissionRequest
import databinding.FragmentHomeBinding
import holders.BindingHolder
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val cachedList by lazy { ArrayList<Any>() }
    /**
     * saveTokensToFile reads tokens[selectedIndex] in single-token mode, so this must be a valid
     * index into tokens or the read throws IndexOutOfBoundsException.
     */
    var selectedIndex = 0
    var holderBinding: BindingHolder? = null
    val viewModel: AuthViewModel by viewModel()
    /**
     * This list is handed to the adapter in observeData. Single-token export reads from it, while
     * full export serializes viewModel.tokenList.value instead.
     */
    val tokens by lazy { ArrayList<AuthToken>() }

    override fun initViews() {
        // Each emission goes to HomeResultCallback with code 0 first, and only then is visibility
        // switched. For example, an empty list hides the RecyclerView and shows lottiePremium. The
        // cast throws ClassCastException if the value is not a List.
        viewModel.tokenList.observe(viewLifecycleOwner){
            HomeResultCallback(this, 0).invoke(it)
            if((it as List<*>).isNotEmpty()){
                binding.recyclerView.show()
                binding.lottiePremium.hide()
            }else{
                binding.recyclerView.hide()
                binding.lottiePremium.show()
            }
        }
        // A removed token's position comes back here and its row is taken out.
        viewModel.errorLiveData.observe(viewLifecycleOwner){ HomeResultCallback(this, 1).invoke(it) }
        // Performs the same empty or non-empty visibility switch as tokenList, without a result
        // callback.
        viewModel.tokenUpdates.observe(viewLifecycleOwner){
            if((it as List<*>).isNotEmpty()){
                binding.recyclerView.show()
                binding.lottiePremium.hide()
            }else{
                binding.recyclerView.hide()
                binding.lottiePremium.show()
            }
        }
    }

    override fun setupListeners() {
        // Any change of the switch redraws every row. If adapter is still null, the safe call does
        // nothing.
        binding.materialSwitch.setOnCheckedChangeListener{ _, _ ->
            adapter?.notifyDataSetChanged()
        }
        binding.securityCard.setOnClickListener {
            navigateToActivity(SecureActivity::class.java)
        }
        binding.titleText.setOnClickListener {
        }
        binding.tipsImage.setOnClickListener {
            HomeClickListener(this, 1).onClick(it)
        }
        binding.lottiePremium.setOnClickListener {
            HomeClickListener(this, 0).onClick(it)
        }
        binding.menuImage.setOnClickListener {
            HomeClickListener(this, 9).onClick(it)
        }
        // fabButton and addLayout both pass code 2, so they trigger the same action inside
        // HomeClickListener.
        binding.fabButton.setOnClickListener {
            HomeClickListener(this, 2).onClick(it)
        }
        binding.tokensLayout.setOnClickListener {
            HomeClickListener(this, 12).onClick(it)
        }
        binding.addLayout.setOnClickListener {
            HomeClickListener(this, 2).onClick(it)
        }
        binding.accountsLayout.setOnClickListener {
            HomeClickListener(this, 11).onClick(it)
        }
        binding.manageLayout.setOnClickListener {
            HomeClickListener(this, 5).onClick(it)
        }
    }
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is started. It asks for the permissions held in permissionRequest, whose callback gets the
     * answer.
     */
    val pickFileLauncher =
        registerForActivityResult(
            Z_2(1),
            PermissionResultHandler(this, 0))
    var permissionRequest: PermissionRequest? = null
    /**
     * OpenDocument delivers a null Uri when the picker is cancelled, and in that case nothing is
     * imported.
     */
    private val importFileLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ActivityResultCallback { uri: Uri? ->
            if (uri != null) {
                processAuthFile(
                    requireActivity().contentResolver, uri
                )
            }
        })

    override fun createBinding(): FragmentHomeBinding {
        // The layout is inflated with no parent and attachToRoot false. Its root is later cast to
        // LinearLayout, so the layout's root must be one.
        val view = layoutInflater.inflate(2131492959, null, false)
        var missingId = 2131296333
        run {
            val addLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131296397
            val fabButton = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = 2131296420
            val materialSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, missingId) ?: return@run
            missingId = 2131296460
            val headerLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131296477
            val securityCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296635
            val accountsLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131296651
            // Some lookups only check that the view exists. Their results are not passed to
            // FragmentHomeBinding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296657
            val tipsImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296663
            val menuImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296688
            val premiumLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131296694
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131296711
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296714
            val lottiePremium = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) ?: return@run
            missingId = 2131296806
            val guestLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = 2131296849
            val manageLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131296906
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = 2131296911
            val tokensLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131297062
            val marqueeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297080
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297081
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297097
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297100
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131297101
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            return FragmentHomeBinding(
                view as LinearLayout, addLayout, fabButton, materialSwitch, headerLayout,
                securityCard, accountsLayout, tipsImage, menuImage, premiumLayout, lottiePremium,
                guestLayout, manageLayout, recyclerView, tokensLayout, marqueeText, titleText
            )
        }
        // Reached only when a lookup returned null, and missingId then names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var adapter: RvAuthTokenAdapter? = null

    override fun observeData() {
        // The premium banner is visible only for users who are not premium.
        if(!sessionManager.isPremium()){
            binding.premiumLayout.show()
        }else{
            binding.premiumLayout.hide()
        }
        // A TextView's marquee scrolling runs only while the view is selected, so this starts the
        // scrolling text.
        binding.marqueeText.isSelected = true
        // When the "guest" preference is absent it defaults to false, and the guest layout is
        // hidden.
        if(sessionManager.prefs.getBoolean("guest", false)){
            binding.guestLayout.show()
        }else{
            binding.guestLayout.hide()
        }
        // Row clicks go to TokenItemClickHandler, which receives this fragment.
        adapter = RvAuthTokenAdapter(requireActivity(), tokens, TokenItemClickHandler(this))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified name is needed because inside apply, plain "adapter" would refer to
            // the RecyclerView's own property.
            adapter = this@HomeFragment.adapter
        }
        val backCallback = HomeBackPressedCallback(this)
        // Tied to the view's lifecycle, so the callback goes away with this view and a recreated
        // view adds its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)



    }


    override fun onResume() {
        super.onResume()
        // Refreshing on every resume makes tokens changed on other screens appear. The premium
        // check below only hides lottiePremium, and a later empty-list emission can show it again.
        viewModel.refreshTokens()
        if(sessionManager.isPremium()){
            binding.lottiePremium.hide()
        }
    }


    /**
     * Both are set by the export dialog and read in saveTokensToFile. If the fragment is recreated
     * in between, they are reset to "", which exports all tokens without sharing.
     */
    var action = ""
    /**
     * The share button sets "si" and the save button sets "sa". saveTokensToFile only tests for
     * "si", ignoring case.
     */
    var mode = ""


    /** Opens the picked JSON file and imports its tokens (PermissionResultHandler's file branch). */
    val exportFileLauncher =
        registerForActivityResult(
            Z_2(2),
            PermissionResultHandler(this, 2))

    /** ChangeIconActivity's answer; RESULT_OK redraws the list. */
    val changeIconLauncher = registerForActivityResult(Z_2(2), PermissionResultHandler(this, 1))

    fun showExportDialog() {
        // The title is removed and the background made transparent so that only the inflated
        // card's own shape is visible.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogBinding = ExportDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.rootCard as MaterialCardView)

        (dialogBinding.cancelButton as MaterialButton).setOnClickListener {
            dialog.dismiss()

        }
        (dialogBinding.shareButton as MaterialButton).setOnClickListener {
            // The fields are set before the listener runs, so that saveTokensToFile, if it is
            // reached from there, sees share mode with one token.
            mode = "si"
            action = "share"
            ExportDialogClickListener(this, dialogBinding, dialog, 0).onClick(it)

        }
        (dialogBinding.saveButton as MaterialButton).setOnClickListener {
            mode = "sa"
            action = "save"
            ExportDialogClickListener(this, dialogBinding, dialog, 1).onClick(it)

        }


        dialog.show()
    }

    /**
     * Writes JSON under the app's files directory in an authenticator_app folder. For example,
     * fileName "backup" produces authenticator_app/backup.json. In "si" mode the output is a
     * one-element array holding tokens[selectedIndex], and any other mode serializes the whole
     * tokenList value.
     */
    fun saveTokensToFile(fileName: String) {

        val gson = Gson()
        val jsonString = if (mode.equals("si", true)) {
            val list = arrayListOf<Any>()
            list.add(tokens[selectedIndex])
            gson.toJson(list)
        } else {
            gson.toJson(viewModel.tokenList.value)
        }
        jsonString?.let {
            // The write goes only ahead when external storage reports MEDIA_MOUNTED; otherwise a
            // toast is shown and nothing is written.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val wrapper = ContextWrapper(requireContext())
                val path = "${wrapper.filesDir.path}${File.separator}authenticator_app"
                val directory = File(path)
                // mkdirs' result is ignored. If the folder cannot be made, opening the stream
                // throws, and the catch below handles it.
                if (!directory.exists()) {
                    directory.mkdirs() // Create the directory
                }
                // Create a file in the internal storage
                val file = File(path, "$fileName.json")
                try {
                    // FileOutputStream opened this way overwrites an existing file of the same
                    // name rather than appending to it.
                    val writer = OutputStreamWriter(FileOutputStream(file))
                    writer.use { it.write(jsonString) }
                    // Sharing comes after use has closed and flushed the writer, so the file is
                    // complete when it is handed on.
                    if (action.equals("share", true)) {
                        shareFile(file)
                    }
                    writer.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("Failed to save file")
                }
            } else {
                showToast("External storage is not available")
            }
        }

    }


}
