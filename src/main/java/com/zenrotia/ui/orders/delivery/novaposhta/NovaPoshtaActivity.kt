/*
 * Shows the Nova Poshta delivery screen for one order. It reads the order and delivery option from
 * the launching intent, then fills the single fragment container with one of two fragments: one
 * that shows an existing declaration, or one that creates or edits it. Both paths build an
 * argument Bundle and pass it to createAndAddFragment, which clears the back stack and replaces
 * the container content. Results with RESULT_OK are passed on to the fragment in the container.
 * Back navigation finishes the activity unless the back stack holds more than one entry.
 */
package com.zenrotia.ui.orders.delivery.novaposhta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.databinding.ActivityNovaPoshtaBinding
import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNFragment
import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNFragment
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class NovaPoshtaActivity :
    BaseBindingActivity<ActivityNovaPoshtaBinding>(ActivityNovaPoshtaBinding::inflate),
    NovaPoshtaView {

    /**
     * Both are read from intent extras in init and stay null when the matching extra is missing.
     */
    var deliveryOptionModel: DeliveryOptionModel? = null
    var orderInfoModel: OrderInfoModel? = null

    /**
     * Stays "" when orderInfoModel is null, so init then picks the input fragment.
     */
    var declarationId: String? = ""
    var deliveryServiceSignature: String? = ""

    /**
     * The order's value can be null, so init resets it to false after copying it.
     */
    var hasOrderPromPayPromoFreeDelivery: Boolean? = false

    /**
     * Defaults to true when the launching intent does not carry this extra.
     */
    var isCanAddOrInputENNP: Boolean? = true

    companion object {
        const val TAG = "NovaPoshtaActivity"
        const val REQUEST_ID = 4000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0f
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        // Resizes the window when the soft keyboard opens, so the input fields stay visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))

        // Runs last, after the toolbar and keyboard setup, and commits the first fragment.
        init(intent)
    }

    private fun init(intent: Intent) {
        this.deliveryOptionModel =
            intent.getParcelableExtra("deliveryOptionModel")
        this.orderInfoModel =
            intent.getParcelableExtra("orderInfoModel")
        this.isCanAddOrInputENNP =
            intent.getBooleanExtra("isCanAddOrInputENNP", true)

        this.orderInfoModel?.let {
            this.declarationId = it.declaration_id
            this.deliveryServiceSignature = it.delivery_service_signature

            this.hasOrderPromPayPromoFreeDelivery = it.has_order_prom_pay_promo_free_delivery
        }

        if (this.hasOrderPromPayPromoFreeDelivery == null) {
            this.hasOrderPromPayPromoFreeDelivery = false
        }

        // Both values must be non-empty: declarationId "123" with signature "" still opens the
        // input fragment.
        if (!this.declarationId.isNullOrEmpty() && !this.deliveryServiceSignature.isNullOrEmpty()) {
            setShowTTN()
        } else {
            setInputTTN()
        }
    }

    private fun setShowTTN() {
        val bundle = Bundle()
        bundle.putString("declaration_id", this.declarationId)
        bundle.putString("delivery_service_signature", this.deliveryServiceSignature)
        bundle.putString("source", "prom_ua")
        // This method runs only when declarationId is non-empty, which needs orderInfoModel to be
        // non-null, so the string is the real id and not "null".
        bundle.putString("order_id", this.orderInfoModel?.order_id.toString())
        bundle.putParcelable(
            "delivery_info",
            this.orderInfoModel?.delivery_info
        )
        // The flag is copied straight from the order, not from the normalized field, and is left
        // out when there is no order.
        this.orderInfoModel?.let {
            bundle.putBoolean(
                "hasOrderPromPayPromoFreeDelivery",
                it.has_order_prom_pay_promo_free_delivery
            )
        }
        createAndAddFragment(
            ShowTTNFragment::class.java.simpleName,
            ShowTTNFragment::class.java,
            bundle,
            addToBackStack = false
        )
    }

    /**
     * Public, and defaults to false; passing null leaves "isEditEN" out of the arguments.
     */
    fun setInputTTN(isEditEN: Boolean? = false) {
        val bundle = Bundle()
        bundle.putString("declaration_id", this.declarationId)
        bundle.putString("delivery_service_signature", this.deliveryServiceSignature)
        bundle.putParcelable("orderInfoModel", this.orderInfoModel)
        bundle.putParcelable("deliveryOptionModel", this.deliveryOptionModel)
        isEditEN?.let {
            bundle.putBoolean("isEditEN", it)
        }
        createAndAddFragment(
            InputCreateTTNFragment::class.java.simpleName,
            InputCreateTTNFragment::class.java,
            bundle,
            addToBackStack = false
        )
    }

    /**
     * Results that are cancelled or have no data are dropped and never reach the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Forward the result to the fragment currently shown in the container
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }
        }
    }

    /**
     * Does nothing when the fragment manager already has a fragment under tag; every shown caller
     * passes addToBackStack = false.
     */
    fun createAndAddFragment(
        tag: String,
        cls: Class<out Fragment>,
        b: Bundle?,
        addToBackStack: Boolean
    ) {
        try {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                // Reflection needs a public no-argument constructor; only InstantiationException
                // and IllegalAccessException are caught below.
                val fragment = cls.newInstance()
                if (b != null) {
                    fragment.arguments = b
                }
                val transaction = supportFragmentManager.beginTransaction()
                if (!addToBackStack) {
                    // Clear the back stack and replace the current fragment
                    val fm = supportFragmentManager
                    val count = fm.backStackEntryCount
                    // Pops one entry per loop, synchronously, so the replace below starts from an
                    // empty back stack.
                    for (i in 0 until count) {
                        fm.popBackStackImmediate()
                    }
                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right
                    )
                    transaction.replace(R.id.fragment_container, fragment)
                } else {
                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right
                    )
                    transaction.add(R.id.fragment_container, fragment)
                    transaction.addToBackStack(tag)
                }
                // Commits at once, even after state is saved, so the fragment is in place before
                // this method returns.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        }
    }

    override fun onBackPressed() {
        try {
            hideKeyboard()
            // Both shown callers replace without a back stack, so the count stays at 0 and back
            // finishes the activity.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
                // Set right after finish() so the slide-out animation is used for the exit.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> " + e.message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is hidden in onCreate, but a home event is still treated as back, and super
        // runs either way.
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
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

    /**
     * Both progress callbacks are empty, so no loading indicator is shown.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }
}
