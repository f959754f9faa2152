/*
 * Screen shown after a payment method fails, letting the user go back or choose another way to
 * pay. It reads an InvoiceModel from the launching intent's "invoiceModel" extra. The "another
 * way" button returns that invoice as a RESULT_OK result under the same key. Errors and lost
 * network are shown as a toast or snackbar, while the progress callbacks do nothing.
 */
package com.zenrotia.ui.payments.another_pay_way

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.databinding.ActivityErrorPayWayBinding
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class ErrorPayWayDialogActivity :
    BaseBindingActivity<ActivityErrorPayWayBinding>(ActivityErrorPayWayBinding::inflate),
    ErrorPayWayView {

    private var invoiceModel : InvoiceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // The up arrow is off, and back is handled by the toolbarTitle and toolbarBack views
        // instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding.toolbarTitle.setOnClickListener { onBackPressed() }

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        val intent = intent
        init(intent)
    }

    private fun init(intent: Intent) {

        invoiceModel = intent.getParcelableExtra("invoiceModel")

        // With no invoice, the screen finishes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        binding.btnAnotherWayPay.setOnClickListener {
            invoiceModel?.let {
                val intent = Intent().apply {
                    putExtra("invoiceModel", invoiceModel)
                }
                setResult(RESULT_OK, intent)

            }
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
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

    override fun hideProgress() {
    }

    override fun showProgress() {
    }

    companion object {

        const val TAG = "ErrorPayWayDialog"
        const val REQUEST_ID = 3335

    }
}
