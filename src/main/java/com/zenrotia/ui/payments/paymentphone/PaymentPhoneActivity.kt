/*
 * Runs the phone-verification step of a payment. It reads an invoice id from the launching intent
 * and shows an InputPhoneFragment whose arguments carry that id. When the VerificationViewCallback
 * reports success, it hands the id back to the caller and closes. Fragments are shown through
 * createAndAddFragment, and successful activity results are passed on to whichever fragment sits
 * in the container.
 */
package com.zenrotia.ui.payments.paymentphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.databinding.ActivityPaymentPhoneBinding
import com.zenrotia.ui.payments.paymentphone.input.InputPhoneFragment
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class PaymentPhoneActivity: BaseBindingActivity<ActivityPaymentPhoneBinding>(ActivityPaymentPhoneBinding::inflate), PaymentPhoneView, VerificationViewCallback {

    companion object {
        const val TAG = "PaymentPhoneActivity"
        const val REQUEST_CODE = 3333
        const val REQUEST_CODE_2 = 3334
    }

    /**
     * Stays 0 when the intent has no "invoice_id" extra, and 0 counts as having no invoice.
     */
    var invoiceId: Long = 0

    override fun phoneWasVerified() {
        // Only a positive id is returned with RESULT_OK; otherwise the activity finishes without
        // setResult, so the caller gets the default cancelled result.
        if (invoiceId > 0) {
            val returnIntent = Intent()
            returnIntent.putExtra("invoice_id", invoiceId)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbarTitle.setOnClickListener { view ->
            onBackPressed()
        }

        binding.toolbarBack.setOnClickListener { view ->
            onBackPressed()
        }

        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))

        init(intent)
    }

    private fun init(data: Intent) {
        invoiceId = data.getLongExtra("invoice_id",0)

        var dataBundle = Bundle()
        dataBundle.putLong("invoice_id", invoiceId)
        createAndAddFragment(InputPhoneFragment::class.java.simpleName, InputPhoneFragment::class.java, dataBundle, false)
    }

    fun createAndAddFragment(fragmentTag: String, clazz: Class<out Fragment>, bundle: Bundle?, backStack: Boolean) {
        try {
            // If a fragment with this tag already exists, nothing is created. After recreation the
            // fragment manager restores its fragments, so running init again does not stack a
            // second InputPhoneFragment.
            if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                val fragment = clazz.newInstance()
                if (bundle != null) fragment.arguments = bundle
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                if (!backStack) {
                    // Clear the back stack before replacing the current fragment
                    val supportFragmentManager = supportFragmentManager
                    // The count is read once, so the loop pops exactly that many entries; with 0
                    // entries the range 0..-1 is empty and nothing is popped.
                    val backStackEntryCount = supportFragmentManager.backStackEntryCount
                    for (i in 0..backStackEntryCount - 1) {
                        supportFragmentManager.popBackStackImmediate()
                    }
                    fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
                    // Replacing, rather than adding, leaves only the new fragment in the
                    // container, with no back-stack entry to return to.
                    fragmentTransaction.replace(R.id.fragment_container, fragment, fragmentTag)
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
                    fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTag)
                    // The tag doubles as the back-stack entry name, so back removes this fragment
                    // and shows the one beneath it.
                    fragmentTransaction.addToBackStack(fragmentTag)
                }
                // Unlike commit, this does not throw once the activity state is saved, but the
                // transaction may be lost if the activity is later restored.
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            // A class that cannot be created reflectively is only logged, so the screen is left
            // without the new fragment.
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped and never reach the fragment.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Only the fragment currently in the container gets the result; fragments hidden
                // beneath it do not.
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back, and the item is still passed to super, whose result
            // is returned.
            onBackPressed()
        }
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

}
