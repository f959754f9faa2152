/*
 * Collects a new password at one step of the restore-password flow and hands it to
 * PasswordInputPresenter. The user id, auth code and login arrive through the fragment arguments
 * in onCreate and are copied into the presenter on every onResume. Each keystroke is sent to the
 * presenter for validation, and the presenter answers through onValidateError or
 * onValidateSuccess, which toggle the continue button. A continue click locks the UI and submits
 * the password. The presenter then either calls showProfile, which forwards the login and password
 * to the host activity, or shows a snackbar through noNetwork or showError, which unlock the UI
 * again.
 */
package com.zenrotia.ui.account.restore.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenrotia.R
import com.zenrotia.databinding.FragmentInputPasswordBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.restore.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class PasswordInputFragment : BaseBindingFragment<FragmentInputPasswordBinding>(FragmentInputPasswordBinding::inflate),
    PasswordInputView {
    /**
     * These defaults hold until onCreate reads the arguments. getString returns null for a missing
     * key, so the string fields are nullable.
     */
    private var mUserId = 0
    private var mAuthCode: String? = ""
    private var mEmailToken: String? = null
    private var mLogin: String? = ""
    /**
     * Set only when the host is RestorePasswordActivity; with any other host, showProfile does
     * nothing.
     */
    private var mOnUserActionListener: OnUserActionListener? = null


    val presenter by viewModel<PasswordInputPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mUserId = requireArguments().getInt(ARG_USER_ID)
            mAuthCode = requireArguments().getString(ARG_AUTH_CODE)
            mLogin = requireArguments().getString(ARG_LOGIN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        // Validation runs on every text change, so the button state always follows the current
        // text.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, s: Int, c: Int, a: Int) {}
            override fun onTextChanged(cs: CharSequence?, s: Int, c: Int, a: Int) {
                presenter.validate(cs.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The button stays disabled until the presenter first reports valid input.
        binding.btnContinue.isEnabled = false
        binding.btnContinue.setOnClickListener { onContinueClick() }
    }

    override fun onResume() {
        super.onResume()
        // These are pushed on each resume so the presenter holds them before any continue click
        // can submit.
        presenter.mUserId = mUserId
        presenter.mAuthCode = mAuthCode
        presenter.mLogin = mLogin
    }

    private fun onContinueClick() {
        val password: String = binding.etPassword.text.toString()
        context?.let { Util.hideSoftKeyboard(it, view) }
        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button blocks duplicate submissions while a request is pending; noNetwork
        // and showError enable it again.
        binding.btnContinue.isEnabled = false

        // A non-empty mEmailToken chooses the email route; a null or empty token falls through to
        // the SMS route.
        if (!mEmailToken.isNullOrEmpty()) {
            presenter.onPasswordEmailChanges(password)
        } else {
            presenter.onPasswordSmsChanges(password)
        }
    }

    override fun onValidateError(resId: Int) {
        binding.tilPassword.error = getString(resId)
        binding.btnContinue.isEnabled = false
    }

    override fun onValidateSuccess() {
        binding.tilPassword.error = null
        binding.btnContinue.isEnabled = true
    }

    override fun showProfile(login: String?, password: String?) {
        mOnUserActionListener?.onChangePasswordSuccess(login, password)
    }

    override fun noNetwork() {
        Util.showSnackBar(
            getString(R.string.no_network_connection),
            binding.passInputContainer,
        )
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(resId: Int) {
        Util.showSnackBar(
            getString(resId),
            binding.passInputContainer,
        )
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(text: String) {
        Util.showSnackBar(
            text,
            binding.passInputContainer,
        )
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RestorePasswordActivity) {
            mOnUserActionListener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with bindView in onViewCreated.
        presenter.unbindView()
    }

    companion object {
        private const val ARG_USER_ID = "id"
        private const val ARG_AUTH_CODE = "authCode"
        private const val ARG_LOGIN = "login"

        /**
         * Stores the values under the same keys that onCreate reads back.
         */
        fun newInstance(
            userId: Int,
            authCode: String?,
            login: String?
        ): PasswordInputFragment {
            val fragment = PasswordInputFragment()
            val args = Bundle()
            args.putInt(ARG_USER_ID, userId)
            args.putString(ARG_AUTH_CODE, authCode)
            args.putString(ARG_LOGIN, login)
            fragment.arguments = args
            return fragment
        }
    }
}
