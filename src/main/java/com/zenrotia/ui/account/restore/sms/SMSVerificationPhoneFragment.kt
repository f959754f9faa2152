/*
 * Collects an SMS verification code typed across four input fields and sends it, together with the
 * phone number, to a presenter for checking. The phone number is passed in through the arguments
 * bundle by newInstance and read back in onCreate. The presenter is bound in onViewCreated and
 * unbound in onDestroy. Between those calls it reports results through the
 * SMSVerificationPhoneView callbacks: errors are shown on screen, and success steps are forwarded
 * to the hosting RestorePasswordActivity. Text watchers move focus between the fields and submit
 * on their own once all four are filled. The resend button clears the fields and asks the
 * presenter for a new code, while the timer callbacks switch between the button and a countdown.
 */
package com.zenrotia.ui.account.restore.sms

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.FragmentRestorePasswordSmsCodeVerificationBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.invisible
import com.zenrotia.utils.showKeyboard
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class SMSVerificationPhoneFragment :
    BaseBindingFragment<FragmentRestorePasswordSmsCodeVerificationBinding>(
        FragmentRestorePasswordSmsCodeVerificationBinding::inflate,
    ), SMSVerificationPhoneView {

    /**
     * Assigned only in onAttach when the host is RestorePasswordActivity. onChoosePassword and
     * onChooseAccount dereference it with !!, so they need that host.
     */
    private var mOnUserActionListener: OnUserActionListener? = null
    /**
     * Stays null unless the fragment was built through newInstance. onContinueClick skips the
     * presenter call when it is null, but the resend handler dereferences it with !!.
     */
    private var mPhoneNumber: String? = null

    private val TAG = "SMSVerPhoneFragment"
    /**
     * Obtained lazily through Koin's viewModel delegate, so the presenter follows the ViewModel
     * lifecycle rather than the view's.
     */
    val presenter: SMSVerificationPhonePresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onViewCreated, so the title text and the presenter calls can already
        // use the number.
        arguments?.let {
            mPhoneNumber = it.getString(ARG_PHONE_NUMBER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the listeners are wired, so any submit triggered by the watchers below has
        // a view to report back to.
        presenter.bindView(this)

        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // As the first field it has no earlier field to step back to, so it only moves
                // focus forward.
                if (editable.isNullOrEmpty().not()) {
                    binding.secondEditText.requestFocus()
                }
                // Recomputed on every edit. Once the last empty field gets a character, the button
                // is enabled and performClick submits at once. For example, with "1", "2", "3"
                // already entered, typing "4" produces the code "1234" with no tap.
                binding.nextButton.isEnabled = allFieldsFilled(this@SMSVerificationPhoneFragment)
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }
        })

        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    // A non-empty field moves focus forward. Clearing it moves focus back to the
                    // previous field, with the cursor placed after its contents. The length check
                    // keeps setSelection(1) within that field's text.
                    if (editable.isNullOrEmpty().not()) {
                        binding.thirdEditText.requestFocus()
                    } else if (binding.firstEditText.length() > 0) {
                        binding.firstEditText.requestFocus()
                        binding.firstEditText.setSelection(1)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged ${e.message}")
                }

                binding.nextButton.isEnabled = allFieldsFilled(this@SMSVerificationPhoneFragment)
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }
        })

        binding.thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    if (editable.isNullOrEmpty().not()) {
                        binding.fourthEditText.requestFocus()
                    } else if (binding.secondEditText.length() > 0) {
                        binding.secondEditText.requestFocus()
                        binding.secondEditText.setSelection(1)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged ${e.message}")
                }

                binding.nextButton.isEnabled = allFieldsFilled(this@SMSVerificationPhoneFragment)
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }
        })

        binding.fourthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    // The last field has nowhere to move forward to, so it only steps back to the
                    // third field when it is cleared.
                    if (editable.isNullOrEmpty() && binding.thirdEditText.length() > 0) {
                        binding.thirdEditText.requestFocus()
                        binding.thirdEditText.setSelection(1)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged ${e.message}")
                }
                binding.nextButton.isEnabled = allFieldsFilled(this@SMSVerificationPhoneFragment)
                if (binding.nextButton.isEnabled) {
                    binding.nextButton.requestFocus()
                    binding.nextButton.performClick()
                }
            }
        })

        binding.nextButton.setOnClickListener {
            // The leading empty string makes this String concatenation of the four Editable
            // values, in field order from first to fourth.
            val code = "" + binding.firstEditText.text + binding.secondEditText.text +
                    binding.thirdEditText.text + binding.fourthEditText.text
            // Hides any error left from the previous attempt before the new code is sent.
            binding.errorTextView.invisible()
            onContinueClick(code)
        }

        binding.resendSmsButton.setOnClickListener {
            binding.errorTextView.invisible()
            // Each setText fires that field's watcher. Because the fields are cleared from first
            // to fourth, every earlier field is already empty when a later one clears, so no
            // backward focus jump happens. allFieldsFilled returns false each time, which leaves
            // the button disabled.
            binding.firstEditText.setText("")
            binding.secondEditText.setText("")
            binding.thirdEditText.setText("")
            binding.fourthEditText.setText("")
            binding.firstEditText.requestFocus()
            Util.hideSoftKeyboard(requireContext(), this@SMSVerificationPhoneFragment.view)
            // Needs the phone number from the arguments, since it is dereferenced with !!.
            presenter.resendCode(mPhoneNumber!!)
            // An analytics event is logged on each resend, but only while the fragment is attached
            // to an activity.
            activity?.let { FirebaseAnalytics.getInstance(it).logEvent("forgot_password_2fa_new_code", null) }
        }

        context?.let { it.showKeyboard(binding.firstEditText) }
        binding.titleTextDescription.text = String.format(
            getString(R.string.input_sms_code_for_verify_description), mPhoneNumber
        )
    }

    /**
     * Returns true only when none of the four fields is empty. The fragment parameter points at
     * this same instance, so it reads the same binding.
     */
    private fun allFieldsFilled(fragment: SMSVerificationPhoneFragment): Boolean {
        return fragment.binding.firstEditText.text.isNotEmpty() &&
                fragment.binding.secondEditText.text.isNotEmpty() &&
                fragment.binding.thirdEditText.text.isNotEmpty() &&
                fragment.binding.fourthEditText.text.isNotEmpty()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened in onViewCreated whenever the fragment stops.
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with bindView in onViewCreated. After this call the presenter no longer holds
        // this view.
        presenter.unbindView()
    }

    /**
     * On continue button click
     *
     * @param code the entered four-digit code
     */
    private fun onContinueClick(code: String) {
        Util.hideSoftKeyboard(requireContext(), view)
        // Disabled while the request runs so repeated watcher or button clicks cannot send the
        // code twice. The error and network callbacks enable it again.
        binding.nextButton.isEnabled = false
        binding.progressBar.visible()
        if (mPhoneNumber != null) {
            presenter.onVerificationCode(mPhoneNumber!!, code)
        }
    }

    /**
     * On validate error
     */
    override fun onValidateError(resId: Int) {
        // Marks the error view and disables submitting. onValidateSuccess undoes both.
        binding.errorTextView.error = getString(resId)
        binding.nextButton.isEnabled = false
    }

    /**
     * On validate success
     */
    override fun onValidateSuccess() {
        binding.errorTextView.error = null
        binding.nextButton.isEnabled = true
    }

    /**
     * Show incorrect code error
     */
    override fun showErrorInputCode(httpCode: Int) {
        // Hides the progress bar and shows a fixed incorrect-code message whatever httpCode is.
        // The next button stays disabled until a field edit recomputes allFieldsFilled.
        binding.progressBar.gone()
        binding.errorTextView.visible()
        binding.errorTextView.text = getString(R.string.incorrect_code_label)
    }

    /**
     * Pass the password step to the activity listener
     */
    override fun onChoosePassword(userId: Int, authCode: String, phone: String) {
        // The activity listener takes over the password-choice step, using the user id and auth
        // code from the presenter.
        mOnUserActionListener!!.onChoosePassword(userId, authCode, phone)
    }

    /**
     * Pass the account choice step to the activity listener
     */
    override fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>) {
        // Used when the verified phone matches several accounts. The activity receives the whole
        // list to choose from.
        mOnUserActionListener!!.onChooseAccount(smsTokenVerificationUserModels)
    }

    /**
     * Show network error
     */
    override fun noNetwork() {
        // Re-enables the next button and hides progress so the user can retry the same code after
        // the network error.
        Util.showSnackBar(
            getString(R.string.no_network_connection),
            binding.containerSmsVerification
        )
        binding.nextButton.isEnabled = true
        binding.progressBar.gone()
    }

    /**
     * Show error message
     */
    override fun showError(resId: Int) {
        // Same recovery as noNetwork, with the message taken from a string resource.
        Util.showSnackBar(
            getString(resId),
            binding.containerSmsVerification
        )
        binding.nextButton.isEnabled = true
        binding.progressBar.gone()
    }

    /**
     * Show error message
     */
    override fun showError(text: String) {
        // Same recovery as noNetwork, with the message already resolved to text.
        Util.showSnackBar(
            text,
            binding.containerSmsVerification
        )
        binding.nextButton.isEnabled = true
        binding.progressBar.gone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves the listener null, and the success callbacks then cannot be
        // forwarded.
        if (context is RestorePasswordActivity) {
            mOnUserActionListener = context
        }
    }

    /**
     * Show resend sms timer and hide button
     */
    override fun showResendSmsTimer() {
        // The button and the countdown are never both visible. This hides the button while the
        // timer runs.
        binding.resendSmsButton.gone()
        binding.resendSmsTimerTextView.visible()
    }

    /**
     * Show resend sms button and hide timer
     */
    override fun hideResendSmsTimer() {
        // Reverses showResendSmsTimer once the countdown ends, making resending possible again.
        binding.resendSmsButton.visible()
        binding.resendSmsTimerTextView.gone()
    }

    /**
     * Update resend sms timer
     */
    override fun updateResendSmsTimer(seconds: Long) {
        // The remaining seconds are passed as a string argument to the formatted resource.
        binding.resendSmsTimerTextView.text =
            getString(R.string.send_sms_again_through, seconds.toString())
    }

    companion object {

        /**
         * The bundle argument fragment containing mPhoneNumber
         */
        var ARG_PHONE_NUMBER = "phone"

        /**
         * Fragment initialisation
         */
        fun newInstance(phone: String): SMSVerificationPhoneFragment {
            // Storing the phone number in the arguments bundle lets the fragment read it again in
            // onCreate when the system recreates the fragment.
            val fragment = SMSVerificationPhoneFragment()
            val args = Bundle()
            args.apply {
                putString(ARG_PHONE_NUMBER, phone)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
