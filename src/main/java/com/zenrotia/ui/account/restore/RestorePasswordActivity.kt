/*
 * Runs the password restore flow by swapping screens in one container view. It opens on
 * RestorePasswordFragment with the login from the intent extras, and the fragments then call back
 * through OnUserActionListener to move on to SMS verification, email verification, account choice
 * or new password input. A deep link with an auth code skips straight to password input. mLogin is
 * shared across these steps: callbacks update it and later screens are built from it.
 */
package com.zenrotia.ui.account.restore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.databinding.ActivityRestorePasswordBinding
import com.zenrotia.ui.account.restore.email.EmailVerificationFragment
import com.zenrotia.ui.account.restore.main.RestorePasswordFragment
import com.zenrotia.ui.account.restore.multiaccount.ChooseAccountFragment
import com.zenrotia.ui.account.restore.password.PasswordInputFragment
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhoneFragment
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.KeyboardUtil
import java.util.ArrayList
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class RestorePasswordActivity :
    BaseBindingActivity<ActivityRestorePasswordBinding>(ActivityRestorePasswordBinding::inflate),
    RestorePasswordView, OnUserActionListener {

    /**
     * Starts empty, is set from the extras and is then overwritten by each verification callback.
     */
    private var mLogin: String? = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        val extra = intent.extras
        if (extra != null && extra.containsKey(ARG_PARAM_LOGIN))
            mLogin = extra.getString(ARG_PARAM_LOGIN)

        // Only on first creation: after recreation the fragment manager restores the current
        // screen, so adding again would replace it. Passing true for parentBackStack keeps this
        // first screen off the back stack.
        if (savedInstanceState == null) addFragment(RestorePasswordFragment.newInstance(mLogin ?: ""), true, true)

        // A deep link carries the auth code after the last '='
        val intentDataString = intent.dataString
        if (intentDataString != null && savedInstanceState == null) {
            // Takes everything after the last '='. With no '=', lastIndexOf gives -1, so the whole
            // string is used. A link ending in code=abc gives abc, passed on with userId -1, and a
            // link ending in '=' gives an empty code that is ignored.
            val authCode = intentDataString.substring(intentDataString.lastIndexOf('=') + 1,
                intentDataString.length)
            if (authCode.isNotEmpty()) {
                onChoosePassword(-1, authCode, mLogin)
            }
        }

        KeyboardUtil(this, findViewById(android.R.id.content))
    }

    public override fun showSMSVerificationCodeView() {
        addFragment(SMSVerificationPhoneFragment.newInstance(mLogin!!), true, false)
    }

    override fun showEmailVerificationView(login: String) {
        addFragment(EmailVerificationFragment.newInstance(login), true, false)
        mLogin = login
    }

    public override fun onSuccess(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun showRestorePasswordView() {
    }

    /**
     * Always replaces what is in the container. If parentBackStack is true, the transaction stays
     * off the back stack. If it is false, the transaction is recorded so that Back returns to the
     * previous screen.
     */
    private fun addFragment(fragment: Fragment, withAnimation: Boolean, parentBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()

        if (withAnimation) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        }

        transaction.replace(R.id.container, fragment, fragment.tag)

        if (!parentBackStack) {
            transaction.addToBackStack(fragment.tag)
        }

        // Allows committing after state has been saved, at the cost that the change can be lost if
        // the activity is then recreated.
        transaction.commitAllowingStateLoss()
    }

    override fun noNetwork() {
        val str = getString(R.string.no_network_connection)
        Util.showSnackBar(str, binding.container)
    }

    public override fun showError(resId: Int) {
        val str = getString(resId)
        Util.showSnackBar(str, binding.container)
    }

    override fun showError(text: String) {
        Util.showSnackBar(text, binding.container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow acts like Back: it pops the last stacked screen or closes the
            // activity.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val ARG_PARAM_LOGIN = "login"
    }

    override fun onSMSCodeVerificationSent(phone: String) {
        mLogin = phone
        showSMSVerificationCodeView()
    }

    override fun onEmailVerificationSent(login: String) {
        mLogin = login
        showEmailVerificationView(login)
    }

    override fun onEmailChooseDialog() {
        showMailChooserDialog()
    }

    override fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>) {
        val fragment = ChooseAccountFragment.newInstance(smsTokenVerificationUserModels)
        addFragment(fragment, true, false)
    }

    override fun onChangePasswordSuccess(login: String?, password: String?) {
        finish()
    }

    override fun onChoosePassword(userId: Int, authCode: String, login: String?) {
        addFragment(PasswordInputFragment.newInstance(userId, authCode, login), true, false)
    }

    private fun showMailChooserDialog() {
        try {
            // Opens the launcher of an email app. When none exists, the start throws and the catch
            // shows the no-clients message instead.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            showError(R.string.not_exist_email_clients)
        }

    }
}
