/*
 * Runs the sign-up screen: it collects email, password, phone and company name, validates them
 * locally, and passes them as a parameter map to RegisterPresenter. The presenter answers through
 * callbacks on this activity, such as onCheckEmail, onBusinessType, onErrorRegister and
 * openPackagesAddCard, which update field errors, dialogs and the progress bar. A debounced
 * watcher on the email field asks the presenter whether the address is already taken while the
 * user types. After registration the flow may go through a packages screen whose result either
 * opens the main screen or logs the user out. Analytics events are logged at each stage through
 * FirebaseAnalytics.
 */
package com.zenrotia.ui.account.register.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.packages.FeaturePackagesActivity
import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel
import com.zenrotia.ui.account.register.model.dto.ErrorModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.presenter.BasePresenter
import com.zenrotia.ui.account.register.presenter.RegisterPresenter
import com.zenrotia.ui.customviews.FixedMaterialEditText
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.doAfterTextChangedFlow
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.ValidateHelper
import im.delight.android.webview.AdvancedWebView
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_ui.extensions.setTransparentSystemBars

/**
 * Activity side of the register flow; the presenter holds this activity both as its view and as
 * its activity callback, so every server result comes back into the overrides below.
 */
class RegisterActivity : BaseView(), ActivityCallback {
    private val apiService: ApiInterface by inject()
    private val featureToggle: FeatureToggle by inject()
    private val logOutService: LogOutService by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val appSettingsRepository: AppSettingsRepository by inject()
    private val dispatcherProvider: DispatcherProvider by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    private var te_email: FixedMaterialEditText? = null
    private var tilPassword: TextInputLayout? = null
    private var te_phone: MaterialEditText? = null
    private var te_company_name: MaterialEditText? = null
    private var etPassword: AppCompatEditText? = null
    private var spinnerTypes = ArrayList<BusinessTypeModel>()
    private var toolbar: Toolbar? = null
    /**
     * Set once in onCreate, after the fields are prepared.
     */
    private var startTimeFieldActivated: Long = 0

    private var cb_offer: CheckBox? = null
    private var button_try_free: Button? = null
    private var progressBar: ProgressBar? = null
    private var tv_offer: TextView? = null
    private var companyRegisteredDialog: AlertDialog? = null
    private var userRegisteredDialog: AlertDialog? = null
    /**
     * Set to true on the first tap of the submit button and reset only in onErrorRegister. While
     * it is true, the debounced email check is skipped, so it cannot interfere with a submission
     * in progress.
     */
    private var isClick = false
    /**
     * Optional "field" extra from the launching intent, used to prefill either the email or the
     * phone field.
     */
    private var field: String? = null
    /**
     * Recreated on every isValidate call, so each registration_progress event carries only the
     * steps passed in that attempt.
     */
    private lateinit var bundle: Bundle
    private var root: FrameLayout? = null

    /**
     * Built during property initialisation, so reading the injected properties here resolves them
     * as soon as the activity is constructed.
     */
    private val presenter = RegisterPresenter(
        this,
        apiService,
        this,
        featureToggle,
        companySettingsRepository,
        appSettingsRepository,
        dispatcherProvider,
    )

    /**
     * Receives the result of the packages screen launched from openPackagesAddCard. RESULT_OK
     * continues to the main screen; any other code, including a back press that cancels it, logs
     * the session out.
     */
    private val requestVerifyPhoneActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result!!.resultCode) {
                Activity.RESULT_OK -> {
                    openMain()
                }
                else -> {
                    logOut()
                }
            }
        }

    /**
     * Validates all four fields in a fixed order (email, password, phone, company name) and
     * records progress analytics. Every check runs even after one fails, so all errors show at
     * once. Because focusView is overwritten at each failure, focus goes to the last failing
     * field: if both email and company name are empty, the company name field is focused.
     */
    private fun isValidate(): Boolean {
        // Recreated here because collectToFirebase writes into it, and the previous attempt's
        // steps must not leak into this event.
        bundle = Bundle()
        //Reset errors
        te_email?.error = null
        tilPassword?.error = null
        te_phone?.error = null
        te_company_name?.error = null
        //Trim
        try {
            etPassword?.let {
                it.setText(
                    it.text?.toString()
                        ?.replace("^\\s+".toRegex(), "")
                        ?.trim { it <= ' ' }
                )
            }
            te_phone?.setText(te_phone?.text?.toString()?.replace(" ", ""))
            te_company_name?.setText(
                te_company_name?.text?.toString()
                    ?.replace("^\\s+".toRegex(), "")
                    ?.trim { it <= ' ' }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //Get values
        val email = te_email?.text?.toString()
            ?.replace("^\\s+".toRegex(), "")
            ?.trim { it <= ' ' }
        // Empty, or shorter than three characters after trimming, fails.
        val password = etPassword?.text.toString()
        val phone = te_phone?.text?.toString()
        val company_name = te_company_name?.text?.toString()

        var cancel = false
        var focusView: View? = null

        // Proverka email
        if (TextUtils.isEmpty(email)) {
            te_email?.error = getString(R.string.error_field_required)
            focusView = te_email
            cancel = true
        } else if (ValidateHelper.isEmailValid(email)) {
            collectToFirebase(cancel)

        } else {
            te_email?.error = getString(R.string.error_invalid_email2)
            focusView = te_email
            cancel = true
        }
        // Proverka password
        if (TextUtils.isEmpty(password)) {
            tilPassword?.error = getString(R.string.error_field_required)
            focusView = etPassword
            cancel = true
        } else if (password.length >= 3) {
            // Recorded only if no earlier check failed, because collectToFirebase ignores calls
            // made once cancel is true.
            collectToFirebase(cancel, 1)
        } else {
            tilPassword?.error = getString(R.string.error_invalid_password)
            focusView = etPassword
            cancel = true
        }
        // Proverka phone
        if (TextUtils.isEmpty(phone)) {
            te_phone?.error = getString(R.string.error_field_required)
            focusView = te_phone
            cancel = true
        } else if (ValidateHelper.isPhoneValid(phone)) {
            collectToFirebase(cancel, 2)

        } else {
            te_phone?.error = getString(R.string.error_invalid_phone)
            focusView = te_phone
            cancel = true
        }
        // Proverka company_name
        if (TextUtils.isEmpty(company_name)) {
            te_company_name?.error = getString(R.string.error_field_required)
            focusView = te_company_name
            cancel = true
        } else {
            collectToFirebase(cancel, 3)


        }
        // Step 4 is recorded only when all four checks passed. For example, a valid email and
        // password with an empty phone give a bundle holding just steps 0 and 1.
        collectToFirebase(cancel, 4)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent("registration_progress", bundle)

        // A false result stops send() before any request is made.
        if (cancel) {

            focusView?.requestFocus()

            return false
        } else {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.logEvent("registration_try_for_free", null)

            return true
        }


    }

    /**
     * Adds a key such as registration_step_2 with value 2 to the shared bundle, but only while no
     * earlier check has failed. The first valid field after a failure is therefore not counted.
     */
    private fun collectToFirebase(cancel: Boolean, position: Int = 0) {
        if (!cancel) {
            val stepmail = "registration_step_$position"
            bundle.putInt(stepmail, position)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Chooses one of two layouts; both must contain every id that initViews looks up,
        // otherwise the nullable fields stay null and their setup is silently skipped.
        if (isProm()) {
            setContentView(R.layout.activity_register_prom)

        } else {
            setContentView(R.layout.activity_register)
        }
        // Must follow setContentView, since the views are looked up in the inflated layout.
        initViews()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent("registration_page", null)

        field = intent.getStringExtra("field")

        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Draws content behind the system bars; applyWindowsInsets then pads the content so it is
        // not hidden under them.
        this.setTransparentSystemBars()

        applyWindowsInsets()

        te_email?.let { it.setInputTypeForXiaomi() }
        te_email?.setFloatingLabelText(getString(R.string.register_email_label))
        te_email?.setHint(getString(R.string.register_email_label))
        te_phone?.setFloatingLabelText(getString(R.string.register_phone_label))
        te_phone?.setHint(getString(R.string.register_phone_label))
        te_company_name?.setFloatingLabelText(getString(R.string.register_compamy_name_label))
        te_company_name?.setHint(getString(R.string.register_compamy_name_label))
        te_email?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
        te_phone?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
        te_company_name?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
        // The offer agreement checkbox starts checked, and its state is sent as the "agreement"
        // parameter.
        cb_offer?.isChecked = true

        // Default phone prefix depends on the site the app is built for
        if ("https://my.midanor.ua".contains("prom")) {
            te_phone?.setText("+38")
        } else if ("https://my.midanor.ua".contains("satu")) {
            te_phone?.setText("+7")
        } else if ("https://my.midanor.ua".contains("trunk")) {
            te_phone?.setText("+38")
        }

        // Builds the agreement text with its two clickable links.
        setPartClickedText()

        // Emails are checked as the user types. Values are trimmed, those of 3 characters or fewer
        // are ignored, and a check runs only after 2 seconds without a new value. The flow is
        // collected in lifecycleScope, so it stops when the activity is destroyed.
        te_email?.let { emailText ->
            emailText.doAfterTextChangedFlow()
                .filterNotNull()
                .map { it.trim() }
                .filter { it.length > 3 }
                .debounce(2000)
                .onEach {
                    // The length test repeats the filter above; the network and isClick tests are
                    // read when the value is emitted, not when it was typed.
                    if (it.length > 3 && NetworkUtil.isNetworkAvailable() && !isClick) {
                        checkEmail(it.toString())
                    }
                }
                .launchIn(lifecycleScope)
        }

        // A value that passes the email check fills the email field, and one that passes the phone
        // check fills the phone field; both are tested independently.
        if (!field.isNullOrEmpty()) {
            if (ValidateHelper.isEmailValid(field)) {
                te_email?.setText(field)
            }
            if (ValidateHelper.isPhoneValid(field)) {
                te_phone?.setText(field)
            }
        }

        startTimeFieldActivated = System.currentTimeMillis()
        // All submission goes through send().
        button_try_free?.setOnClickListener { send() }

        // The button label is the string resource followed by a fixed word whose first letter is
        // capitalised with the default locale.
        button_try_free?.let { button ->
            val text = getString(R.string.try_for_free_label)
            val lcProm = "prom"
            val lccProm = lcProm.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }
            button.text = "$text $lccProm"
        }

    }

    /**
     * Maps server validation errors from a 400 response onto the form. Field keys set inline
     * errors; "sales", "agreement", "source_id" and "client_name" open error dialogs, with "sales"
     * always showing the business-type prompt instead of the server text. Other keys are ignored.
     * A null map shows the generic error snackbar.
     */
    private fun errorHandler(errors: HashMap<String, ArrayList<String>>?) {
        if (errors != null) {
            for (entry in errors) {
                if ("email" == entry.key) {
                    val builder = getStringBuilder(entry)
                    te_email?.error = builder.toString()
                }
                if ("password" == entry.key) {
                    val builder = getStringBuilder(entry)
                    tilPassword?.error = builder.toString()
                }
                if ("phone" == entry.key) {
                    val builder = getStringBuilder(entry)
                    te_phone?.error = builder.toString()
                }
                if ("company_name" == entry.key) {
                    val builder = getStringBuilder(entry)
                    te_company_name?.error = builder.toString()
                }
                if ("sales" == entry.key) {
                    DialogHelper.ShowErrorDialog(
                        getString(R.string.label_choice_business_type),
                        this
                    )
                }
                if ("agreement" == entry.key) {
                    val builder = getStringBuilder(entry)
                    DialogHelper.ShowErrorDialog(builder.toString(), this)
                }
                if ("source_id" == entry.key) {
                    val builder = getStringBuilder(entry)
                    DialogHelper.ShowErrorDialog(builder.toString(), this)
                }
                if ("client_name" == entry.key) {
                    val builder = getStringBuilder(entry)
                    DialogHelper.ShowErrorDialog(builder.toString(), this)
                }
            }
        } else {
            makeToast(getString(R.string.error_title))
        }

    }

    private fun initViews() {
        te_email = findViewById(R.id.te_email)
        tilPassword = findViewById(R.id.tilPassword)
        te_phone = findViewById(R.id.te_phone)
        te_company_name = findViewById(R.id.te_company_name)
        etPassword = findViewById(R.id.etPassword)
        toolbar = findViewById(R.id.toolbar)
        cb_offer = findViewById(R.id.cb_offer)
        button_try_free = findViewById(R.id.button_try_free)
        progressBar = findViewById(R.id.progressBar)
        tv_offer = findViewById(R.id.tv_offer)
        root = findViewById(R.id.root)
    }

    /**
     * Joins the messages for one key, each followed by a newline. For example, ["too short",
     * "taken"] becomes "too short\ntaken\n", so a trailing newline is always included.
     */
    private fun getStringBuilder(entry: Map.Entry<String, ArrayList<String>>): StringBuilder {
        val builder = StringBuilder()
        for (error in entry.value) {
            builder.append(error)
            builder.append("\n")
        }
        return builder
    }

    fun hideProgress() {
        progressBar?.gone()
    }

    fun showProgress() {
        progressBar?.visible()
    }

    /**
     * Handles a tap on the submit button: hides the keyboard, checks the network, validates, then
     * sends the registration map to the presenter. Without a network connection it returns
     * silently, with isClick already set.
     */
    private fun send() {
        isClick = true

        this@RegisterActivity.hideKeyboard()

        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        if (isValidate()) {
            try {
                // The progress bar is hidden again by hideProgress, which is called from
                // onBusinessType, onErrorBusinessType, onErrorRegister or the catch below.
                showProgress()

                // Rebuilds the values with the same trimming as isValidate, so the request matches
                // what was validated.
                val params = HashMap<String, Any>()
                te_email?.text?.toString()
                    ?.replace("^\\s+".toRegex(), "")
                    ?.trim { it <= ' ' }
                    ?.let { params["email"] = it }
                etPassword?.text?.toString()
                    ?.replace("^\\s+".toRegex(), "")
                    ?.trim { it <= ' ' }
                    ?.let { params["password"] = it }
                te_phone?.text?.toString()?.replace(" ", "")?.let { params["phone"] = it }
                // The company name is sent as it stands; isValidate has already trimmed it in the
                // field.
                te_company_name?.text?.toString()?.let { params["company_name"] = it }
                cb_offer?.let { params["agreement"] = it.isChecked }
                // Fixed values identifying the client; the server may reject them under these same
                // keys, and errorHandler shows those errors as dialogs.
                params["source_id"] = "android_app"
                params["client_name"] = "android/cabinet_app"

                presenter.register(params)
            } catch (e: Exception) {
                Log.e(TAG, "send >>> ${e.message}")
                hideProgress()
            }
        }
    }

    /**
     * Called from the debounced email flow; the answer arrives in onCheckEmail or onErrorEmail.
     */
    private fun checkEmail(email: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        try {
            val params = mapOf("email" to email)
            presenter.checkEmail(params)
        } catch (e: Exception) {
            Log.e(TAG, "suggestTagsRequest >>> ${e.message}")
        }
    }


    /**
     * Builds the agreement text from the string resource plus a fixed suffix, and makes two ranges
     * clickable: one opens the terms page and one opens the privacy page, each in an in-app
     * dialog. The ranges are fixed character offsets, so editing the string resource or its
     * translations moves the links. If an offset falls past the end of the text, setSpan throws,
     * and the catch leaves tv_offer without the text.
     */
    private fun setPartClickedText() {
        try {
            val uaText =
                getString(R.string.agree_to_user_agreement_text).plus(" Prom.ua")
            val ss = SpannableString(uaText)

            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(textView: View) {

                    // The keyboard is hidden first so the dialog is not covered by it.
                    this@RegisterActivity.hideKeyboard()
                    webViewDialog("https://midanor.ua/terms-of-use", false)
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@RegisterActivity)
                    mFirebaseAnalytics.logEvent("registration_agreement", null)
                }

                // Underlined in a semi-transparent white so the link stands out from the
                // surrounding text.
                override fun updateDrawState(ds: TextPaint) {

                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.white_opacity_70)

                }
            }

            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(textView: View) {

                    this@RegisterActivity.hideKeyboard()
                    webViewDialog("https://midanor.ua/privacy-policy", false)
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@RegisterActivity)
                    mFirebaseAnalytics.logEvent("registration_policy_page", null)
                }

                override fun updateDrawState(ds: TextPaint) {

                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.white_opacity_70)

                }
            }


            // Offsets depend on the layout variant and, for that variant, on whether the interface
            // language is Ukrainian.
            if (isProm()) {
                if (languageCodeProvider.isUkrainian()) {
                    ss.setSpan(clickableSpan1, 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(clickableSpan2, 36, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ss.setSpan(clickableSpan1, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(clickableSpan2, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            } else {
                ss.setSpan(clickableSpan1, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(clickableSpan2, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }


            tv_offer?.text = ss
            // LinkMovementMethod is needed for the ClickableSpans to receive taps; a transparent
            // highlight hides the selection colour on tap.
            tv_offer?.movementMethod = LinkMovementMethod.getInstance()
            tv_offer?.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }

    }

    /**
     * Business types are requested again on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        presenter.getBusinessType()
    }


    override fun getPresenter(): BasePresenter {
        return presenter
    }

    /**
     * Dismisses any registration dialog still showing so its window is released before the
     * activity goes away.
     */
    override fun onDestroy() {
        try {
            if (companyRegisteredDialog != null && companyRegisteredDialog!!.isShowing) {
                companyRegisteredDialog?.dismiss()
                companyRegisteredDialog = null
            }
            if (userRegisteredDialog != null && userRegisteredDialog!!.isShowing) {
                userRegisteredDialog?.dismiss()
                userRegisteredDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    public override fun onBackPressed() {
        try {
            this@RegisterActivity.hideKeyboard()
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> ${e.message}")
        }

        super.onBackPressed()
    }


    /**
     * Opens the URL in an external app through an ACTION_VIEW intent; a failure, such as no
     * matching app, is only logged.
     */
    private fun openWebUrl(url: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }

    }


    /**
     * Shows a page inside a dialog with a WebView. When isPDF is false, the argument is loaded as
     * a URL; when it is true, the argument itself is rendered as HTML content. The cache and
     * history are cleared before each load.
     */
    private fun webViewDialog(url: String, isPDF: Boolean) {
        try {
            val builder = AlertDialog.Builder(this@RegisterActivity)
            builder.setTitle(null)

            val wv = AdvancedWebView(this@RegisterActivity)
            wv.webViewClient = WebViewClient()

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
            builder.setView(wv)
            // Only the close button dismisses the dialog.
            builder.setNegativeButton(getText(R.string.close_label)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()

        } catch (e: Exception) {
            Log.e(TAG, "webViewDialog >>> ${e.message}")
        }

    }


    /**
     * Shown when the checked email already belongs to a user who has a company. The dialog cannot
     * be cancelled. Sign in ends this activity, and create new clears the email field so another
     * address can be entered. The reference is kept so onDestroy can dismiss it.
     */
    private fun showDialogCompanyRegistered() {
        try {
            val builder = AlertDialog.Builder(this@RegisterActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.email_already_registered_label))
                .setMessage(
                    getString(R.string.create_new_company_1_text) +
                            te_email?.text?.toString() +
                            getString(R.string.create_new_company_2_text)
                )
                .setPositiveButton(
                    getString(R.string.action_sign_in_label)
                ) { del, _ ->
                    del.dismiss()
                    finish()
                }
                .setNegativeButton(
                    getString(R.string.create_new_label)
                ) { del, _ ->
                    del.dismiss()
                    te_email?.setText("")
                }
                .create()
            companyRegisteredDialog = builder
            companyRegisteredDialog?.show()
        } catch (e: Exception) {
            Log.e(TAG, "showDialogCompanyRegistered >>> ${e.message}")
        }
    }

    /**
     * Shown when the email is taken but the user has no company. The positive button only
     * dismisses, keeping the email so registration can continue, and the negative button clears
     * the field.
     */
    private fun showDialogUserRegistered() {
        try {
            val builder = AlertDialog.Builder(this@RegisterActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.this_email_alredy_exist_label))
                .setMessage(
                    getString(R.string.continue_reg_on_1_text) +
                            te_email?.text?.toString() +
                            getString(R.string.continue_reg_on_2_text)
                )
                .setPositiveButton(
                    getString(R.string.continue_registration_label)
                ) { del, _ ->
                    del.dismiss()
                }
                .setNegativeButton(
                    getString(R.string.inpup_a_new_email_label)
                ) { del, _ ->
                    del.dismiss()
                    te_email?.setText("")
                }
                .create()
            userRegisteredDialog = builder
            userRegisteredDialog?.show()
        } catch (e: Exception) {
            Log.e(TAG, "showDialogCompanyRegistered >>> ${e.message}")
        }
    }

    /**
     * Rebuilds the business type list each time. A placeholder with id -1 always comes first, then
     * the server list if present, and in the variant chosen by isProm a trailing entry with id -2.
     * A null server list leaves only the added entries.
     */
    override fun onBusinessType(businessTypeModel: ArrayList<BusinessTypeModel>?) {
        try {
            hideProgress()
            spinnerTypes.clear()
            spinnerTypes.add(
                BusinessTypeModel(
                    -1,
                    getString(R.string.label_choice_business_type),
                    getString(R.string.label_choice_business_type)
                )
            )
            if (businessTypeModel != null) {
                spinnerTypes.addAll(businessTypeModel)
            }
            if (isProm()) {
                spinnerTypes.add(
                    BusinessTypeModel(
                        -2,
                        getString(R.string.label_want_to_submit_a_free_ad),
                        getString(R.string.label_want_to_submit_a_free_ad)
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "onBusinessType ${e.message}")
        }
    }

    override fun onErrorBusinessType(error: Throwable?) {
        hideProgress()
    }

    /**
     * Logs registration_success with the bundle from FirebaseAnalyticsHelper, starts MainActivity
     * and finishes this screen so back does not return to sign-up.
     */
    override fun openMain() {
        val mFirebaseAnalytics1 = FirebaseAnalyticsHelper.firebaseBundle()
        FirebaseAnalytics.getInstance(this).logEvent("registration_success", mFirebaseAnalytics1)

        startActivity(
            Intent(
                this@RegisterActivity,
                MainActivity::class.java
            )
        )
        // Must follow startActivity to apply these animations to the transition.
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }

    /**
     * Runs logOut in lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    private fun logOut() {
        lifecycleScope.launch {
            logOutService.logOut(this@RegisterActivity)
        }
    }

    /**
     * After registration, launches the packages screen with the phone number with spaces and the
     * "+380" prefix removed. For example, "+380 67 123 4567" becomes "671234567". Its result is
     * handled by requestVerifyPhoneActivity.
     */
    override fun openPackagesAddCard() {
        val phoneProm = te_phone?.text?.toString()
            ?.replace(" ", "")
            ?.replace("+380", "")

        requestVerifyPhoneActivity.launch(
            FeaturePackagesActivity.newIntent(this, false, phoneProm)
        )
    }

    /**
     * Handles the email check result. A company owner gets the sign-in dialog. An occupied email
     * without a company gets the continue dialog plus a password hint. Any status other than "ok"
     * shows the generic snackbar.
     */
    override fun onCheckEmail(successCheckEmailModel: SuccessCheckEmailModel) {
        try {
            //reset errors
            tilPassword?.helperText = ""

            if (successCheckEmailModel.status == "ok") {
                if (successCheckEmailModel.is_user_has_company) {
                    showDialogCompanyRegistered()
                } else {
                    if (successCheckEmailModel.is_email_occupied) {
                        showDialogUserRegistered()
                        tilPassword?.helperText =
                            getString(R.string.password_account_with_this_email_label)
                    }
                }
            } else {
                makeToast(getString(R.string.error_title))
            }
        } catch (e: Exception) {
            Log.e(TAG, "onCheckEmail >>> ${e.message}")
        }
    }


    /**
     * Runs after a failed registration. It shows the parsed errors, hides the progress bar and
     * resets isClick so email checks run again.
     */
    override fun onErrorRegister(error: Throwable) {
        try {
            parseException(error)
        } catch (e: Exception) {
            Log.e(TAG, "onErrorRegister >>> ${e.message}")
        }
        hideProgress()
        isClick = false
    }

    /**
     * Only a 400 HttpException with a body is parsed, as JSON into ErrorModel, and its errors are
     * applied to the form. Any other HTTP code, an empty body or a non-HTTP error shows the
     * generic snackbar. Reading errorBody() can throw IOException, which is why callers catch it.
     */
    @Throws(IOException::class)
    private fun parseException(error: Throwable) {
        if (error is HttpException) {
            val errorBody = error.response()?.errorBody()?.string()
            val code = error.code()
            if (errorBody != null && code == 400) {
                try {
                    // A body that is not valid JSON for ErrorModel is only logged, and no message
                    // reaches the user.
                    val errorModelResponse : ErrorModel = Gson().fromJson(errorBody, ErrorModel::class.java)
                    errorHandler(errorModelResponse.errors)
                } catch (e1: Exception) {
                    Log.e(TAG, "onErrorRegister >>> ${e1.message}")

                }
            } else {
                makeToast(getString(R.string.error_title))
            }
        } else {
            makeToast(getString(R.string.error_title))
            error.message?.let { Log.d(TAG, it) }
        }
    }

    /**
     * Uses the same parsing as registration failures, but only IOException is caught here.
     */
    override fun onErrorEmail(error: Throwable) {
        try {
            parseException(error)
        } catch (e: IOException) {
            Log.e(TAG, "onErrorEmail >>> ${e.message}")
        }
    }

    /**
     * Shows the text as a long Snackbar on the root view; nothing is shown if the root view was
     * not found.
     */
    override fun makeToast(text: String) {
        root?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
        }
    }


    companion object {
        private val TAG = RegisterActivity::class.java.simpleName
    }

    /**
     * Pads the content holder by the system bar insets, top and bottom only, and consumes the
     * insets so child views do not apply them again.
     */
    private fun applyWindowsInsets() {
        val container = findViewById<LinearLayout>(R.id.ll_content_holder)
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, insets.top, 0, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
}
