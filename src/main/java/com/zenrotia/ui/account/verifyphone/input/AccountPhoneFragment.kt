/*
 * Collects a phone number, sends it to the presenter for verification, and implements the view
 * interface the presenter calls back with progress, errors and the success step. Phone, email and
 * password arrive as arguments built by newInstance and are read once the view exists. The
 * presenter is bound in onViewCreated before any listener is set, and unbound in onDestroy. On
 * success, an SMS-code fragment is added to the hosting TwoStepActivity. The agreement text below
 * the field carries two clickable spans that open pages in a WebView dialog.
 */
package com.zenrotia.ui.account.verifyphone.input

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import com.zenrotia.R
import com.zenrotia.databinding.FragmentAccountPhoneBinding
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenFragment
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
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class AccountPhoneFragment :
    BaseBindingFragment<FragmentAccountPhoneBinding>(FragmentAccountPhoneBinding::inflate),
    AccountPhoneView {

    /**
     * These three fields are filled from arguments in onViewCreated and fall back to an empty
     * string when an argument is missing.
     */
    private var phone: String = ""
    private var email: String = ""
    private var password: String = ""
    private val languageCodeProvider: LanguageCodeProvider by inject()

    val presenter: AccountPhonePresenter by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before init so the presenter already holds this view when the first button
        // click can reach it.
        presenter.bindView(this)
        phone = arguments?.getString(PHONE_KEY) ?: ""
        email = arguments?.getString(EMAIL_KEY) ?: ""
        password = arguments?.getString(PASSWORD_KEY) ?: ""
        init()
    }

    private fun init() {

        binding.cbOffer.isChecked = true
        // The prefix is set before the filter is installed, so "+38" itself never passes through
        // the filter below.
        binding.etPhone.setText("+38")
        // Rejects a lone '+' when the field already has text; multi-character input
        // loses every '+'
        binding.etPhone.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Returning "" rejects the inserted text, so input that is only whitespace is
                // dropped. The trimmed copy is used only for this check, and the untrimmed source
                // is what gets returned.
                val s = source?.trim() ?: return ""
                if (s.isEmpty()) return ""
                // The whole current field is read, not just the replaced range. Because the field
                // starts as "+38", a typed '+' is rejected anywhere until the field is emptied.
                val prevText = binding.etPhone.text.toString().trim()
                if (source == "+" && prevText.isNotEmpty()) {
                    return ""
                }
                return if (source != null && source.length > 1) {
                    // Pasting "+380501234567" drops every '+', inserting
                    // "380501234567".
                    source.foldIndexed(StringBuilder()) { _, accStr, el ->
                        if (el != '+') accStr.append(el)
                        accStr
                    }
                } else {
                    // A single non-plus character is accepted unchanged.
                    source
                }
            }
        })
        try {
            // Places the cursor after the "+38" prefix so typing appends to it. A failure is only
            // logged, leaving the default cursor position.
            binding.etPhone.setSelection(binding.etPhone.text!!.length)
        } catch (e: Exception) {
            Log.e(TAG, "etPhone.setSelection ${e.message}")
        }

        binding.btnNext.setOnClickListener {
            // The raw text, prefix included, goes to the presenter, which is where validation and
            // error display are triggered.
            val phone = binding.etPhone.text.toString()
            presenter.verifyAccountPhone(phone)
        }
        setPartClickedText()
        // The checkbox starts checked, so cvBottom is visible until the user unticks it.
        binding.cbOffer.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cvBottom.visible()
            } else {
                binding.cvBottom.gone()
            }
        }
    }

    private fun setPartClickedText() {
        try {
            val offerAgreement = getString(R.string.agree_to_user_agreement_text)
            // Span offsets below are fixed character indices into this resource text plus the
            // appended literal, so changing the resource wording in any language means recomputing
            // them.
            var tosString = SpannableString(offerAgreement + "Market.example")

            val click1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    hideKeyboard()
                    webViewDialog("https://market.example/terms-of-use", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = requireContext().getCompatColor(R.color.colorAccent)
                }
            }
            val click2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    hideKeyboard()
                    webViewDialog("https://market.example/privacy-policy", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = requireContext().getCompatColor(R.color.colorAccent)
                }
            }

            // Ukrainian text in the isProm case uses shorter ranges. The other two branches share
            // the same numbers. End indices are exclusive, so the first link covers 33−14 = 19
            // characters in Ukrainian and 43−15 = 28 otherwise.
            if (isProm()) {
                if (languageCodeProvider.isUkrainian()) {
                    val startClick1 = 14
                    val endClick1 = 33
                    val startClick2 = 36
                    val endClick2 = 63
                    tosString.setSpan(
                        click1,
                        startClick1,
                        endClick1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tosString.setSpan(
                        click2,
                        startClick2,
                        endClick2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val startClick1 = 15
                    val endClick1 = 43
                    val startClick2 = 46
                    val endClick2 = 75
                    tosString.setSpan(
                        click1,
                        startClick1,
                        endClick1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tosString.setSpan(
                        click2,
                        startClick2,
                        endClick2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            } else {
                val startClick1 = 15
                val endClick1 = 43
                val startClick2 = 46
                val endClick2 = 75
                // If an index exceeds the text length, setSpan throws. The catch below then logs
                // the error, and tvOffer never receives the spanned text.
                tosString.setSpan(click1, startClick1, endClick1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tosString.setSpan(click2, startClick2, endClick2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvOffer.text = tosString
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. A
            // transparent highlight suppresses the tap background.
            binding.tvOffer.movementMethod = LinkMovementMethod.getInstance()
            binding.tvOffer.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    /**
     * When isPDF is false, the argument is loaded as a URL. When it is true, the same string is
     * rendered directly as HTML content. Both callers shown pass false.
     */
    private fun webViewDialog(url: String, isPDF: Boolean) {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle(null)
        val wv = AdvancedWebView(activity)
        wv.webViewClient = WebViewClient()
        // Cache and history are cleared on the new view before loading, so each dialog fetches the
        // page fresh.
        wv.clearCache(true)
        wv.clearHistory()
        wv.settings.javaScriptEnabled = true
        wv.settings.javaScriptCanOpenWindowsAutomatically = true
        wv.settings.setSupportMultipleWindows(true)
        wv.settings.setSupportZoom(true)
        wv.settings.allowFileAccess = true
        wv.setCookiesEnabled(true)

        if (!isPDF) {
            wv.loadUrl(url)
        } else {
            wv.loadData(url, "text/html; charset=UTF-8", null)
        }

        alertDialog.setView(wv)
        // The only button dismisses the dialog. The WebView lives only as the dialog's content.
        alertDialog.setNegativeButton(getText(R.string.close_label)) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Only the phone is forwarded to the SMS-code screen. The cast throws if this fragment is
     * hosted by any activity other than TwoStepActivity.
     */
    override fun showInputSmsCode(phone: String) {
        val bundle = Bundle()
        bundle.putString(PHONE_KEY, phone)
        (activity as TwoStepActivity).createAndAddFragment(
            AccountInputSmsTokenFragment::class.java.simpleName,
            AccountInputSmsTokenFragment::class.java,
            bundle,
            true
        )
    }

    /**
     * Error overloads accept either a string resource or ready text. Both show the message on the
     * phone field itself.
     */
    override fun showPhoneError(resId: Int) {
        binding.etPhone.error = getString(resId)
    }

    override fun showPhoneError(str: String) {
        binding.etPhone.error = str
    }

    /**
     * Clearing with null removes the field's error indicator entirely.
     */
    override fun hidePhoneError() {
        binding.etPhone.error = null
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * General errors appear as toasts rather than on the field.
     */
    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is unbound in onDestroy, not onDestroyView, so it stays bound while the
        // view is recreated.
        presenter.unbindView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the fragment leaves the screen.
        hideKeyboard()
    }

    override fun noNetwork() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.let { it.noNetworkSnackbar() }
    }

    companion object {
        const val PHONE_KEY = "phone_key"
        const val EMAIL_KEY = "email_key"
        const val PASSWORD_KEY = "password_key"
        private const val TAG = "InputPhoneFragment"

        /**
         * The keys used here are the ones read back in onViewCreated. A null passed through a Java
         * caller would become "" there.
         */
        fun newInstance(phone: String, email: String, password: String): AccountPhoneFragment {
            val f = AccountPhoneFragment()
            val args = Bundle()
            args.putString(PHONE_KEY, phone)
            args.putString(EMAIL_KEY, email)
            args.putString(PASSWORD_KEY, password)
            f.arguments = args
            return f
        }
    }
}
