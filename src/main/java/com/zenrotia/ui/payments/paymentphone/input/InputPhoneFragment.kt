/*
 * Shows the screen where the user enters a phone number to confirm a payment, and acts as the
 * InputPhoneView that InputPhonePresenter reports back to. onViewCreated binds the presenter and
 * fills the form, and the Next button hands the typed number to verifyFinancePhone. The presenter
 * then calls back with errors, progress changes or showInputSmsCode, which moves on to
 * InputSmsCodeFragment through the host activity. Every onStart requests the finance phone again,
 * and onDestroy unbinds the presenter. The offer text holds two clickable spans that open pages in
 * a WebView dialog.
 */
package com.zenrotia.ui.payments.paymentphone.input

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.databinding.FragmentPaymentPhoneBinding
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodeFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import im.delight.android.webview.AdvancedWebView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

/**
 *  Фрагмент для ввода номера телефона подтверждения оплаты
 */
class InputPhoneFragment :
    BaseBindingFragment<FragmentPaymentPhoneBinding>(FragmentPaymentPhoneBinding::inflate),
    InputPhoneView {

    val presenter: InputPhonePresenter by viewModel()
    /**
     * Read from the "invoice_id" argument. It stays 0 when there are no arguments or the key is
     * absent, as with the empty bundle from newInstance.
     */
    private var invoiceId: Long = 0L

    private val languageCodeProvider: LanguageCodeProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            invoiceId = requireArguments().getLong("invoice_id", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before init so the Next button's presenter calls have a view to report to.
        presenter.bindView(this)

        init()
    }

    private fun init() {

        // Checked before the change listener is registered, so this initial value does not fire
        // it, and cvBottom keeps its layout visibility until the first toggle.
        binding.cbOffer.isChecked = true
        // Pre-fills the country prefix, and the cursor is moved to the end so typing appends after
        // it.
        binding.etPhone.setText("+38")
        try {
            binding.etPhone.setSelection(binding.etPhone.text!!.length)
        } catch (e: Exception) {
            Log.e(TAG, "etPhone.setSelection >>> ${e.message}")
        }

        binding.btnNext.setOnClickListener {
            // The full text, prefix included, goes to the presenter, and any format check happens
            // there.
            presenter.verifyFinancePhone(binding.etPhone.text.toString())
        }

        setPartClickedText()
        binding.cbOffer.setOnCheckedChangeListener { _, isChecked ->
            binding.cvBottom.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

    }

    private fun setPartClickedText() {
        try {
            // The span offsets below index into this combined string, which is the localized
            // agreement text followed by the literal suffix.
            val spannableString = SpannableString(
                "${getString(R.string.agree_to_user_agreement_text)}Prom.ua"
            )

            val objSpan1 = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    this@InputPhoneFragment.hideKeyboard()
                    val url = "https://midanor.ua/terms-of-use"
                    val isPDF: Boolean = false
                    webViewDialog(url, isPDF)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // Link style uses the accent color with an underline in place of the default
                    // link color.
                    ds.color = ContextCompat.getColor(activity!!, R.color.colorAccent)
                }
            }

            val objSpan2 = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    this@InputPhoneFragment.hideKeyboard()
                    val url = "https://midanor.ua/privacy-policy"
                    val isPDF: Boolean = false
                    webViewDialog(url, isPDF)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(activity!!, R.color.colorAccent)
                }
            }
            // For isProm with Ukrainian, the spans are 14..33 and 36..63, so the first link is 19
            // characters long. Every other case uses 15..43 and 46..75, a 28-character first link.
            // End offsets are exclusive. If the string is shorter than an end offset, setSpan
            // throws, the catch below logs it, and tvOffer keeps its earlier text.
            if  (isProm()) {
                if (languageCodeProvider.isUkrainian()) {
                    spannableString.setSpan(objSpan1, 14, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(objSpan2, 36, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannableString.setSpan(objSpan1, 15, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(objSpan2, 46, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                spannableString.setSpan(objSpan1, 15, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(objSpan2, 46, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.tvOffer.text = spannableString
            // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent
            // highlight stops a colored block from showing on press.
            binding.tvOffer.movementMethod = LinkMovementMethod.getInstance()
            binding.tvOffer.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    // Показать диалог для загрузки контента из WebView
    private fun webViewDialog(url: String, isPDF: Boolean) {
        // A new dialog and WebView are built on each tap.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(null)
        val webView = AdvancedWebView(activity)
        webView.setWebViewClient(WebViewClient())
        // Cache and history are cleared so every open starts from an empty cache and history.
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.setSupportZoom(true)
        webView.settings.setAllowFileAccess(true)
        webView.setCookiesEnabled(true)
        // Both callers pass false, so loadUrl runs. With true, the url argument is loaded as HTML
        // markup through loadData.
        if (!isPDF) {
            webView.loadUrl(url)
        } else {
            webView.loadData(url, "text/html; charset=UTF-8", null)
        }
        builder.setView(webView)
        // The only button just dismisses the dialog.
        builder.setNegativeButton(
            getText(R.string.close_label),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        builder.show()
    }

    override fun showInputSmsCode(phone: String) {
        val bundle = Bundle()
        bundle.putString("phone_key", phone)

        // Requires the host to be PaymentPhoneActivity, and any other host makes this cast throw
        // ClassCastException.
        val activity = activity as PaymentPhoneActivity
        // The fragment is registered under its simple class name, with the phone passed under
        // "phone_key".
        activity.createAndAddFragment(
            InputSmsCodeFragment::class.java.simpleName,
            InputSmsCodeFragment::class.java, bundle, true
        )
    }

    /**
     * Overload for string resources. The String overload below shows text as given.
     */
    override fun showPhoneError(resId: Int) {
        binding.etPhone.error = getString(resId)
    }

    override fun showPhoneError(str: String) {
        binding.etPhone.error = str
    }

    override fun hidePhoneError() {
        binding.etPhone.error = null
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen requests the data again, and a thrown
        // exception is only logged.
        try {
            // Отправить запрос на данные
            presenter.getFinancePhone()
        } catch (e: Exception) {
            Log.e(TAG, "onStart >>> ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops being visible.
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onViewCreated.
        presenter.unbindView()
    }

    override fun noNetwork() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.let { it.noNetworkSnackbar() }
    }

    companion object {

        private const val TAG = "InputPhoneFragment"

        @JvmStatic
        fun newInstance(): InputPhoneFragment {
            // The bundle is empty, so the arguments are non-null but invoiceId resolves to 0.
            val fragment = InputPhoneFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Has an empty body, so the finance phone from getFinancePhone does not change the phone
     * field.
     */
    override fun onFinancePhone(finance_phone: String?) {
    }
}
