/*
 * Opens a payment page in a WebView; the page URL and the toolbar title arrive as Intent extras.
 * The WebViewClient loads each navigated URL in the same view itself. When the "isRepeatingPay"
 * extra is true, each navigation to a URL containing "success" sends a RegularPaymentFinishEvent
 * built from company settings. Before the first load, the cache and history are cleared and
 * JavaScript is enabled. The toolbar title and the back button both navigate back.
 */
package com.zenrotia.ui.payments.cards.add

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenrotia.databinding.ActivityAddPaymentCardBinding
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.RegularPaymentFinishEvent
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class ActionPaymentCardActivity :
    BaseBindingActivity<ActivityAddPaymentCardBinding>(ActivityAddPaymentCardBinding::inflate) {

    /**
     * Resolved through Koin on first use, like the settings repository below.
     */
    private val analytics: BaseAnalytics by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener { onBackPressed() }


        binding.wvAddCard.webViewClient = (object : WebViewClient() {

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView rather than passing it to another app.
                url?.let { view?.loadUrl(url) }

                if (intent.getBooleanExtra("isRepeatingPay", false)) {
                    // This is a plain substring match, so every navigation whose URL contains
                    // "success" sends its own event.
                    if (url != null && url.contains("success")) {
                        val analyticsEvent = RegularPaymentFinishEvent(
                            companySettingsRepository.getCompanyId(),
                            companySettingsRepository.getUserId(),
                            companySettingsRepository.getCompanyPackageType()
                        )
                        analytics.send(analyticsEvent)
                    }
                }
                return true
            }
        })

        with(binding.wvAddCard) {
            // Clearing first means each opening starts without cached pages or back history from
            // an earlier visit.
            clearCache(true)
            clearHistory()
            settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(false)
                setSupportZoom(true)
                certificate
            }

        }
        // A missing or empty "url" extra leaves the WebView blank.
        intent.getStringExtra("url").let {
            if (!it.isNullOrEmpty()) {
                binding.wvAddCard.loadUrl(it)
            }
        }

        // Without a "title" extra, the toolbar keeps the text from its layout.
        intent.getStringExtra("title")?.let {
            binding.toolbarTitle.text = it
        }
    }

}
