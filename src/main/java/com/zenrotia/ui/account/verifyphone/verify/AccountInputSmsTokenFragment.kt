/*
 * Collects a four-character SMS code in four single-character fields and submits it to the
 * presenter, either to confirm a phone number or to finish a second sign-in step with email and
 * password. The fragment arguments, read in onViewCreated, pick the mode: a non-empty phone means
 * confirmation, and anything else means email/password sign-in. Each field's watcher moves focus
 * forward when text is entered and back when it is deleted. Once all four fields hold text, the
 * watcher clicks the next button itself, so no tap is needed. The presenter is bound in
 * onViewCreated and unbound in onDestroy, and in between it reports back through the view methods
 * below.
 */
package com.zenrotia.ui.account.verifyphone.verify

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.core.view.isVisible

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.FragmentAccountSmsCodeBinding
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.verifyphone.VerificationViewCallback
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.invisible
import com.zenrotia.utils.showKeyboard
import com.zenrotia.utils.visible

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class AccountInputSmsTokenFragment : BaseBindingFragment<FragmentAccountSmsCodeBinding>(FragmentAccountSmsCodeBinding::inflate), AccountInputSmsTokenView {

    private val presenter: AccountInputSmsTokenPresenter by viewModel()
    private val appSettingsRepository: AppSettingsRepository by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()

    /**
     * phone both selects the submit mode and is shown in the title, while accountPhone is only
     * ever displayed.
     */
    private var phone: String = ""
    private var accountPhone: String = ""
    private var email: String = ""
    private var password: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        // The analytics event is logged each time the view is created, so it fires again whenever
        // the view is recreated.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("login_page_2fa_start", null)
        // A missing argument becomes an empty string, and an empty phone routes the submit to
        // signInStepTwo.
        accountPhone = arguments?.getString(ACCOUNT_PHONE_KEY) ?: ""
        phone = arguments?.getString(PHONE_KEY) ?: ""
        email = arguments?.getString(EMAIL_KEY) ?: ""
        password = arguments?.getString(PASSWORD_KEY) ?: ""
        // The title is reset here before setPhone appends to it, because setPhone builds on
        // whatever text the title already holds.
        binding.titleTextView.text = getString(R.string.input_sms_code_for_verify)

        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The first field only moves focus forward, since there is no earlier field to go
                // back to.
                if ((s?.length ?: 0)>0) binding.secondEditText.requestFocus()
                // Every watcher recomputes the button state and auto-clicks when all fields are
                // filled, so the field that completes the code triggers the submit.
                binding.nextButton.isEnabled = allFieldsFilled()
                if (binding.nextButton.isEnabled){
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }

        })

        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                try {
                    if ((s?.length ?: 0)>0) {
                        binding.thirdEditText.requestFocus()
                    }else{
                        // On deletion, focus goes back to the previous field only if it still
                        // holds text. setSelection(1) puts the cursor after its character, so the
                        // next backspace deletes it.
                        if (binding.firstEditText.length() > 0){
                            binding.firstEditText.requestFocus()
                            binding.firstEditText.setSelection(1)
                        }
                    }
                }catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                binding.nextButton.isEnabled = allFieldsFilled()
                if (binding.nextButton.isEnabled){
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }

        })

        binding.thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    if ((s?.length ?: 0)>0) {
                        binding.fourthEditText.requestFocus()
                    }else{
                        if (binding.secondEditText.length() > 0){
                            binding.secondEditText.requestFocus()
                            binding.secondEditText.setSelection(1)
                        }
                    }
                }catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                binding.nextButton.isEnabled = allFieldsFilled()
                if (binding.nextButton.isEnabled){
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }

        })

        binding.fourthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // The fourth field has no forward move and only steps back when emptied. A
                    // null s gives null here, which is not 0, so nothing happens.
                    if (s?.length == 0) {
                        if (binding.thirdEditText.length() > 0){
                            binding.thirdEditText.requestFocus()
                            binding.thirdEditText.setSelection(1)
                        }
                    }
                }catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                binding.nextButton.isEnabled = allFieldsFilled()
                if (binding.nextButton.isEnabled){
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }

        })

        binding.nextButton.setOnClickListener {
            // The code is joined in field order, so fields holding "1", "2", "3" and "4" send
            // "1234".
            val s = "${binding.firstEditText.text}${binding.secondEditText.text}${binding.thirdEditText.text}${binding.fourthEditText.text}"
            binding.errorTextView.invisible()
            // The mode is chosen by phone alone; email and password are used only when phone is
            // empty.
            if (phone.isNotEmpty()) {
                presenter.confirmAccountPhone(phone, s)
            } else {
                presenter.signInStepTwo(email, password, s)
            }
        }

        binding.resendSmsButton.setOnClickListener {
            binding.errorTextView.invisible()
            // Clearing fires each watcher. The first field is cleared first, so the later watchers
            // see it empty and make no backward jump, and focus is then set on the first field
            // explicitly.
            binding.firstEditText.setText("")
            binding.secondEditText.setText("")
            binding.thirdEditText.setText("")
            binding.fourthEditText.setText("")
            binding.firstEditText.requestFocus()
            // With no stored access token, the code is requested again with email and password;
            // otherwise it is sent to phone.
            if ((companySettingsRepository.getAccessToken().isNullOrEmpty())) {
                presenter.resendSmsToken(email, password)
            } else {
                presenter.sendSmsToken(phone)
            }
            FirebaseAnalytics.getInstance(requireContext()).logEvent("login_page_2fa_new_code", null)
        }
        // phone takes priority over accountPhone for the title line, and if both are empty the
        // title is left unchanged.
        if (phone.isNotEmpty()) {
            setPhone(phone)
        } else if (accountPhone.isNotEmpty()) {
            setPhone(accountPhone)
        }

        context?.let { it.showKeyboard(binding.firstEditText) }
    }

    /**
     * Only checks that each field is non-empty, not that it holds a digit or exactly one
     * character.
     */
    private fun allFieldsFilled() =
        binding.firstEditText.text.isNotEmpty() && binding.secondEditText.text.isNotEmpty() && binding.thirdEditText.text.isNotEmpty() && binding.fourthEditText.text.isNotEmpty()

    /**
     * The span runs from 0 to phone.length, so the whole number is shown in bold.
     */
    private fun setPhone(phone: String) {
        val boldCountryCode = SpannableString(phone)
        boldCountryCode.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The phone is appended on a new line after the current title text, so each call adds
        // another line.
        binding.titleTextView.text = SpannableStringBuilder(binding.titleTextView.text)
            .append("\n")
            .append(boldCountryCode)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard once the fragment is no longer visible, matching the showKeyboard
        // call made at view creation.
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with bindView in onViewCreated, so the presenter keeps the view reference until
        // the fragment itself is destroyed, not just its view.
        presenter.unbindView()
    }

    /**
     * Expects at least four characters; a shorter array throws. The first field is cleared and
     * set last, so the submit fires once, when the first is set.
     */
    override fun showCode(code: CharArray) {
        binding.firstEditText.setText("")
        binding.secondEditText.setText(code[1].toString())
        binding.thirdEditText.setText(code[2].toString())
        binding.fourthEditText.setText(code[3].toString())
        binding.firstEditText.setText(code[0].toString())
    }

    override fun showProgress() {
        binding.progressBar.visible()
        // The next button is hidden while a request runs, so the auto-click logic cannot submit a
        // visible button. invisible keeps the button's layout space.
        binding.nextButton.invisible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.nextButton.visible()
    }

    /**
     * Casts the host activity to VerificationViewCallback; a host that does not implement it
     * throws ClassCastException.
     */
    override fun phoneWasVerified(signInRes: SignInRes) {
        (activity as VerificationViewCallback).phoneWasVerified(signInRes)
    }

    /**
     * Passes the phone argument, which is empty in sign-in mode.
     */
    override fun phoneWasVerified() {
        (activity as VerificationViewCallback).phoneWasVerified(phone)
    }

    /**
     * The resend button and the countdown text take turns; only one of them is shown at a time.
     */
    override fun showResendSmsTimer() {
        binding.resendSmsButton.gone()
        binding.resendSmsTimerTextView.visible()
    }

    override fun hideResendSmsTimer() {
        binding.resendSmsButton.visible()
        binding.resendSmsTimerTextView.gone()
    }

    override fun updateResendSmsTimer(seconds: Long) {
        // The remaining seconds are formatted into the string resource as text.
        binding.resendSmsTimerTextView.text = getString(R.string.send_sms_again_through, seconds.toString())
    }

    override fun noNetwork() {
        binding.errorTextView.isVisible = true
        binding.errorTextView.setText(R.string.no_network_connection)
    }

    override fun showError(resId: Int) {
        binding.errorTextView.isVisible = true
        binding.errorTextView.text = getString(resId)
    }

    override fun showError(text: String) {
        // Empty text is ignored, so whatever error is already shown stays as it is.
        if (text.isNotEmpty()) {
            binding.errorTextView.isVisible = true
            binding.errorTextView.text = text
        }
    }

    companion object {
        const val ACCOUNT_PHONE_KEY = "account_phone_key"
        const val PHONE_KEY = "phone_key"
        const val EMAIL_KEY = "email_key"
        const val PASSWORD_KEY = "password_key"
        const val TAG = "AccountInputSmsTokenFr"

        /**
         * All four values are stored as arguments. Passing an empty phone selects email/password
         * sign-in, and accountPhone is used only for display.
         */
        fun newInstance(phone: String, email: String, password: String, accountPhone: String) =
            AccountInputSmsTokenFragment().apply {
                arguments = Bundle().apply {
                    putString(PHONE_KEY, phone)
                    putString(EMAIL_KEY, email)
                    putString(PASSWORD_KEY, password)
                    putString(ACCOUNT_PHONE_KEY, accountPhone)
                }
            }
    }
}
