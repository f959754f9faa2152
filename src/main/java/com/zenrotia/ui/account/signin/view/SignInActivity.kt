/*
 * Runs a two-step sign-in screen. It checks a login, which may be an email or a phone number, and
 * a password, then passes them to a sign-in model held by a retained worker fragment and reacts to
 * the model's observer callbacks. Step one either opens TwoStepActivity for a verification code or
 * goes straight to step two. Step two either asks for a verified phone or saves the first returned
 * access token. After that, finishLogin loads company settings, and onSettings either turns away
 * listed manager roles or opens MainActivity.
 */
package com.zenrotia.ui.account.signin.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.databinding.ActivitySignInBinding
import com.zenrotia.ui.account.register.view.RegisterActivity
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.signin.presenter.BasePresenter
import com.zenrotia.ui.account.signin.presenter.SignInModelV3
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.navigateToB2cApp
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.ValidateHelper
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsAnyOfListRole
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.core_ui.extensions.toast

/**
 * Implements SignInObserver so the model can report start, step-one success, step-two success and
 * failure back to this screen. Every success path turns off progress before it decides where to go
 * next.
 */
class SignInActivity : BaseView(), SignInModelV3.SignInObserver {

    /**
     * Holds this same instance, assigned in onCreate, and is used as the context for analytics,
     * dialogs and startActivityForResult.
     */
    private var activity: Activity? = null
    private var mSignInModel: SignInModelV3? = null
    /**
     * Read from the launch intent. onStart shows denyMessage as a toast whenever isDeny is true,
     * so it appears again on every start.
     */
    private var isDeny: Boolean = false
    private var denyMessage: String? = null
    private val appSettingsRepository: AppSettingsRepository by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    /**
     * Filled from step two's result. setAuth reads only its first element.
     */
    private var oAuth2RespModel: ArrayList<OAuth2RespModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode through AppCompat's process-wide default before the layout is used.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        activity = this
        val intent = intent
        isDeny = intent.getBooleanExtra("isDeny", false)
        denyMessage = intent.getStringExtra("denyMessage")

        var fragmentSignIn: SignInWorkerFragment? = null
        val fm = supportFragmentManager
        // Reuses the worker fragment by tag after a configuration change, so the same model and
        // any sign-in still running carry over. A new fragment is added only when none is found.
        fragmentSignIn = fm.findFragmentByTag(TAG_WORKER) as SignInWorkerFragment?

        if (fragmentSignIn != null) {
            mSignInModel = fragmentSignIn.signInModel
        } else {
            fragmentSignIn = SignInWorkerFragment()
            fm.beginTransaction().add(fragmentSignIn, TAG_WORKER).commit()
            mSignInModel = fragmentSignIn.signInModel
        }
        // Paired with unregisterObserver in onDestroy so the model never calls back into a
        // destroyed instance.
        mSignInModel?.registerObserver(this)

        // Prefills the field with the raw text that submitClick saved on the last valid attempt.
        binding.teUsername.setText(appSettingsRepository.getLastLogin())
        binding.teUsername.setInputTypeForXiaomi()

        binding.tvGoTo.text = getString(R.string.want_buy_on_label) + " Prom.ua"
        binding.tvRegister.paintFlags =
            binding.tvRegister.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvForgotPassword.paintFlags =
            binding.tvForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        this.activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("login_page", null)
        }

        binding.tvRegister.setOnClickListener {
            try {
                val intent = Intent(this, RegisterActivity::class.java)
                // Strips leading whitespace and then trims any characters up to and including
                // space from both ends before passing the text to registration.
                intent.putExtra(
                    "field",
                    binding.teUsername.text?.toString()?.replace(Regex("^\\s+"), "")?.trim { it <= ' ' }
                )
                startActivity(intent)
                this.activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("login_page_shop_registration", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "tv_register?.setOnClickListener >>> " + e.message)
            }
        }

        binding.teUsername?.floatingLabelText = activity?.getString(R.string.prompt_email)
        binding.teUsername?.hint = activity?.getString(R.string.prompt_email)
        binding.teUsername?.setFloatingLabel(2)

        binding.svMain.setPadding(0, 0, 0, 50.dp)
        binding.llGoTo.visibility = View.VISIBLE
        binding.llGoTo.setOnClickListener {
            navigateToB2cApp()
            activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent("login_page_want_to_buy", null)
            }
        }

        activity?.let {
            with(it) {
                window?.let { window ->
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // Setting statusBarColor only takes effect with
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is why the flag is added first.
                    window.statusBarColor =
                        this@SignInActivity.getCompatColor(R.color.colorPrimary)
                }
            }
        }

        binding.btnSubmit.setOnClickListener { submitClick() }
        binding.tvForgotPassword.setOnClickListener { forgotPasswordClick() }
    }

    /**
     * Stores the last login before normalizing, so the saved value keeps the user's own
     * formatting. For a phone login, every plus is removed and one is prepended. If isPhoneValid
     * accepts them, "380501234567" and "+380501234567" both become "+380501234567".
     */
    private fun submitClick() {
        hideKeyboard()
        if (isValidate()) {
            appSettingsRepository
                .saveLastLogin(binding.teUsername.text?.toString())

            val login = binding.teUsername.text?.toString()?.let {
                if (ValidateHelper.isPhoneValid(binding.teUsername.text?.toString())) {
                    "+" + it.replace("+", "")
                } else {
                    it
                }
            }
            mSignInModel?.signIn(
                login?.toString(),
                binding.etPassword.text?.toString()
            )
        }
    }

    /**
     * Passes the current login text on to password restore. onActivityResult handles only
     * TWOSTEPAUTH, so a result for this request code is ignored here.
     */
    private fun forgotPasswordClick() {
        hideKeyboard()
        val intent = Intent(this.activity, RestorePasswordActivity::class.java)
        intent.putExtra("login", binding.teUsername.text?.toString())
        activity?.startActivityForResult(intent, 888)
        this.activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("login_page_forgot_password", null)
        }
    }

    /**
     * Returns false and focuses the last failing field. Password is checked before login, so when
     * both fail, focus ends on the username field. An exception during the checks is logged, and
     * the flags set before it still decide the result.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null
        var login = ""

        binding.teUsername.error = null
        binding.tilPassword.error = null

        try {
            // Writes the trimmed username back into the field, so the checks below and submitClick
            // read the cleaned text.
            binding.teUsername.setText(
                binding.teUsername.text?.toString()?.replace(Regex("^\\s+"), "")?.trim { it <= ' ' }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            login = binding.teUsername.text.toString()
            val pass = binding.etPassword.text.toString()

            if (TextUtils.isEmpty(pass)) {
                binding.tilPassword.error =
                    getString(R.string.error_field_required)
                focusView = binding.etPassword
                cancel = true
            } else if (pass.length < 3) {
                binding.tilPassword.error =
                    getString(R.string.error_invalid_password)
                focusView = binding.etPassword
                cancel = true
            }
            if (TextUtils.isEmpty(login)) {
                binding.teUsername.error =
                    getString(R.string.error_field_required)
                focusView = binding.teUsername
                cancel = true
            } else if (!validateUserName(login)) {
                binding.teUsername.error =
                    getString(R.string.error_invalid_email)
                focusView = binding.teUsername
                cancel = true
            }
        } catch (e: Exception) {
            Log.e(TAG, "isValidate >>> " + e.message)
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }

    /**
     * True when the text passes either the email check or the phone check. The counter only
     * tallies matches, so any count above zero passes.
     */
    private fun validateUserName(user: String): Boolean {
        var valid = 0
        if (ValidateHelper.isEmailValid(user!!)) {
            valid++
        }

        if (ValidateHelper.isPhoneValid(user)) {
            valid++
        }

        return valid > 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on every destroy, but stops the sign-in only when the activity is finishing.
        // A rotation therefore leaves the request running in the retained model for the recreated
        // screen to pick up.
        mSignInModel?.unregisterObserver(this)
        if (isFinishing) mSignInModel?.stopSignIn()
    }

    override fun onStart() {
        super.onStart()

        if (isDeny)
            denyMessage?.let { toast(it) }
    }

    /**
     * Exposes the sign-in model to BaseView as its presenter.
     */
    override fun getPresenter(): BasePresenter? = mSignInModel

    override fun onSignInStarted() {
        Log.i(TAG, "onSignInStarted")
        showProgress(true)
    }

    /**
     * Rebuilds the login with the same phone normalization as submitClick, from the field's
     * current text. When the result asks for a verification-code popup, it opens TwoStepActivity
     * with phone not required, passing the login, the account phone from the result and the
     * password. Otherwise it calls step two directly with an empty third argument.
     */
    override fun onStepOneSucceeded(signInRes: SignInRes?) {
        showProgress(false)
        Log.i(TAG, "onStepOneSucceeded >>> $signInRes")
        val login = binding.teUsername.text?.toString()?.let {
            if (ValidateHelper.isPhoneValid(binding.teUsername.text?.toString())) {
                "+" + it.replace("+", "")
            } else {
                it
            }
        }
        if (signInRes?.isShowVerificationCodePopup == true) {
            val intent = Intent(this, TwoStepActivity::class.java)
            intent.putExtra("IS_PHONE_REQUIRED", false)
            intent.putExtra("EMAIL_KEY", login?.toString())
            intent.putExtra("ACCOUNT_PHONE_KEY", signInRes.phone)
            intent.putExtra("PASSWORD_KEY", binding.etPassword.text?.toString())
            startActivityForResult(intent, TWOSTEPAUTH)
        } else {
            mSignInModel?.signInStepTwo(
                login?.toString(),
                binding.etPassword.text?.toString(),
                ""
            )
        }
    }

    /**
     * With the verified-phone flag set, it saves the token through setAuth(false) without
     * finishing, then opens TwoStepActivity with phone required. With a non-null result and no
     * flag, setAuth(true) saves the token and finishes login. A null result only hides progress.
     */
    override fun onStepTwoSucceeded(signInRes: SignInRes?) {
        showProgress(false)
        Log.i(TAG, "onStepTwoSucceeded >>> $signInRes")

        val login = binding.teUsername.text?.toString()?.let {
            if (ValidateHelper.isPhoneValid(binding.teUsername.text?.toString())) {
                "+" + it.replace("+", "")
            } else {
                it
            }
        }
        if (signInRes?.isShowVerifiedPhonePopup == true) {
            oAuth2RespModel = signInRes.result
            setAuth(false)
            val intent = Intent(this, TwoStepActivity::class.java)
            intent.putExtra("IS_PHONE_REQUIRED", true)
            intent.putExtra("EMAIL_KEY", login?.toString())
            intent.putExtra("PASSWORD_KEY", binding.etPassword.text?.toString())
            startActivityForResult(intent, TWOSTEPAUTH)
        } else if (signInRes?.result != null) {
            oAuth2RespModel = signInRes.result
            setAuth(true)
        }
    }

    /**
     * Looks only at the first entry. A token is saved only when both accessToken and company_id
     * are present, and login finishes only when isNeedToLogin is true. The error
     * "user_without_company" opens the wrong-app dialog, and any other error shows its explanation
     * if one exists. An empty list, or an entry with neither a token nor an error, does nothing.
     */
    private fun setAuth(isNeedToLogin: Boolean) {
        oAuth2RespModel?.let {
            if (it.size > 0) {
                val respModel = it[0]

                if (respModel.accessToken != null && respModel.company_id != null) {
                    companySettingsRepository.saveAccessToken(respModel.accessToken)
                    if (isNeedToLogin) {
                        finishLogin()
                    }
                } else if (respModel.error != null) {
                    showProgress(false)
                    if ("user_without_company" == respModel.error) {
                        showWrongAppDialog()
                    } else if (respModel.explanation != null) {
                        toast(respModel.explanation!!)
                    }
                }
            }
        }
    }

    /**
     * Prefers explanation over reason. If both are null, no dialog appears, but progress is still
     * turned off. finishLogin also reports settings-load errors through this method.
     */
    override fun onSignInFailed(errorSignIn: ErrorSignIn?) {
        Log.i(TAG, "onSignInFailed")
        showProgress(false)
        try {
            when {
                errorSignIn?.explanation != null -> {
                    DialogHelper.ShowErrorDialog(errorSignIn.explanation, activity)
                }
                errorSignIn?.reason != null -> {
                    DialogHelper.ShowErrorDialog(errorSignIn.reason, activity)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onSignInFailed >>> ${e.message}")
        }
    }

    /**
     * Sets the analytics user id from the given settings. The role check reads the repository's
     * stored settings, not the parameter. A user with a denied role gets the token cleared and a
     * snackbar and stays on this screen; anyone else goes to MainActivity and this activity
     * finishes. Null settings show a generic try-later error.
     */
    private fun onSettings(settingsModel: CompanySettings?) {
        if (settingsModel != null) {
            with(this) {
                FirebaseAnalytics.getInstance(this).setUserId(settingsModel.companyId.toString())
                val denyRoles =
                    listOf(UserRole.CONTENT_MANAGER, UserRole.SEO_MANAGER, UserRole.PRO_SALE_MANAGER)
                if (companySettingsRepository.companySettings().isContainsAnyOfListRole(denyRoles)) {
                    companySettingsRepository.saveAccessToken(null)
                    Snackbar.make(binding.rlRoot, getString(R.string.access_deny_manager), Snackbar.LENGTH_SHORT).show()
                    showProgress(false)
                } else {
                    try {
                        val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                        activity?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("login", bundle)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }

                    startActivity(Intent(this, MainActivity::class.java))
                    overrideActivityTransitionCompat(0, R.anim.push_down_in, R.anim.push_down_out, 0)
                    finish()
                }
            }
        } else {
            DialogHelper.ShowErrorDialog(getString(R.string.error_auth_try_later), activity)
        }
    }

    /**
     * Disables both inputs and the button while a request runs, and swaps the button label for the
     * progress view. Hiding progress restores the sign-in label.
     */
    private fun showProgress(show: Boolean) {
        with(binding) {
            teUsername.isEnabled = !show
            etPassword.isEnabled = !show
            btnSubmit.isEnabled = !show
            viewProgress.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                btnSubmit.text = ""
            } else {
                btnSubmit.setText(R.string.action_sign_in_register)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the settings load is cancelled if the activity is destroyed. On
     * failure, the mapped error's title is used as the message, or its description when the title
     * resolves to an empty string, and the message goes through onSignInFailed.
     */
    private fun finishLogin() {
        lifecycleScope.launch {
            when (val result = companySettingsRepository.loadCompanySettingsAndSaveToStorage()) {
                is Either.Failure -> {
                    val error = mapNetworkErrorToDomainError(result.error)
                        .mapToDefaultPromError()
                    var errorMessage: String = getString(error.title)
                    if (errorMessage.isEmpty()) {
                        errorMessage = getString(error.description)
                    }
                    onSignInFailed(ErrorSignIn(false, errorMessage))
                }
                is Either.Success -> {
                    onSettings(companySettingsRepository.companySettings())
                }
            }
        }
    }

    /**
     * Reacts only to RESULT_OK for TWOSTEPAUTH. A returned SignInRes goes back through
     * onStepTwoSucceeded, which may open the phone screen again if its flag is still set. Without
     * one, finishLogin loads settings using whatever token the repository holds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == TWOSTEPAUTH) {
            if (data != null && data.getParcelableExtra<SignInRes>("signInRes") != null) {
                onStepTwoSucceeded(data.getParcelableExtra("signInRes"))
            } else {
                finishLogin()
            }
        }
    }

    /**
     * The single positive button sends the user to the buyer app and dismisses the dialog. Its
     * label is uppercased with Locale.ROOT so the result doesn't depend on the device locale.
     */
    private fun showWrongAppDialog() {
        val errorMessage = getString(R.string.user_without_company_label)
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.attention_title)
            .setMessage(errorMessage)
            .setPositiveButton("Prom.ua".uppercase(Locale.ROOT)
            ) { di, _ ->
                navigateToB2cApp()
                di.cancel()
            }
            .create()
            .show()
    }

    /**
     * TWOSTEPAUTH is the request code shared by both TwoStepActivity launches and the check in
     * onActivityResult. TAG_WORKER is the key used to find the retained worker fragment again
     * after recreation.
     */
    companion object {
        private val TAG_WORKER = "TAG_WORKER_SIGN_IN"
        private val TAG = SignInActivity::class.java.simpleName
        private const val TWOSTEPAUTH = 11111
    }
}
