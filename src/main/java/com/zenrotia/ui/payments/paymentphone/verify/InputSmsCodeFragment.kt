/*
 * Collects a four-character SMS code typed into four single-character boxes and passes it to the
 * presenter for confirmation; the presenter then drives the screen through the InputSmsCodeView
 * methods. Each box's text watcher moves focus forward on input and back on deletion, then checks
 * whether all boxes are filled, and if so it clicks the next button itself. That button's listener
 * joins the boxes and sends the code. The view is bound to the presenter in onViewCreated and
 * unbound in onDestroy, and resending clears the boxes and sends the phone read from the
 * arguments.
 */
package com.zenrotia.ui.payments.paymentphone.verify

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import com.zenrotia.R
import com.zenrotia.databinding.FragmentInputSmsCodeBinding
import com.zenrotia.ui.payments.paymentphone.VerificationViewCallback
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.invisible
import com.zenrotia.utils.showKeyboard
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class InputSmsCodeFragment :
        BaseBindingFragment<FragmentInputSmsCodeBinding>(FragmentInputSmsCodeBinding::inflate),
        InputSmsCodeView {

    companion object {
        private const val TAG = "InputSmsCodeFragment"
        const val PHONE_KEY = "phone_key"
        /**
         * Stores the phone in the fragment arguments, which the framework restores on recreation,
         * so onViewCreated reads it from there rather than from a constructor.
         */
        fun newInstance(phone: String): InputSmsCodeFragment =
                InputSmsCodeFragment().apply {
                    arguments = Bundle().apply {
                        putString(PHONE_KEY, phone)
                    }
                }
    }

    /**
     * Stays empty if no argument was given; the title then gets a blank bold line and resend
     * receives an empty string.
     */
    private var phone: String = ""
    val presenter: InputSmsCodePresenter by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds before the listeners exist, so any presenter callback made during binding already
        // reaches this view.
        presenter.bindView(this)
        phone = arguments?.getString(PHONE_KEY) ?: ""
        with(binding) {
            // Set first because the title builder below reads this text back and appends the phone
            // under it.
            titleTextView.text = getString(R.string.input_sms_code_for_verify)
            firstEditText.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        // The first box has no box before it, so its watcher only moves forward.
                        secondEditText.requestFocus()
                    }
                    // Once all four boxes hold text, the code is sent without a tap. This also
                    // fires when showCode() or a paste completes the code.
                    nextButton.isEnabled = allFieldsFilled()
                    if (nextButton.isEnabled) {
                        nextButton.requestFocus()
                        nextButton.performClick()
                    }
                }
            })
            secondEditText.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.isNotEmpty()) {
                            thirdEditText.requestFocus()
                        } else {
                            // The length guard keeps setSelection(1) in range, placing the cursor
                            // after the single character of the previous box.
                            if (firstEditText.length() > 0) {
                                firstEditText.requestFocus()
                                firstEditText.setSelection(1)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "afterTextChanged >>> ${e.message}")
                    }
                    nextButton.isEnabled = allFieldsFilled()
                    if (nextButton.isEnabled) {
                        nextButton.requestFocus()
                        nextButton.performClick()
                    }
                }
            })
            thirdEditText.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.isNotEmpty()) {
                            fourthEditText.requestFocus()
                        } else {
                            if (secondEditText.length() > 0) {
                                secondEditText.requestFocus()
                                secondEditText.setSelection(1)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "afterTextChanged >>> ${e.message}")
                    }
                    nextButton.isEnabled = allFieldsFilled()
                    if (nextButton.isEnabled) {
                        nextButton.requestFocus()
                        nextButton.performClick()
                    }
                }
            })
            fourthEditText.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    try {
                        // The last box has no box after it, so its watcher only steps back when
                        // cleared.
                        if (s.isEmpty() && thirdEditText.length() > 0) {
                            thirdEditText.requestFocus()
                            thirdEditText.setSelection(1)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "afterTextChanged >>> ${e.message}")
                    }
                    nextButton.isEnabled = allFieldsFilled()
                    if (nextButton.isEnabled) {
                        nextButton.requestFocus()
                        nextButton.performClick()
                    }
                }
            })
            // Joins the boxes in order, e.g. "1", "2", "3", "4" gives "1234"; any old error is
            // hidden before the new request.
            nextButton.setOnClickListener { _ ->
                val code = StringBuilder().apply {
                    append(firstEditText.text)
                    append(secondEditText.text)
                    append(thirdEditText.text)
                    append(fourthEditText.text)
                }.toString()
                errorTextView.invisible()
                presenter.confirmFinancePhone(code)
            }
            resendSmsButton.setOnClickListener { _ ->
                errorTextView.invisible()
                with(binding) {
                    // Clearing from the first box onward means each later watcher finds its
                    // previous box already empty, so focus does not jump back; the final
                    // requestFocus puts the cursor in the first box.
                    firstEditText.setText("")
                    secondEditText.setText("")
                    thirdEditText.setText("")
                    fourthEditText.setText("")
                    firstEditText.requestFocus()
                }
                presenter.resendCode(phone)
            }
            // The bold span covers the whole phone string, from 0 to its length.
            val phoneString = SpannableString(phone).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            titleTextView.text = SpannableStringBuilder(titleTextView.text).apply {
                append("\n")
                append(phoneString)
            }
            // Context is null once the fragment is detached, in which case the keyboard is not
            // shown.
            context?.also {
                it.showKeyboard(firstEditText)
            }
        }
    }

    /**
     * Only checks that each box is non-empty; it does not check what the characters are.
     */
    private fun allFieldsFilled(): Boolean = with(binding) {
        (firstEditText.text.isNotEmpty()
        && secondEditText.text.isNotEmpty()
        && thirdEditText.text.isNotEmpty()
        && fourthEditText.text.isNotEmpty())
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the fragment stops, so it does not stay open over the next
        // screen.
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * The code must have at least four chars, or indexing throws. The first box is cleared and
     * filled last, so its watcher submits the code once.
     */
    override fun showCode(code: CharArray) {
        binding.firstEditText.setText("")
        // For the code 5, 8, 2, 1 the last three boxes get "8", "2" and "1" while the first is
        // empty, so no submit happens; setting the first to "5" then submits "5821".
        binding.secondEditText.setText(code[1].toString())
        binding.thirdEditText.setText(code[2].toString())
        binding.fourthEditText.setText(code[3].toString())
        binding.firstEditText.setText(code[0].toString())
    }

    override fun showProgress() {
        // Progress and the next button swap visibility, so only one of them is shown at a time.
        binding.progressBar.visible()
        binding.nextButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.nextButton.visible()
    }

    override fun phoneWasVerified() {
        (activity as VerificationViewCallback).phoneWasVerified()
    }

    override fun showResendSmsTimer() {
        // The resend button and the countdown text swap visibility, so resending is offered only
        // while the timer is hidden.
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
        with(binding) {
            // The error stays visible until the next submit or resend hides it again.
            errorTextView.visibility = View.VISIBLE
            errorTextView.setText(R.string.no_network_connection)
        }
    }

    override fun showError(resId: Int) {
        with(binding) {
            errorTextView.visibility = View.VISIBLE
            errorTextView.text = getString(resId)
        }
    }

    override fun showError(text: String) {
        with(binding) {
            errorTextView.visibility = View.VISIBLE
            errorTextView.text = text
        }
    }
}
