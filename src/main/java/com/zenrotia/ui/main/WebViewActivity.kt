/*
 * Shows a web page in a WebView and puts one button under it whose job depends on the intent
 * extras. If the intent has a non-empty service id, the button asks the server to create an
 * invoice for that service. It then copies the response into the app's invoice models and opens
 * PayInvoiceActivity. Without a service id, the button just closes the screen. The companion's
 * isProcessing flag blocks repeat requests while one is pending, and onDestroy disposes any
 * pending request.
 */
package com.zenrotia.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebViewClient
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.ActivityWebViewBinding
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import java.util.ArrayList
import java.util.HashMap

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    private val apiService: ApiInterface by inject()
    /**
     * Holds the latest invoice request so onDestroy can dispose it; each send replaces it.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Tapping the toolbar title or the back arrow both navigate back.
        binding.toolbarTitle.setOnClickListener { this.onBackPressed() }
        binding.toolbarBack.setOnClickListener { this.onBackPressed() }
        binding.toolbarBack.setImageResource(R.drawable.ic_arrow_back)

        val serviceID = intent.getStringExtra(EXTRA_SERVICE_ID)
        val redirectUrl : String? = intent.getStringExtra(EXTRA_REDIRECT_URL)

        // Clearing cache and history first means WebView back navigation only covers pages opened
        // in this screen.
        binding.redirectWv.clearCache(true)
        binding.redirectWv.clearHistory()
        binding.redirectWv.settings.javaScriptEnabled = true
        binding.redirectWv.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.redirectWv.settings.setSupportZoom(true)
        binding.redirectWv.isVerticalScrollBarEnabled = true
        // An empty WebViewClient keeps link taps loading inside this WebView instead of opening an
        // external browser.
        binding.redirectWv.setWebViewClient(object : WebViewClient() {})

        // A null or empty URL leaves the WebView blank, but the button below is still shown.
        if (redirectUrl != null && redirectUrl.isNotEmpty()) {
            binding.redirectWv.loadUrl(redirectUrl)
        }

        binding.generateBtn.visible()

        if (serviceID != null && serviceID.isNotEmpty()) {
            binding.generateBtn.text = getString(R.string.buy_caps_label)
            // A non-numeric id becomes 0, so "abc" sends service_id 0; taps made while
            // isProcessing is true are ignored.
            binding.generateBtn.setOnClickListener { if (!isProcessing) send(serviceID.toIntOrNull() ?: 0) }
        } else {
            binding.generateBtn.text = getString(R.string.ok_understand_label)
            binding.generateBtn.setOnClickListener { finish() }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key first steps back through WebView history; the activity handles it only when
        // there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.redirectWv.canGoBack()) {
            binding.redirectWv.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription?.dispose()
                // The flag is reset here only if the request was still pending; a finished request
                // already reset it in its callbacks.
                isProcessing = false
            }
        }
    }

    private fun send(serviceId: Int) {
        try {
            hideKeyboard()

            // With no network nothing is sent and nothing is shown to the user.
            if (NetworkUtil.isNetworkAvailable()) {

                val params = HashMap<String, Any>()
                params["service_id"] = serviceId

                binding.progressBar.visible()
                isProcessing = true
                val single = apiService
                    .setCreateInvoice(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // The payment screen opens only for status "success" with non-null result and
                // invoice_info; a success without these just hides the progress bar.
                subscription = single.subscribe({response: CreateInvoiceResponse? ->
                    binding.progressBar.gone()
                    if (response != null && response.status == "success") {

                        if (response.result != null) {
                            if (response.result.invoice_info != null) {
                                val invoiceInfoModel : CreateInvoiceResponse.InvoiceInfoModel = response.result.invoice_info

                                val invoiceModel = InvoiceModel()
                                invoiceModel.invoice_id = invoiceInfoModel.invoice_id.toLong()
                                invoiceModel.can_be_paid = invoiceInfoModel.isCan_be_paid
                                invoiceModel.date_created = invoiceInfoModel.date_created
                                invoiceModel.date_expired = invoiceInfoModel.date_expired
                                invoiceModel.email_recipient = invoiceInfoModel.email_recipient
                                invoiceModel.invoice_no = invoiceInfoModel.invoice_no

                                val orderInfoModel = OrderInfoModel()
                                orderInfoModel.discount = invoiceInfoModel.order_info.discount
                                orderInfoModel.total_with_discount = invoiceInfoModel.order_info.total_with_discount
                                orderInfoModel.total_without_vat = invoiceInfoModel.order_info.total_without_vat
                                orderInfoModel.vat_amount = invoiceInfoModel.order_info.vat_amount

                                invoiceModel.order_info = orderInfoModel

                                // The list is assigned after order_info is attached, but both
                                // refer to the same object, so the invoice still sees the
                                // services.
                                orderInfoModel.services = ArrayList()

                                for (f in invoiceInfoModel.order_info.services) {
                                    if (orderInfoModel.services != null)
                                        orderInfoModel.services!!.add(ServiceModel(f.service_name, f.service_price, f.service_price_without_discount, f.service_bonus))
                                }

                                val myIntent = Intent(this, PayInvoiceActivity::class.java)
                                myIntent.putExtra("invoiceModel", invoiceModel)
                                // The invoice id is passed a second time as a string alongside the
                                // full model.
                                myIntent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                                myIntent.putExtra("otherCaseOfPay", false)
                                myIntent.putExtra("detailsOfPay", true)
                                startActivity(myIntent)
                            }
                        }

                    } else toast(R.string.error_title)

                    // Both callbacks clear isProcessing so the button works again after either
                    // outcome.
                    isProcessing = false
                }, { e ->
                    binding.progressBar.gone()
                    isProcessing = false
                    toast(e.message)
                })
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request land here; network and server
            // errors arrive in the error callback instead.
            isProcessing = false
            Log.e(TAG, "button_create_bill >>>" + e.message)
        }
    }

    companion object {
        private const val EXTRA_SERVICE_ID = "service_id"
        private const val EXTRA_REDIRECT_URL = "redirect_url"

        private const val TAG = "WebViewActivity"

        /**
         * A single flag shared by every instance of this screen, so a second copy also cannot send
         * while one request is pending.
         */
        var isProcessing = false

        /**
         * Builds the launch intent with the same extra keys onCreate reads; either value may be
         * null, which selects the blank-page or close-only behaviour.
         */
        fun newIntent(
            context: Context,
            serviceID: String?,
            redirectUrl: String?,
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_SERVICE_ID, serviceID)
                putExtra(EXTRA_REDIRECT_URL, redirectUrl)
            }
        }
    }
}
