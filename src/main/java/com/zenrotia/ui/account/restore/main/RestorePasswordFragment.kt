/*
 * Hosts the password restore form: each edit of the login field is sent to the presenter's
 * validate, whose callbacks set the field error and enable or disable Continue. Continue hides the
 * keyboard, shows progress and calls onForgotPassword. The presenter answers through
 * onForgotPasswordRequestSuccess, which hands the login to the hosting activity, or through
 * noNetwork and the showError variants, which hide progress and re-enable the button for a retry.
 * The presenter is bound in onViewCreated before any text is set and unbound in onDestroy.
 */
package com.zenrotia.ui.account.restore.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.FragmentRestorePasswordBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.DataValidator
import com.zenrotia.utils.setInputTypeForXiaomi
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class RestorePasswordFragment : BaseBindingFragment<FragmentRestorePasswordBinding>(FragmentRestorePasswordBinding::inflate), RestorePasswordView {

    companion object {
        private val TAG = RestorePasswordFragment::class.java.name
        /**
         * The login is stored under the "login" key that initViews reads back; an empty login
         * leaves the field blank.
         */
        fun newInstance(login: String): RestorePasswordFragment {
            val fragment = RestorePasswordFragment()

            val args = Bundle()
            args.putString("login", login)
            fragment.arguments = args

            return fragment
        }
    }

    private val presenter: RestorePasswordPresenter by viewModel()


    override fun onDestroy() {
        super.onDestroy()

        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must come before initViews, because the prefilled setText fires the watcher, and
        // validate dereferences the bound view.
        presenter.bindView(this)
        initViews()
    }

    private fun initViews() {
        binding.etMailPhone.setInputTypeForXiaomi()

        binding.etMailPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                if (s == null) return

                presenter.validate(s.toString())
            }
        })

        // Continue starts disabled and is enabled only by onValidateSuccess, so the prefilled
        // login below re-enables it only when it passes validation.
        binding.btnContinue.isEnabled = false
        arguments?.getString("login")?.let {
            if (it.isNotEmpty())
                binding.etMailPhone.setText(it)
        }

        binding.btnContinue.setOnClickListener({ onContinueClick() })
    }

    /**
     * Re-validates whatever text is present; an empty field is skipped so no format error appears
     * before the user types.
     */
    private fun checkField() {
        try {
            if (binding.etMailPhone.getText() != null) {
                val textLogin = binding.etMailPhone.getText().toString()

                if (textLogin.length > 0) {
                    presenter.validate(login = binding.etMailPhone.getText().toString())
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkField >>> ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // One second after each resume, the field is validated again on the main thread so a
            // restored or prefilled login updates the button state.
            Handler(Looper.getMainLooper()).postDelayed({ checkField() }, 1000)
        } catch (e: Exception) {
            Log.e("RestorePasswordFragment", "onViewCreated: >>> " + e.message)
        }
    }

    /**
     * The button stays disabled and progress visible until the presenter calls one of the result
     * callbacks, which prevents a second request while one is pending.
     */
    private fun onContinueClick() {
        context?.let { Util.hideSoftKeyboard(it, view) }

        binding.progressBar.visibility = View.VISIBLE
        binding.btnContinue.isEnabled = false
        presenter.onForgotPassword(login = binding.etMailPhone.getText().toString())
    }

    /**
     * Used during typing, so the progress bar is left as it is.
     */
    override fun onValidateError(errRes: Int) {
        binding.etMailPhone.error = getString(errRes)
        binding.btnContinue.isEnabled = false
    }



    /**
     * Used for a server-supplied reason after a request, so it also hides the progress bar started
     * by onContinueClick.
     */
    override fun onValidateError(text: String) {
        binding.etMailPhone.error = text
        binding.btnContinue.isEnabled = false
        binding.progressBar.visibility = View.GONE
    }

    override fun onValidateSuccess() {
        binding.etMailPhone.error = null
        binding.btnContinue.isEnabled = true
    }

    override fun onForgotPasswordRequestSuccess(login: String) {

        // A login the mobile validator accepts is routed to SMS verification, anything else to
        // email; an activity that is not an OnUserActionListener receives nothing.
        if (DataValidator.isValidMobile(login)) {
            (activity as? OnUserActionListener)?.onSMSCodeVerificationSent(login)
        } else {

            (activity as? OnUserActionListener)?.onEmailVerificationSent(login)
        }
        // The analytics event is logged only while the fragment is attached to an activity.
        activity?.let {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics.logEvent("forgot_password_restore", null)
        }
     }

    /**
     * Re-enables Continue so the user can retry once connectivity returns.
     */
    override fun noNetwork() {
        val txt = (getString(R.string.no_network_connection))
        Util.showSnackBar(txt, binding.restoreFragmentContainer)
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(errRes: Int) {

        try {
            // The snackbar is shown only while the container is attached, but progress and the
            // button are restored either way.
            if (binding.restoreFragmentContainer.isAttachedToWindow) {
                val txt = (getString(errRes))
                Util.showSnackBar(txt, binding.restoreFragmentContainer)
            }
        } catch (e: Exception) {
            Log.e(TAG, "showError >>> ${e.message}")
        }

        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(text: String) {
        Util.showSnackBar(text, binding.restoreFragmentContainer)
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }
}
