/*
 * Top-level helpers shared by the screens: view visibility, dialogs, toasts, clipboard, password
 * generation, file import and export, and image loading with Glide. Most are written once as
 * extension or plain functions. The block after loadDrawableRes repeats them in other call forms
 * that only forward to the first ones, and @JvmName keeps the two forms from clashing on the JVM.
 * Token import runs from processAuthFile, which reads a file's text, into parseJsonList, which
 * turns the JSON list into AuthToken objects. showCustomDialog and shareFile print exceptions
 * rather than passing them on, and verifySignature turns any exception into false.
 */
package com.dalveria.security.authentication.general

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.base.BaseFragment
import com.dalveria.security.authentication.databinding.LoadingLayoutBinding
import com.dalveria.security.authentication.token_data.AuthToken
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.SecureRandom
import java.util.Locale

/**
 * The anonymous TypeToken subclass keeps the generic element type, so Gson builds AuthToken
 * objects rather than untyped maps. Malformed JSON makes Gson throw JsonSyntaxException.
 */
fun parseJsonList(jsonString: String): ArrayList<AuthToken> {
    val type = object : TypeToken<ArrayList<AuthToken>>() {}.type
    @Suppress("UNCHECKED_CAST")
    return Gson().fromJson(jsonString, TypeToken.get(type)) as ArrayList<AuthToken>
}

fun copyToClipboard(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hide() {
    this.visibility = View.GONE
}

fun Fragment.showAlertFromFragment(
    msg: String?
) {
    var msg = msg

    // msg must not be null, because !! throws on null; an empty message is replaced by the generic
    // retry text.
    msg = if (msg!!.isEmpty()) {
        "Unable to process your request \nPlease try again later !!"
    } else msg

    val dialog = AlertMessageDialog()
    val bundle = Bundle()
    // The text travels in the dialog's arguments under the key "message", and the fragment manager
    // keeps those arguments when the dialog is recreated.
    bundle.putString("message", msg)
    dialog.arguments = bundle
    dialog.show(requireActivity().supportFragmentManager, AlertMessageDialog.TAG)
}

fun FragmentActivity.showAlertFromActivity(
    msg: String?
) {
    var msg = msg
    // The same rules as the fragment form apply: null throws, and an empty message becomes the
    // generic text.
    msg = if (msg!!.isEmpty()) {
        "Unable to process your request \nPlease try again later !!"
    } else msg

    val dialog = AlertMessageDialog()
    val bundle = Bundle()
    bundle.putString("message", msg)
    dialog.arguments = bundle
    dialog.show(supportFragmentManager, AlertMessageDialog.TAG)
}

/**
 * Builds a loading dialog with no title, a transparent window background and the loading layout.
 * It is non-cancelable, so back presses and outside taps do not close it. The dialog is only
 * handed to callback, which must show it and later dismiss it. If building fails, the exception is
 * printed and callback is never called.
 */
fun Activity.showCustomDialog(callback: (Dialog) -> Unit) {
    try {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.window != null) {
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            dialog.window?.setBackgroundDrawable(colorDrawable)
        }
        val inflater = layoutInflater
        val binding = LoadingLayoutBinding.inflate(inflater, null, false)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        callback.invoke(dialog)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun EditText.showError(
    msg: String?
) {
    // The default error text is set first and replaced only when msg is non-null, so passing null
    // shows the generic e-mail error. Focus then moves to the field so its error popup appears.
    this.error = context.getString(R.string.error_email_msg)
    if (msg != null) {
        this.error = msg
    }
    requestFocus()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun showToastFromActivity(msg: String?, context: Activity) {
    Toast.makeText(
        context, msg,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Returns only the first character, upper-cased with Locale.ROOT, not the whole word: "alice"
 * gives "A" and an empty input gives an empty result. Inside this package, the receiver form
 * declared later is chosen over the standard library's String.capitalize, so "alice".capitalize()
 * also gives "A".
 */
fun capitalize(input: String): String {
    return if (input.isNotEmpty()) {
        input[0].toString().uppercase(Locale.ROOT) + ""
    } else {
        ""
    }
}

fun verifySignature(signedData: String, signature: String): Boolean {
    return try {
        // Any exception from the check counts as a failed verification, so callers only ever see
        // true or false.
        Security.verifyPurchase(signedData, signature)
    } catch (e: Exception) {
        false
    }
}

/**
 * Builds a pool from the selected classes and draws each character from it independently with
 * SecureRandom, so a result need not contain every selected class. For example, lower case plus
 * numbers gives a pool of 26 + 10 = 36, and each character is allChars[nextInt(36)]. A length of 0
 * or less gives an empty range and so an empty string.
 */
fun generatePassword(
    length: Int,
    lowerCase: Boolean,
    upperCase: Boolean,
    numbers: Boolean,
    symbols: Boolean
): String {
    val lowercaseChars = if (lowerCase) 'a'..'z' else emptyList()
    val uppercaseChars = if (upperCase) 'A'..'Z' else emptyList()
    val numberChars = if (numbers) '0'..'9' else emptyList()
    val symbolChars = if (symbols) listOf('!', '@', '#', '$', '%', '^', '&', '*', '(', ')') else emptyList()

    val allChars = lowercaseChars + uppercaseChars + numberChars + symbolChars
    val random = SecureRandom()

    // Without this check, an empty pool would reach nextInt(0), which throws
    // IllegalArgumentException.
    if (!lowerCase && !upperCase && !numbers && !symbols) {
        return ""
    }

    return (1..length).map { allChars[random.nextInt(allChars.size)] }.joinToString("")
}

fun TextInputEditText.getTextOrEmpty(): String {
    // A null Editable and an empty one both give an empty string.
    return if (this.text.isNullOrEmpty()) {
        ""
    } else {
        this.text.toString()
    }
}

fun shareFile(fragment: BaseFragment<*>, myFile: File){
    // The authority must match a FileProvider declared in the manifest, and myFile must lie in one
    // of that provider's configured paths. getUriForFile sits outside the try, so its
    // IllegalArgumentException reaches the caller.
    val providerAuthority = "com.example.authenticatorapp.provider"
    val uri: Uri = FileProvider.getUriForFile(fragment.requireContext(), providerAuthority, myFile)
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "application/json"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // Lets the app picked in the chooser read the content URI without holding storage permission.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        fragment.startActivity(
            Intent.createChooser(
                intent,
                "Share backup file with: "
            )
        )

    } catch (e: Exception) {
        e.printStackTrace()
        val exceptionLog = e.message
        // Only a failure that carries a message shows a toast; one without a message is just
        // printed.
        if (exceptionLog != null) {
            Toast.makeText(fragment.requireContext(), "check= $exceptionLog", Toast.LENGTH_SHORT)
                .show()
        }
    }
}


@Throws(IOException::class)
fun copyUriToTempFile(
    fragment: Fragment,
    activity: Context,
    uri: Uri
): File {
    val name = (System.currentTimeMillis().toString() + System.currentTimeMillis()
        .toString() + ".tmp")
    // File.createTempFile uses name as the prefix, adds its own random digits and, with a null
    // suffix, ".tmp", and places the file in the app's cache directory. Nothing here deletes the
    // returned file.
    val output1 = File.createTempFile(name, null, activity.cacheDir)
    val inputStream = activity.contentResolver.openInputStream(uri)
    // use closes both streams even if a read or write throws, and the IOException then propagates
    // as declared.
    inputStream.use {
        FileOutputStream(output1).use { output ->
            val buffer = ByteArray(1024)
            var read: Int?
            while (inputStream?.read(buffer).also { read = it } != -1) {
                read?.let { output.write(buffer, 0, it) }
            }
        }
    }
    return output1
}

@Throws(IOException::class)
fun readStreamToString(
    fragment: Fragment,
    inputStream: FileInputStream
): String {
    // Lines are joined with "\n" and no trailing newline is added, since readLine drops each
    // terminator: "a\r\nb\n" becomes "a\nb". Closing the reader also closes inputStream.
    val reader = BufferedReader(
        InputStreamReader(
            inputStream
        )
    )
    val stringBuilder = java.lang.StringBuilder()
    var line: String? = null
    var first = true
    while (reader.readLine().also { line = it } != null) {
        if (first) {
            first = false
        } else {
            stringBuilder.append("\n")
        }
        stringBuilder.append(line)
    }
    reader.close()
    return stringBuilder.toString()
}

fun ImageView.loadImageWithProgress(activity: BaseActivity<*>, data: String?){

    // A red, green and blue spinner with a 30 px radius and a 5 px stroke animates as the
    // placeholder until Glide replaces it with the loaded image.
    val drawable = CircularProgressDrawable(activity)
    drawable.setStrokeWidth(5f)
    drawable.centerRadius = 30f
    drawable.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE)
    drawable.start()
    // The request is tied to the application context rather than the activity, so it is not
    // cancelled when the activity stops. DiskCacheStrategy.NONE makes each load fetch the source
    // again, while the memory cache is still used.
    Glide.with(activity.applicationContext).load(data).skipMemoryCache(false).placeholder(drawable)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadImageUri(
    uri: Uri?
){
    Glide
        .with(context)
        .load(uri)
        .centerCrop()
        .into(this)
}

fun ImageView.loadDrawableRes(
    @DrawableRes resId: Int
){
    // Both caches are skipped, so the resource is decoded again on every call.
    Glide
        .with(context)
        .load(resId)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(this)

}

// The same helpers in the other call forms the screens use: the receiver as the first argument,
// or the arguments in another order.

fun View.show() {
    this.visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showErrorOn")
fun showError(editText: EditText, msg: String?) = editText.showError(msg)

@JvmName("showAlertFromFragmentOf")
fun showAlertFromFragment(fragment: Fragment, msg: String?) = fragment.showAlertFromFragment(msg)

@JvmName("showAlertFromActivityOf")
fun showAlertFromActivity(activity: FragmentActivity, msg: String?) = activity.showAlertFromActivity(msg)

/**
 * callback may return anything; its result is dropped so that it fits the (Dialog) -> Unit form.
 */
@JvmName("showCustomDialogOf")
fun showCustomDialog(activity: Activity, callback: (Dialog) -> Any?) = activity.showCustomDialog { callback(it) }

@JvmName("showToastFromActivityOf")
fun String?.showToastFromActivity(context: Activity) = showToastFromActivity(this, context)

fun showMessage(msg: String?, context: Activity) = showToastFromActivity(msg, context)

@JvmName("copyToClipboardFrom")
fun Context.copyToClipboard(text: String?) = copyToClipboard(this, text)

@JvmName("shareFileFrom")
fun BaseFragment<*>.shareFile(myFile: File) = shareFile(this, myFile)

@JvmName("loadDrawableResOf")
fun loadDrawableRes(imageView: ImageView, @DrawableRes resId: Int) = imageView.loadDrawableRes(resId)

@JvmName("loadImageUriOf")
fun loadImageUri(imageView: ImageView, uri: Uri?) = imageView.loadImageUri(uri)

@JvmName("loadImageWithProgressOf")
fun loadImageWithProgress(imageView: ImageView, activity: BaseActivity<*>, data: String?) =
    imageView.loadImageWithProgress(activity, data)

/**
 * The e-mail as it is shown: without surrounding spaces, in lower case.
 */
fun String.formatEmail(): String = trim().lowercase(Locale.ROOT)

/**
 * Reads an exported token file (a JSON list of tokens) and returns its tokens.
 */
@Throws(IOException::class)
fun processAuthFile(contentResolver: ContentResolver, uri: Uri): ArrayList<AuthToken> {
    // The whole file is read into memory as one string before parsing, and use closes the reader.
    val text = contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } ?: ""
    return parseJsonList(text)
}

/**
 * capitalize(input) in the receiver form the list rows call: the initial for the row's avatar.
 */
@JvmName("capitalizeInitial")
fun String.capitalize(): String = capitalize(this)
