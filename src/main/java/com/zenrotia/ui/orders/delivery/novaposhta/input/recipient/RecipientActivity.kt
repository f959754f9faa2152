/*
 * Shows a form for a parcel recipient's last, first and second names and phone, prefilled from an
 * optional model passed in the intent. On a valid submit it copies the fields into that model, or
 * a new one, and returns it with RESULT_OK before closing. The phone field can be locked by an
 * intent flag, but its value is still validated and returned. The view callbacks show errors and
 * network loss as a toast or snackbar and ignore progress and note updates.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.recipient

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.databinding.ActivityRecepientNpBinding
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.helpers.PhoneValidator
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import java.util.regex.Pattern
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class RecipientActivity : BaseBindingActivity<ActivityRecepientNpBinding>(ActivityRecepientNpBinding::inflate),
    RecipientView {

    companion object {
        const val RECIPIENT_REQUEST_CODE = 3011
    }

    /**
     * Stays null when the caller passes no model, and is only created on a valid submit.
     */
    private var recipientNPModel: RecipientNPModel? = null

    /**
     * Defaults to true when the intent lacks the flag.
     */
    private var isPhoneEditable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        // The home arrow is hidden, so the toolbar title and back view below are the visible ways
        // to leave.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))

        // Uses the same extra key that the result intent uses, so a returned model can be passed
        // straight back in for editing.
        recipientNPModel = intent.getParcelableExtra<RecipientNPModel>("recipientNPModel")
        isPhoneEditable = intent.getBooleanExtra("isPhoneEditable", true)

        binding.addRecipientBtn.setOnClickListener {
            if (!isValidate()) {
                return@setOnClickListener
            }

            // A received model is updated in place, so any other values it carries go back to the
            // caller unchanged.
            if (recipientNPModel == null) {
                recipientNPModel = RecipientNPModel()
            }

            recipientNPModel?.from_last_name = binding.lastNameEt.text.toString()
            recipientNPModel?.from_first_name = binding.firstNameEt.text.toString()
            recipientNPModel?.from_second_name = binding.secondNameEt.text.toString()
            recipientNPModel?.phone = binding.phoneEt.text.toString()

            val intent = Intent()
            intent.putExtra("recipientNPModel", recipientNPModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Prefill runs only for a received model, and the phone lock applies in both cases.
        if (recipientNPModel != null) {
            binding.lastNameEt.setText(recipientNPModel?.from_last_name)
            binding.firstNameEt.setText(recipientNPModel?.from_first_name)
            binding.secondNameEt.setText(recipientNPModel?.from_second_name)
            binding.phoneEt.setText(recipientNPModel?.phone)
        }
        // A locked phone is still checked by isValidate, so a prefilled phone that fails
        // validation blocks the submit.
        binding.phoneEt.isEnabled = isPhoneEditable
    }

    private fun validate(phone: String, editText: MaterialEditText): Boolean {
        // Stays false unless the validator runs its callback before returning, so only a
        // synchronous valid result lets this return true.
        var status = false

        // The validator reports the result through the callback; the error is shown on the field
        PhoneValidator().validatePhone(phone) { isValid, error ->
            status = isValid
            if (!isValid) {
                editText.error = getString(error)
            }
        }
        return status
    }

    /**
     * Passes when at least one Cyrillic letter appears anywhere, since the pattern wraps the class
     * in .* on both sides; a Latin-only name fails.
     */
    private fun isCyrillic(target: CharSequence): Boolean {
        val pattern = Pattern.compile(".*\\p{InCyrillic}.*")
        val matcher = pattern.matcher(target)
        return matcher.matches()

    }

    /**
     * Checks every field without stopping early, so each invalid field shows its own error. Each
     * failure overwrites focusView, so focus goes to the last failing field. If only the first
     * name and phone fail, for example, the phone field is focused.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        // Reset errors.
        binding.lastNameEt.error = null
        binding.firstNameEt.error = null

        if (binding.lastNameEt.text == null || binding.lastNameEt.text!!.isEmpty()) {
            binding.lastNameEt.error = getString(R.string.error_field_required)
            focusView = binding.lastNameEt
            cancel = true
        } else if (!isCyrillic(binding.lastNameEt.text.toString())) {
            binding.lastNameEt.error = getString(R.string.error_only_cyrillic_required)
            focusView = binding.lastNameEt
            cancel = true
        }

        if (binding.firstNameEt.text == null || binding.firstNameEt.text!!.isEmpty()) {
            binding.firstNameEt.error = getString(R.string.error_field_required)
            focusView = binding.firstNameEt
            cancel = true
        } else if (!isCyrillic(binding.firstNameEt.text.toString())) {
            binding.firstNameEt.error = getString(R.string.error_only_cyrillic_required)
            focusView = binding.firstNameEt
            cancel = true
        }

        if (binding.secondNameEt.text == null || binding.secondNameEt.text!!.isEmpty()) {
            binding.secondNameEt.error = getString(R.string.error_field_required)
            focusView = binding.secondNameEt
            cancel = true
        } else if (!isCyrillic(binding.secondNameEt.text.toString())) {
            binding.secondNameEt.error = getString(R.string.error_only_cyrillic_required)
            focusView = binding.secondNameEt
            cancel = true
        }

        // An empty phone gets the required error here and is skipped by the validator check below,
        // so it shows one error.
        if (binding.phoneEt.text.isNullOrEmpty()) {
            binding.phoneEt.error = getString(R.string.error_field_required)
            focusView = binding.phoneEt
            cancel = true
        }

        if (!binding.phoneEt.text.isNullOrEmpty() && !this.validate(
                binding.phoneEt.text.toString(),
                binding.phoneEt
            )
        ) {
            focusView = binding.phoneEt
            cancel = true
        }

        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView?.requestFocus()
            return false
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routed to back handling, and the item is still passed on to the superclass.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Note status updates are ignored by this screen.
     */
    override fun onNote(status: Boolean) {}

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }
}
