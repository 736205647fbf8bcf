/*
 * Lets the user pick one of ten fixed security questions in a spinner and type an answer, with
 * close and next buttons handled by RecoveryClickListener 0 and 1. Spinner selections go to a
 * SpinnerSelectionListener, which holds this activity and a CallbackAdapter and writes through
 * questionIndex and question. When AppConstants.isUpdateMode is true, the spinner preselects the
 * position stored in sessionManager's recovery model and the next button is relabelled. Otherwise
 * the first question is selected.
 */
package com.dalveria.security.authentication.views.activities

import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.readonly.CallbackAdapter
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppConstants
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.RecoveryActivityBinding
import app.listeners.RecoveryClickListener
import passcodelayout.PasscodeLayoutBinding
import app.ads.SpinnerSelectionListener

class RecoveryActivity : BaseActivity<RecoveryActivityBinding>() {
    override fun inflateBinding(): RecoveryActivityBinding {
        val view = layoutInflater.inflate(2131492920, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = 2131296401
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (nextButton != null) {
            id = 2131296538
            val answerInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
            if (answerInput != null) {
                id = 2131296650
                val closeImage = ViewBindings.findChildViewById<ImageView>(view, id)
                if (closeImage != null) {
                    val root = view as LinearLayout
                    id = 2131296963
                    val questionSpinner = ViewBindings.findChildViewById<Spinner>(view, id)
                    if (questionSpinner != null) {
                        id = 2131297092
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            // The last lookup only checks for presence, and that view is not kept.
                            return RecoveryActivityBinding(root, nextButton, answerInput, closeImage, questionSpinner)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A position stored in the recovery model indexes into this array, so reordering or inserting
     * questions would change which question a saved position shows.
     */
    val securityQuestions = arrayOf(
        "What is the name of your first pet?",
        "What is your favorite book?",
        "What is your favorite movie?",
        "What is your favorite singer name?",
        "What was the name of your first teacher?",
        "What is the name of the city where you were born?",
        "What is your favorite childhood memory?",
        "What was the name of your best friend in high school?",
        "What is your mother maiden name?",
        "What is your favorite food?"
    )
    /**
     * answerText and selectedPosition back the question and questionIndex accessors. Position 0
     * matches the default selection in setUpObservers.
     */
    var answerText: String? = ""
    var passcodeBinding: PasscodeLayoutBinding? = null
    var selectedPosition: Int? = 0
    var answerBuilder = StringBuilder()

    // The spinner listener's names for the chosen question's position and text.
    var questionIndex: Int?
        get() = selectedPosition
        set(value) { selectedPosition = value }
    var question: String?
        get() = answerText
        set(value) { answerText = value }

    override fun initViews() {
        // The spinner listener is given both this activity and a CallbackAdapter holding this
        // activity with 15.
        binding.questionSpinner.setOnItemSelectedListener(SpinnerSelectionListener(this, CallbackAdapter(this, 15)))
        binding.closeImage.setOnClickListener(RecoveryClickListener(this, 0))
        binding.nextButton.setOnClickListener(RecoveryClickListener(this, 1))
    }

    override fun setUpObservers() {
        // Platform layouts: the first draws the closed spinner, the second each drop-down row. The
        // adapter is set first, as setting it resets the selection made below.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, securityQuestions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.questionSpinner.setAdapter(adapter)
        // Only the value true takes the update branch. Anything else selects the first question.
        if (AppConstants.isUpdateMode == true) {
            // If no model or no position is stored, the selection stays where setAdapter left it,
            // and the button is still relabelled.
            val model = sessionManager.getRecoveryModel()
            model?.let {
                it.position?.let { position ->

                    binding.questionSpinner.setSelection(position)
                }
            }
            // The update string resource replaces the button's label from the layout.
            binding.nextButton.text=getString(R.string.update)
        } else {
            binding.questionSpinner.setSelection(0)
        }
    }


   override fun initListeners() {

   }
}
