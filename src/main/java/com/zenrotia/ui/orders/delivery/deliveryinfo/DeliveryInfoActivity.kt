/*
 * Shows delivery details for an order by hosting DeliveryInfoFragment in a single container.
 * onCreate reads the delivery option, the order info and an input flag from the launching intent.
 * init copies a few order fields into properties, and setShowTTN packs them into the fragment's
 * arguments. The public setInputTTN hands the order and option to DynamicDeliveryActivity and
 * closes this screen. Successful activity results go on to the fragment in the container, and back
 * navigation pops fragments before finishing.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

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
import com.zenrotia.databinding.ActivityDeliveryInfoBinding
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class DeliveryInfoActivity : BaseBindingActivity<ActivityDeliveryInfoBinding>(ActivityDeliveryInfoBinding::inflate), DeliveryInfoView{

    companion object {
        const val REQUEST_ID = 4000
        const val TAG = "DeliveryInfoActivity"
    }

    var deliveryOptionModel: DeliveryOptionModel? = null
    var orderInfoModel: OrderInfoModel? = null
    var declaration_id: String? = ""
    var delivery_service_signature: String? = ""
    /**
     * This can become null when copied from the order model, so init resets it to false
     * afterwards.
     */
    var has_order_prom_pay_promo_free_delivery: Boolean? = false
    /**
     * Read from the intent, and defaults to true when the extra is absent.
     */
    var isCanAddOrInputENNP: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setElevation(0f)
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))
        val intent = intent
        init(intent)
    }

    /**
     * Fields must be filled before setShowTTN runs, because it reads them when building the
     * fragment arguments.
     */
    private fun init(intent: Intent) {
        deliveryOptionModel = intent.getParcelableExtra("deliveryOptionModel")
        orderInfoModel = intent.getParcelableExtra("orderInfoModel")
        isCanAddOrInputENNP = intent.getBooleanExtra("isCanAddOrInputENNP", true)

        // With no order model, declaration_id and delivery_service_signature keep their
        // empty-string defaults.
        orderInfoModel?.let {
            declaration_id = orderInfoModel?.declaration_id
            delivery_service_signature = orderInfoModel?.delivery_service_signature
            has_order_prom_pay_promo_free_delivery =
                orderInfoModel?.has_order_prom_pay_promo_free_delivery
        }
        if (has_order_prom_pay_promo_free_delivery == null) {
            has_order_prom_pay_promo_free_delivery = false
        }
        setShowTTN()
    }


    private fun setShowTTN() {
        val bundle = Bundle()
        bundle.putString("declaration_id", declaration_id)
        bundle.putString("delivery_service_signature", delivery_service_signature)
        bundle.putString("source", "prom_ua")
        // toString on a nullable value yields the text "null" when the order model or its id is
        // missing, rather than throwing.
        bundle.putString("order_id", orderInfoModel?.order_id.toString())
        bundle.putParcelable("delivery_info", orderInfoModel?.delivery_info)
        // The free-delivery key is written only when an order exists, so the fragment then gets no
        // entry for it.
        orderInfoModel?.let {
            bundle.putBoolean(
                "hasOrderPromPayPromoFreeDelivery", orderInfoModel!!.has_order_prom_pay_promo_free_delivery
            )
        }
        // Passing false clears any back stack and replaces the container, so this fragment becomes
        // the root and is not counted as a back stack entry.
        createAndAddFragment(
            DeliveryInfoFragment::class.java.simpleName, DeliveryInfoFragment::class.java, bundle, false
        )
    }

    fun setInputTTN(isEditEN: Boolean? = false) {
        // A positive option id wins; otherwise the order's own option id is used. For example, an
        // option id of 0 with an order option id of 7 passes 7. Both models must be non-null here.
        val delivery_oprion_id: Int = if (deliveryOptionModel!!.id > 0) {
            deliveryOptionModel!!.id.toInt()
        } else {
            orderInfoModel!!.delivery_option_id.toInt()
        }
        DynamicDeliveryActivity.start(
            this,
            orderInfoModel?.order_id!!.toInt(),
            delivery_oprion_id,
            orderInfoModel,
            deliveryOptionModel,
            isEditEN
        )
        // Finishing removes this screen from the task, so going back from the next screen skips
        // it.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data reach the fragment, which is looked up by its container
        // id rather than its tag.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }
        }
    }

    /**
     * Nothing happens if a fragment with this tag already exists, so repeated calls never stack
     * duplicates.
     */
    fun createAndAddFragment(
        tag: String,
        cls: Class<out Fragment?>,
        b: Bundle?,
        addToBackStack: Boolean
    ) {
        try {
            var fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = cls.newInstance()
                if (b != null) {
                    fragment.arguments = b
                }
                val ft = supportFragmentManager.beginTransaction()
                if (!addToBackStack) {
                    // Each entry is popped synchronously, so the replace below starts from an
                    // empty back stack.
                    val count = supportFragmentManager.backStackEntryCount
                    for (i in 0 until count) {
                        supportFragmentManager.popBackStackImmediate()
                    }
                    ft.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right
                    )
                    ft.replace(R.id.fragment_container, fragment)
                } else {
                    ft.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right
                    )
                    ft.add(R.id.fragment_container, fragment)
                    ft.addToBackStack(tag)
                }
                // Committing now makes the fragment attached before this method returns, and
                // allowing state loss avoids an exception after the state has been saved.
                ft.commitNowAllowingStateLoss()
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
            // The root fragment is not on the back stack, so with 0 or 1 entries the activity
            // finishes instead of popping.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
                // Called right after finish so that these animations apply to this activity's
                // exit.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right
                )
                super.onBackPressed()
            }
        } catch (ex: java.lang.Exception) {
            Log.e(TAG, "onBackPressed >>> " + ex.message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    /**
     * Both error overloads show the message as a toast.
     */
    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }
}
