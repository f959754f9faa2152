/*
 * Lets the user edit the Russian and Ukrainian translations of one product: its name, its keyword
 * chips and its rich-text description. The Russian model arrives in the launching intent. The
 * Ukrainian model is requested from the presenter, which fills it in place through onTranslation.
 * Each tab switch rebinds the shared form to one of the two models through initUI, and debounced
 * text flows, chip views and the CKEditor result then write into that model. Saving validates the
 * name and posts the Ukrainian model; on success onFinish compares both models with their
 * snapshots, sends analytics, and returns both models to the caller.
 */
package com.zenrotia.ui.goods.product.ukredit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ProductTranslationModel
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.databinding.ActivityUkrProductDetailsBinding
import com.zenrotia.databinding.ItemSuggestTagBinding
import com.zenrotia.ui.goods.ckeditor.CKEditorActivity
import com.zenrotia.utils.extensions.doAfterTextChangedFlow
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.StringHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationFinishEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuNameEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUkrDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUrkNameEvent
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

/**
 * Implements UkrProductDetailsView, so the presenter's callbacks (translation loaded, suggestions,
 * save result, errors, progress) arrive on the overrides below.
 */
class UkrProductDetailsActivity :
    BaseBindingActivity<ActivityUkrProductDetailsBinding>(ActivityUkrProductDetailsBinding::inflate),
    UkrProductDetailsView {

    /**
     * These two working models are the objects the form edits; whichever one initUI received last
     * receives the name, keyword and description changes.
     */
    private var rusTranslateModel = TranslateModel()
    private var ukrTranslateModel = TranslateModel()
    /**
     * The snapshots keep only keywords and name, copied once from the incoming data; onFinish
     * compares them with the working models to decide which analytics events to send.
     */
    private var initialRuTranslateModel = TranslateModel()
    private var initialUkrTranslateModel = TranslateModel()
    /**
     * Holds the selected tab's language; it decides which model a CKEditor result goes to and
     * which name length limit applies.
     */
    private var lang = SHORT_LANG_RU
    /**
     * Stays 0 when the intent carries no model, and the translation request then uses 0.
     */
    private var productId = 0L
    private var isFirstStart = true
    private val presenter: UkrProductDetailsPresenter by viewModel()
    private val analytics: BaseAnalytics by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()

    /**
     * Both jobs belong to the model currently bound; initUI cancels them before rebinding so
     * typing on one tab never writes into the other tab's model.
     */
    private var jobKeyWords: Job? = null
    private var jobName: Job? = null

    companion object {
        const val TRANSLATE_MODEL_KEY = "PLACEMENT_MODEL_KEY"
        const val UKR_TRANSLATE_MODEL_KEY = "UKR_TRANSLATE_MODEL_KEY"
        val TAG: String = UkrProductDetailsActivity::class.java.name
        /**
         * Request code passed to startActivityForResult; the caller matches its onActivityResult
         * against it.
         */
        const val UKR_PRODUCT_DETAILS = 1010
        private const val SHORT_LANG_UA = "uk"
        private const val SHORT_LANG_RU = "ru"
        /**
         * Character limits for the product name field, applied per tab by
         * setMaxInputCharsCountByLang.
         */
        private const val MAX_INPUT_CHARS_COUNT_RU = 110
        private const val MAX_INPUT_CHARS_COUNT_UA = 130

        /**
         * The model may be null; onCreate then keeps default models and a zero productId.
         */
        fun start(context: Activity, translateModel: TranslateModel?) {
            val intent = Intent(context, UkrProductDetailsActivity::class.java)
            intent.putExtra(TRANSLATE_MODEL_KEY, translateModel as Parcelable?)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, UKR_PRODUCT_DETAILS)
        }
    }

    /**
     * The presenter is bound first because every later step may call into it. The lang values are
     * set on the default models, but the Russian one is replaced by the intent's object when
     * present, so its lang is whatever the caller sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        ukrTranslateModel.lang = "uk"
        rusTranslateModel.lang = "ru"
        val translateModel = intent.getParcelableExtra<TranslateModel>(TRANSLATE_MODEL_KEY)
        translateModel?.let {
            rusTranslateModel = it
            initialRuTranslateModel.keywords = it.keywords
            initialRuTranslateModel.name = it.name
            productId = it.product_id
            ukrTranslateModel.product_id = productId
            // The start event is sent only when a model arrived, because productId is known only
            // then.
            val event = ProductDetailsTranslationStartEvent(productId,
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId().toString(),
                companySettingsRepository.getCompanyPackageType())
            analytics.send(event)
        }

        // Tab 0 binds the Russian model and tab 1 the Ukrainian one; any other index leaves the
        // binding unchanged but still reapplies the name limit for the current lang.
        binding.switchSv.setTabSelectedListener {
            when (it) {
                0 -> {
                    lang = SHORT_LANG_RU
                    initUI(rusTranslateModel)
                }
                1 -> {
                    lang = SHORT_LANG_UA
                    initUI(ukrTranslateModel)
                }
            }
            setMaxInputCharsCountByLang(lang)
        }
        binding.switchSv.setSelectedTab(0)

        isFirstStart = true
        // Passes the Ukrainian model itself so onTranslation can fill that same object; the
        // Ukrainian tab shows the loaded data when it is bound after the response arrives.
        presenter.getProductTranslation(productId, "uk", ukrTranslateModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Rebuilds the whole form for one model: it cancels the previous flows, clears and recreates
     * the keyword chips, then reattaches listeners that capture this model. Re-creating the chips
     * also rewrites the model's keywords through createKeywordView.
     */
    private fun initUI(translateModel: TranslateModel?) {

        binding.run {
            val hint = getString(R.string.search_request_keywords_label)
            jobName?.cancel()
            jobKeyWords?.cancel()
            keyWordsText.hint = hint
            keyWordsText.setFloatingLabelText(hint)
            keyWordsView.removeAllViewsInLayout()
            keyWordsView.removeAllViews()
            keyWordsView.gone()
            translateModel?.let {
                addKeyWords(translateModel.keywords, translateModel)
            }
            // Enter with non-empty text turns the text into a chip of the bound model and clears
            // the field. The listener returns false, so the key is never consumed here.
            keyWordsText.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyWordsText.text.toString().isNotEmpty()) {
                        translateModel?.let { createKeywordView(keyWordsView, keyWordsText.text.toString(), it) }
                        keyWordsText.setText("")
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyWordsText.text.toString().isEmpty()) {
                        keyWordsText.setText("")
                    }
                    onBackPressed()
                }
                false
            }

            // Whichever tab is shown, only the Ukrainian model is sent. Validation checks the name
            // field as it is currently bound.
            saveButton.setOnClickListener {
                if (isValidate(lang)) {
                    // A description consisting only of empty head and body markup, after
                    // whitespace is removed, is stored as an empty string before sending.
                    val data = ukrTranslateModel.description?.replace("^\\s+".toRegex(), "")?.trim()
                    if (data == "<head></head><body></body>") {
                        ukrTranslateModel.description = ""
                    }
                    presenter.setProductTranslation(ukrTranslateModel)
                }
            }

            // Each query waits for 300 ms without typing. A blank input sends an empty query, so
            // the suggestions can be refreshed for an empty field; results return through
            // onSuggestTags.
            jobKeyWords = keyWordsText.doAfterTextChangedFlow()
                .debounce(300)
                .filterNotNull()
                .onEach {
                    // Skips an emission that arrives after initUI has cancelled this job for a
                    // different model.
                    if (jobKeyWords?.isCancelled == true) {
                        return@onEach
                    }
                    if (it.isNotBlank())
                        presenter.getSuggestTags(it.toString(), translateModel)
                    else
                        presenter.getSuggestTags("", translateModel)
                }
                .launchIn(lifecycleScope)

            textProductName.setText(translateModel?.name)
            jobName = textProductName.doAfterTextChangedFlow()
                .debounce(300)
                .filterNotNull()
                .onEach {
                    if (jobName?.isCancelled == true) {
                        return@onEach
                    }
                    // Text equal to the model's name is ignored, so setting the field from the
                    // model does not count as an edit.
                    if (it.toString() == translateModel?.name) {
                        return@onEach
                    }
                    translateModel?.name = it.toString()
                }
                .launchIn(lifecycleScope)

            textHint.text = getString(R.string.product_description)
            textValue.text = getString(R.string.add_description)

            // Sets the description icon and button from the model before the user opens the
            // editor.
            setIconDescription(translateModel)

            // The editor gets the bound model's description; its result comes back in
            // onActivityResult under CKEditorActivity.DESCRIPTION.
            descriptionCv.setOnClickListener {
                setIconDescription(translateModel)
                CKEditorActivity.start(this@UkrProductDetailsActivity,
                    translateModel?.description,
                    productId.toString())
            }
        }
    }

    /**
     * Both language variants use the same company fields and differ only in event class; called
     * from onFinish.
     */
    private fun sendProductNameAnalyticsEvent(isUkraineLang: Boolean) {
        val event: BaseEvent
        if (isUkraineLang) {
            event = ProductDetailsTranslationUrkNameEvent(
                productId,
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId().toString(),
                companySettingsRepository.getCompanyPackageType())
        } else {
            event = ProductDetailsTranslationRuNameEvent(
                productId,
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId().toString(),
                companySettingsRepository.getCompanyPackageType())
        }
        analytics.send(event)
    }

    private fun sendProductDescriptionAnalyticsEvent(isUkraineLang: Boolean) {
        val event: BaseEvent
        if (isUkraineLang) {
            event = ProductDetailsTranslationUkrDescriptionEvent(
                productId,
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId().toString(),
                companySettingsRepository.getCompanyPackageType())
        } else {
            event = ProductDetailsTranslationRuDescriptionEvent(
                productId,
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId().toString(),
                companySettingsRepository.getCompanyPackageType())
        }
        analytics.send(event)
    }

    /**
     * A null or empty description shows the plain icon and the add button. Otherwise the label
     * changes to edit, the icon turns blue and the button hides. The add label is reset only by
     * initUI, not here.
     */
    private fun setIconDescription(translateModel: TranslateModel?) {
        binding.run {
            if (translateModel?.description == null || translateModel.description?.isEmpty()!!) {
                iconProductPreference.setImageResource(R.drawable.ic_description)
                buttonAdd.visible()
            } else {
                textValue.text = getString(R.string.edit_label)
                iconProductPreference.setImageResource(R.drawable.ic_description_blue)
                buttonAdd.gone()
            }
        }
    }

    /**
     * Acts only on an OK result with data from the description editor. The text goes into the
     * model of the tab shown now, which is the tab from which the editor was opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == CKEditorActivity.DESCRIPTION) {
            if (lang == SHORT_LANG_RU) {
                rusTranslateModel.description =
                    data.getStringExtra("KEY_DESCRIPTION_TEXT")
                setIconDescription(rusTranslateModel)
                val event = ProductDetailsTranslationRuDescriptionEvent(
                    productId,
                    companySettingsRepository.getCompanyId(),
                    companySettingsRepository.getUserId().toString(),
                    companySettingsRepository.getCompanyPackageType())
                analytics.send(event)
            }
            else {
                ukrTranslateModel.description =
                    data.getStringExtra("KEY_DESCRIPTION_TEXT")
                // Same empty-markup rule as the save button, so a cleared Ukrainian description is
                // stored as an empty string; the Russian description is stored as returned.
                val stringDescription = ukrTranslateModel.description?.replace("^\\s+".toRegex(), "")?.trim()
                if (stringDescription == "<head></head><body></body>") {
                    ukrTranslateModel.description = ""
                }

                setIconDescription(ukrTranslateModel)
                val event = ProductDetailsTranslationUkrDescriptionEvent(
                    productId,
                    companySettingsRepository.getCompanyId(),
                    companySettingsRepository.getUserId().toString(),
                    companySettingsRepository.getCompanyPackageType())
                analytics.send(event)
            }
        }
    }

    /**
     * Fills the passed model in place and only then snapshots its keywords and name. When the
     * translation is null, the model and the Ukrainian snapshot stay at their defaults.
     */
    override fun onTranslation(translation: ProductTranslationModel?, translateModel: TranslateModel) {
        translation?.let {
            translateModel.keywords = it.keywords
            translateModel.name = it.name
            translateModel.description = it.description
            initialUkrTranslateModel.keywords = translateModel.keywords
            initialUkrTranslateModel.name = translateModel.name
        }
    }

    /**
     * Reached only after a successful save; the finish event is sent before onFinish closes the
     * screen.
     */
    override fun onSaveTranslation(translateModel: TranslateModel) {
        val event = ProductDetailsTranslationFinishEvent(
            productId,
            companySettingsRepository.getCompanyId(),
            companySettingsRepository.getUserId().toString(),
            companySettingsRepository.getCompanyPackageType())
        analytics.send(event)
        onFinish()
    }

    /**
     * Merges all server errors into one snackbar text and marks the fields concerned. A top-level
     * message containing "name" only flags the name field. Every other non-empty message is
     * listed. Each non-empty group in form_errors adds its label, its messages and a newline, and
     * its first message is shown on the field. For example, name errors ["Too long"] become the
     * name label, a colon and a space, then "Too long" and a newline.
     */
    override fun onSaveError(error: HttpRespAuthModel, type: Int) {
        binding.run {
            try {
                var message: String? = ""
                val errorMessage: MutableList<String> = ArrayList()
                error.let {
                    if (it.message != null && it.message!!.isNotEmpty()) {
                        if (it.message!!.contains("name")) {
                            textProductName.error = getString(R.string.requared_field_label)
                        } else {
                            message = error.message
                            errorMessage.add(message!!)
                        }
                    }
                    // The keyword and name groups mark their fields with their first message; the
                    // description group has no text field, so it turns the description icon red.
                    if (it.form_errors != null) {
                        if (it.form_errors!!.keywords.size > 0) {
                            errorMessage.add(getString(R.string.keywords_label) + ": ")
                            errorMessage.addAll(it.form_errors!!.keywords)
                            errorMessage.add("\n")
                            keyWordsText.error = it.form_errors!!.keywords.first()
                        }
                        if (it.form_errors!!.name.size > 0) {
                            textProductName.error = it.form_errors!!.name.first()
                            errorMessage.add(getString(R.string.name_of_goods) + ": ")
                            errorMessage.addAll(it.form_errors!!.name)
                            errorMessage.add("\n")
                        }
                        if (it.form_errors!!.description.size > 0) {
                            errorMessage.add(getString(R.string.product_description) + ": ")
                            errorMessage.addAll(it.form_errors!!.description)
                            errorMessage.add("\n")
                            iconProductPreference.setImageResource(R.drawable.ic_description_red_wrapped)
                        }
                    }
                }
                val clearMessageList: MutableList<String> = ArrayList()
                for (s in errorMessage) {
                    // Entries containing "form_errors" become empty strings, so they drop out of
                    // the joined text without changing the order of the others.
                    val text = if (s.contains("form_errors")) "" else s
                    clearMessageList.add(text)
                }
                val stringBuilder = StringBuilder()
                for (s in clearMessageList) {
                    stringBuilder.append(s)
                }
                makeToast(stringBuilder.toString())
            } catch (e: Exception) {
                Log.e(TAG, "onSaveError >>> " + e.message)
            }
        }
    }

    private fun makeToast(text: String) {
        try {
            // Seven lines are allowed because the merged error text spans several labelled lines.
            val snack = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
            val textView = snack.view.findViewById<View>(R.id.snackbar_text) as TextView
            textView.maxLines = 7
            snack.show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> " + e.message)
        }
    }

    /**
     * Splits a stored comma list into chips and strips leading whitespace from each part, so "red,
     * blue" gives "red" and "blue". A null or empty string adds nothing, and the chip area stays
     * hidden as initUI left it.
     */
    private fun addKeyWords(keywords: String?, translateModel: TranslateModel?) {
        binding.run {
            keywords?.let { kw ->
                if (kw.isNotEmpty()) {
                    val keyworlds = kw.split(",")
                    if (keyworlds.isNotEmpty()) {
                        keyWordsView.visible()
                    } else {
                        keyWordsView.gone()
                    }
                    for (keyword in keyworlds) {
                        translateModel?.let { createKeywordView(keyWordsView, keyword.replace("^\\s+".toRegex(), ""), it) }
                    }
                }
            }
        }
    }

    /**
     * Old suggestions are removed before the empty check, so an empty result clears the list.
     * Tapping a suggestion adds it as a chip to the model captured at query time and clears the
     * input.
     */
    private fun setSuggestTags(items: ArrayList<String>, translateModel: TranslateModel?) {
        try {
            binding.suggestTags.run {
                removeAllViewsInLayout()
                removeAllViews()
                if (items.isEmpty()) {
                    return
                }
                for (item in items) {
                    val itemBinding =
                        ItemSuggestTagBinding.inflate(layoutInflater, binding.suggestTags, false)
                    itemBinding.nameText.text = item
                    itemBinding.mainView.setOnClickListener {
                        translateModel?.let { it1 -> createKeywordView(binding.keyWordsView, item, it1) }
                        binding.keyWordsText.setText("")
                    }
                    addView(itemBinding.root)
                }
                // Runs only when at least one suggestion was added.
                focusOnView()
            }
        } catch (e: Exception) {
            Log.e(TAG, "setSuggestTags >>> " + e.message)
        }
    }

    private fun focusOnView() {
        binding.run {
            // Posting defers the scroll until the layout has been updated, so the input's bottom
            // edge is measured after the new suggestions are laid out.
            scrollView.post {
                scrollView.smoothScrollTo(0, keyWordsText.bottom)
            }
        }
    }

    /**
     * Builds one removable chip, adds it and then recomputes the model's keywords from every chip
     * in the layout, so the model always holds the joined chip texts. The layout may be null: the
     * chip is then built but not attached, and keywords become null.
     */
    private fun createKeywordView(keyWordsView: FlexboxLayout?, str: String, translateModel: TranslateModel): TextView {
        val textView = TextView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 8.dp, 8.dp, 0)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.keyword_rounded_corner)
        textView.text = str
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        textView.compoundDrawablePadding = 6.dp
        textView.setPadding(9.dp, 0, 3.dp, 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(0,
            0,
            R.drawable.ic_clear_purple_18dp,
            0)
        // Tapping the clear icon at the right edge removes the keyword
        textView.setOnTouchListener(OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A down-touch whose raw X falls within the trailing icon's width of the chip's
                // right edge removes the chip. The keywords are recomputed 300 ms later on the
                // main looper, and the touch is consumed; other touches pass through.
                if (event.rawX >= textView.right - textView.compoundDrawables[2].bounds.width()) {
                    keyWordsView!!.removeView(textView)
                    try {
                        Handler(Looper.getMainLooper()).postDelayed({
                            translateModel.keywords = getKeyWords(keyWordsView)
                        }, 300)
                    } catch (e: Exception) {
                        Log.e(TAG, "delete keyword: >>> " + e.message)
                    }
                    return@OnTouchListener true
                }
            }
            false
        })
        textView.setFont(R.font.roboto_regular)
        keyWordsView?.addView(textView)
        translateModel.keywords = keyWordsView?.let { getKeyWords(it) }
        keyWordsView?.visible()
        return textView
    }

    /**
     * Joins the text of every TextView child with ", ", trims the result and passes it to
     * StringHelper.removeLastCh. For chips "red" and "blue", "red, blue, " is trimmed to "red,
     * blue," before that call. With no chips the call receives an empty string.
     */
    private fun getKeyWords(keyWordsView: FlexboxLayout): String {
        val keyWordsList: MutableList<TextView?> = ArrayList()
        var keywords = ""
        for (i in 0 until keyWordsView.childCount) {
            if (keyWordsView.getChildAt(i) is TextView) {
                keyWordsList.add(keyWordsView.getChildAt(i) as TextView)
            }
        }
        for (text in keyWordsList) {
            keywords += text!!.text.toString() + ", "
        }
        return StringHelper.removeLastCh(keywords.trim { it <= ' ' })
    }

    /**
     * Clears the old name error, trims the name field and checks its words. On failure it sets the
     * error, moves focus to the field and returns false, which stops the save.
     */
    private fun isValidate(lang: String): Boolean {
        binding.run {
            var isFocus = false
            var focusedView: MaterialEditText? = null
            textProductName.error = null
            textProductName.setText(textProductName.text.toString().replace("^\\s+", "")
                .trim { it <= ' ' })
            if (!validateName(textProductName)) {
                textProductName.error = getString(R.string.product_name_max_lehgth_one_word_label)
                isFocus = true
                focusedView = textProductName
            }
            if (isFocus) {
                focusedView?.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Splits on single spaces and counts words longer than 40 characters, so any such word fails.
     * A 41-character word gives a count of 1 and returns false. An empty name yields one empty
     * word and passes.
     */
    private fun validateName(textProductName: MaterialEditText): Boolean {
        var countBigWords = 0
        val words = textProductName.text!!.split(" ")
        for (variable in words) {
            if (variable.length > 40) {
                countBigWords++
            }
        }
        return countBigWords <= 0
    }

    private fun setMaxInputCharsCountByLang(lang: String) {
        // Ukrainian names may have 130 characters; any other lang gets the Russian limit of 110.
        binding.textProductName.setMaxCharacters(if(lang == SHORT_LANG_UA) MAX_INPUT_CHARS_COUNT_UA else MAX_INPUT_CHARS_COUNT_RU)
    }

    override fun onSuggestTags(suggestions: ArrayList<String>, translateModel: TranslateModel?) {
        setSuggestTags(suggestions, translateModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back, and the item is still passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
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
        // Messages containing "404" are not shown.
        if (!text.contains("404"))
            toast(text)
    }

    override fun showProgress() {
        // Hiding the save button while progress shows keeps it from being tapped again during a
        // request.
        binding.progressBar.visible()
        binding.saveButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.saveButton.visible()
    }

    /**
     * Keyword changes against the snapshots send the description events, and name changes send the
     * name events, one check per language. Both models are then returned with RESULT_OK.
     */
    private fun onFinish() {
        if (initialRuTranslateModel.keywords != rusTranslateModel.keywords) {
            sendProductDescriptionAnalyticsEvent(false)
        }
        if (initialUkrTranslateModel.keywords != ukrTranslateModel.keywords) {
            sendProductDescriptionAnalyticsEvent(true)
        }
        if (initialRuTranslateModel.name != rusTranslateModel.name) {
            sendProductNameAnalyticsEvent(false)
        }
        if (initialUkrTranslateModel.name != ukrTranslateModel.name) {
            sendProductNameAnalyticsEvent(true)
        }
        val intent = Intent()
        // The Russian model goes back under the same key that start used for the input, and the
        // Ukrainian model under its own key.
        intent.putExtra(TRANSLATE_MODEL_KEY, rusTranslateModel as Parcelable)
        intent.putExtra(UKR_TRANSLATE_MODEL_KEY, ukrTranslateModel as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
