/*
 * Hosts a JavaScript-enabled web page for adding a card. The screen closes as soon as any request
 * the page makes carries a "data" query parameter, and it returns RESULT_OK with that value under
 * EXTRA_DATA. The toolbar's navigation button goes back without setting a result.
 */
package com.zenrotia.ui.account.packages

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zenrotia.databinding.ActivityAddCardWebViewBinding

import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar

class AddCardWebViewActivity :
    BaseBindingActivity<ActivityAddCardWebViewBinding>(ActivityAddCardWebViewBinding::inflate) {

    companion object {
        /**
         * Key under which the caller reads the value taken from the "data" query parameter.
         */
        const val EXTRA_DATA = "EXTRA_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBar()

        binding.redirectWv.settings.javaScriptEnabled = true
        binding.redirectWv.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // The widget redirects with the card data in the "data" query parameter
                val data = request?.url?.getQueryParameter("data")
                // Every request the page makes passes through here, so the first one carrying the
                // parameter ends the screen; it is still passed on to the default handling below.
                if (data != null) {
                    Intent().apply {
                        putExtra(EXTRA_DATA, data)
                    }.also {
                        setResult(RESULT_OK, it)
                    }
                    finish()
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        // Falls back to a fixed host when SERVER_URL is null.
        binding.redirectWv.loadUrl((com.zenrotia.BuildConfig.SERVER_URL ?: "https://account.shop.example") + "/api/_/evo_pay/v2/widget")

        binding.bar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
