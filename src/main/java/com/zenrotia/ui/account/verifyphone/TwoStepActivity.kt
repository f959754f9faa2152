/*
 * Hosts the two-step phone verification flow. The launching intent decides whether the user first
 * enters a phone number or goes straight to entering the SMS code, and that fragment fills the
 * container. Fragments report back through the view callbacks, which show progress and errors.
 * Once the phone is verified, the callbacks return the phone or the sign-in response as RESULT_OK
 * and close the activity, and activity results are forwarded to the current fragment.
 */
package com.zenrotia.ui.account.verifyphone

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityAccountPhoneBinding
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.verifyphone.input.AccountPhoneFragment
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class TwoStepActivity : BaseBindingActivity<ActivityAccountPhoneBinding>(ActivityAccountPhoneBinding::inflate),
    TwoStepView, VerificationViewCallback {

    private var isPhoneRequired: Boolean = true
    private var email: String = ""
    private var password: String = ""
    private var accountPhone: String = ""

    /**
     * Puts the verified phone under TAG_PHONE_RESULT. The analytics event is still logged because
     * finish only schedules the activity's end.
     */
    override fun phoneWasVerified(phone: String) {
        val data = Intent()
        data.putExtra(TAG_PHONE_RESULT, phone)

        setResult(RESULT_OK, data)
        finish()

        FirebaseAnalytics.getInstance(this).logEvent("login_page_2fa", null)
    }

    /**
     * Same flow as the phone variant, but the result carries the sign-in response under the
     * literal key "signInRes" rather than a companion constant.
     */
    override fun phoneWasVerified(signInRes: SignInRes) {
        val data = Intent()
        data.putExtra("signInRes", signInRes)

        setResult(RESULT_OK, data)
        finish()

        FirebaseAnalytics.getInstance(this).logEvent("login_page_2fa", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // The action-bar up button is disabled, so the custom toolbar's title and back views both
        // act as back.
        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        init(intent)
    }

    private fun init(intent: Intent) {
        // Missing extras fall back to true and empty strings, so a bare intent opens phone entry
        // with empty credentials.
        isPhoneRequired = intent.getBooleanExtra(IS_PHONE_REQUIRED, true)
        email = intent.getStringExtra(EMAIL_KEY) ?: ""
        password = intent.getStringExtra(PASSWORD_KEY) ?: ""
        accountPhone = intent.getStringExtra(ACCOUNT_PHONE_KEY) ?: ""
        val bundle = Bundle()

        if (isPhoneRequired) {
            bundle.putString("email_key", email)
            bundle.putString("password_key", password)

            createAndAddFragment(
                AccountPhoneFragment::class.java.simpleName,
                AccountPhoneFragment::class.java,
                bundle,
                false
            )
        } else {
            // The SMS branch also passes accountPhone. Bundle keys are lowercase literals, unlike
            // the uppercase intent keys in the companion.
            bundle.putString("email_key", email)
            bundle.putString("password_key", password)
            bundle.putString("account_phone_key", accountPhone)

            createAndAddFragment(
                AccountInputSmsTokenFragment::class.java.simpleName,
                AccountInputSmsTokenFragment::class.java,
                bundle,
                false
            )
        }
    }

    /**
     * Does nothing when a fragment with this tag already exists, for example one restored after
     * recreation. Without the back stack it pops every entry and then replaces; with it, it adds
     * on top under the tag. Reflection failures are logged and no fragment is shown.
     */
    fun createAndAddFragment(tag: String, cls: Class<out Fragment>, b: Bundle?, addToBackStack: Boolean) {
        try {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val f = cls.newInstance()
                if (b != null) {
                    f!!.arguments = b
                }
                val transaction = supportFragmentManager.beginTransaction()
                if (!addToBackStack) {
                    // The count is read once, so the loop pops exactly that many entries, each one
                    // immediately.
                    val countFragStack = supportFragmentManager.backStackEntryCount
                    for (i in 0 until countFragStack) {
                        supportFragmentManager.popBackStackImmediate()
                    }
                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left,
                        0,
                        0,
                        R.anim.anim_slide_out_right
                    )
                    transaction.replace(R.id.fragment_container, f, tag)
                } else {
                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left,
                        0,
                        0,
                        R.anim.anim_slide_out_right
                    )
                    transaction.add(R.id.fragment_container, f, tag)
                    transaction.addToBackStack(tag)
                }
                // Allowing state loss lets the commit go through even after the state is saved,
                // but the change may be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> ${e.message}")
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> ${e.message}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results with data are passed on, and only to the fragment in the
        // container. Its exceptions are logged, not rethrown.
        if (resultCode == RESULT_OK && data != null) {
            try {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (ex: Exception) {
                Log.e(TAG, "onActivityResult >>> $ex")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home triggers back, and the superclass still supplies the return value.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    companion object {
        const val TAG_PHONE_RESULT: String = "TAG_PHONE_RESULT"
        const val IS_PHONE_REQUIRED: String = "IS_PHONE_REQUIRED"
        const val TWO_STEP_AUTH_ACTIVITY: Int = 1112
        const val TAG = "TwoStepActivity"
        const val EMAIL_KEY: String = "EMAIL_KEY"
        const val PASSWORD_KEY: String = "PASSWORD_KEY"
        const val ACCOUNT_PHONE_KEY: String = "ACCOUNT_PHONE_KEY"
    }
}
