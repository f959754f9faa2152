/*
 * Lets the user edit a PlacementModel's category, group and comma-separated keywords, then hands
 * the model back to the caller as an activity result. The caller launches it through start with
 * the model and a ProductHelperModel; onCreate reads both, binds the presenter, and initUI fills
 * the fields and wires the listeners. Category and group are chosen in CategoryListActivity and
 * GroupListActivity, whose results arrive in onActivityResult and overwrite the model's fields.
 * Keywords live as TextView chips in a FlexboxLayout, added by Enter, by tapping a presenter
 * suggestion, or from the stored string, and are joined back into the model on save. Typing is
 * debounced through a Timer before suggestions are requested, and they come back through
 * onSuggestTags.
 */
package com.zenrotia.ui.goods.placement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.databinding.ActivityPlacementBinding
import com.zenrotia.databinding.ItemSuggestTagBinding
import com.zenrotia.ui.goods.categories.CategoryListActivity
import com.zenrotia.ui.goods.groups.GroupListActivity
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.StringHelper
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class PlacementActivity : BaseBindingActivity<ActivityPlacementBinding>(ActivityPlacementBinding::inflate), PlacementView {

    companion object {
        /**
         * Puts the optional existing model and the helper model in as extras and starts for result
         * with request code PLACEMENT, so the edited model reaches the caller's onActivityResult
         * under PLACEMENT_MODEL_KEY.
         */
        fun start(context: Activity, placementModel: PlacementModel?, productHelperModel: ProductHelperModel) {
            val intent = Intent(context, PlacementActivity::class.java)
            intent.putExtra(PLACEMENT_MODEL_KEY, placementModel)
            intent.putExtra(PRODUCT_MODEL_KEY, productHelperModel)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, PLACEMENT)
        }

        const val TAG = "PlacementActivity"
        const val PLACEMENT = 1004
        /**
         * The same key names both the incoming extra and the result extra that onFinish writes.
         */
        const val PLACEMENT_MODEL_KEY = "PLACEMENT_MODEL_KEY"
        const val PRODUCT_MODEL_KEY = "PRODUCT_MODEL_KEY"
    }

    val presenter: PlacementPresenter by viewModel()
    /**
     * Starts as a blank model and is replaced only if the launching intent carried one; the
     * pickers and save then change it in place.
     */
    private var placementModel = PlacementModel()
    private var productHelperModel: ProductHelperModel? = null

    /**
     * The suggestion watcher replaces this on every edit, and the other watcher cancels whichever
     * instance is current.
     */
    private var timer = Timer()
    private val DELAY: Long = 1000 // milliseconds
    /**
     * Shared by both focus listeners, so the first focus event on either field does not open a
     * picker.
     */
    private var isFirstStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before initUI so presenter callbacks such as onSuggestTags have a view; unbound
        // again in onDestroy.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        intent.getParcelableExtra<PlacementModel>(PLACEMENT_MODEL_KEY)?.let { placementModel = it }
        productHelperModel = intent.getParcelableExtra(PRODUCT_MODEL_KEY)
        isFirstStart = true
        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }


    private fun initUI() {
        val originalKeyWordsHint = getString(R.string.search_request_keywords_label)
        binding.keyWordsText.hint = originalKeyWordsHint
        binding.keyWordsText.floatingLabelText = originalKeyWordsHint

        if (PackageHelper().getPackageType == "site_only") {
            val originalHint = getString(R.string.category_of_product_label)
            binding.categoryText.hint = originalHint
            binding.categoryText.floatingLabelText = originalHint
        }

        // Chips for the model's stored keywords are built before any listener is attached.
        addKeyWords(placementModel.keywords)

        binding.categoryText.setText(placementModel.category?.name)
        binding.groupText.setText(placementModel.group?.name.getUk())

        // Enter with non-empty text turns the text into a chip and clears the field; returning
        // false lets the key event go on to default handling.
        binding.keyWordsText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && binding.keyWordsText.text.toString().isNotEmpty()) {
                createKeywordView(binding.keyWordsView, binding.keyWordsText.text.toString())
                binding.keyWordsText.setText("")
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.keyWordsText.text.toString().isEmpty())
                    binding.keyWordsText.setText("")

                onBackPressed()
            }
            false
        }

        binding.saveButton.setOnClickListener {
            if (!isValidate()) return@setOnClickListener
            // Keywords are read back from the chips only after validation passes; category and
            // group are already in the model from the pickers.
            placementModel.keywords = getKeyWords(binding.keyWordsView)

            onFinish()
        }

        binding.keyWordsText.addTextChangedListener(object : TextWatcher {

            // The second watcher's onTextChanged runs before this and cancels the previous timer,
            // then a fresh Timer schedules the lookup 1000 ms later. Typing "ab" quickly cancels
            // the task for "a", so only "ab" is sent, and an emptied field sends an empty query.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        // Runs on the Timer's own thread, not the UI thread; exceptions are logged
                        // here rather than ending that thread.
                        override fun run() {
                            try {
                                if (s.isNotEmpty()) presenter.getSuggestTags(s.toString())
                                else presenter.getSuggestTags("")

                            } catch (e: Exception) {
                                Log.e(TAG, "keyWordsText.addTextChangedListener >>> ${e.message}")
                            }
                        }

                    }, DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.keyWordsText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A cancelled Timer accepts no new tasks, which is why afterTextChanged creates a new
            // one before each schedule.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = timer.cancel()
        })

        binding.groupText.setOnClickListener {
            placementModel.group?.isChecked = true
            GroupListActivity.start(this, placementModel.group)
        }
        binding.categoryText.setOnClickListener {
            CategoryListActivity.start(this, placementModel.category, productHelperModel)
        }
        binding.categoryText.setOnFocusChangeListener { _, focus ->
            try {
                // The first focus event, or any loss of focus, only clears isFirstStart; later
                // focus gains open the category list, as a click does.
                if (focus && !isFirstStart) {
                    placementModel.group?.isChecked = true
                    CategoryListActivity.start(this, placementModel.category, productHelperModel)
                } else isFirstStart = false
            } catch (e: Exception) {
                Log.e(TAG, "categoryText.setOnFocusChangeListener >>> ${e.message}")
            }
        }
        binding.groupText.setOnFocusChangeListener { _, focus ->
            try {
                if (focus && !isFirstStart) {
                    placementModel.group?.isChecked = true
                    GroupListActivity.start(this, placementModel.group)
                } else isFirstStart = false
            } catch (e: Exception) {
                Log.e(TAG, "groupText.setOnFocusChangeListener >>> ${e.message}")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, or with no data, leave the model as it was. The request
        // code tells which picker answered, and each picker's extra key string must match what
        // that activity puts.
        if (resultCode == Activity.RESULT_OK) {

            if (data == null) return
            when (requestCode) {
                CategoryListActivity.CATEGORY -> {
                    val categoryModel: CategoryModel? = data.getParcelableExtra("KEY_CATEGORY_MODEL")
                    categoryModel?.let {
                        placementModel.category = categoryModel
                        binding.categoryText.setText(categoryModel.name)
                    }
                }
                GroupListActivity.GROUP -> {
                    val groupModel: GroupModel? = data.getParcelableExtra("key_group_model")
                    groupModel?.let {
                        placementModel.group = groupModel
                        // Group names go through getUk for display, as in initUI, while the
                        // category name is shown as is.
                        binding.groupText.setText(groupModel.name.getUk())
                    }
                }
            }
        }
    }

    private fun addKeyWords(keywords: String?) {
        keywords?.takeIf { it.isNotEmpty() }?.let {
            // Example: "red, blue" splits into "red" and " blue", and the regex drops the leading
            // space so the chips read "red" and "blue". Null or empty input adds no chips and
            // leaves visibility untouched.
            val keywordArray = it.split(",")

            if (keywordArray.isNotEmpty()) binding.keyWordsView.visible()
            else binding.keyWordsView.gone()

            for (string in keywordArray) {
                createKeywordView(
                    binding.keyWordsView,
                    string.replace(Regex("^\\s+"), "") // strip leading whitespace
                )
            }
        }
    }

    private fun setSuggestTags(array: ArrayList<String>) {
        try {
            // Old suggestions are removed before the new list is drawn, so an empty list just
            // clears them.
            binding.suggestTags.removeAllViewsInLayout()
            binding.suggestTags.removeAllViews()

            if (array.isEmpty()) return

            array.forEach {
                val suggestTagView = ItemSuggestTagBinding.inflate(layoutInflater, binding.suggestTags, false).apply {
                    nameText.text = it
                    // Tapping a suggestion adds it as a chip and clears the input, which also
                    // starts a new debounce with an empty query.
                    mainView.setOnClickListener { _ ->
                        createKeywordView(binding.keyWordsView, it)
                        binding.keyWordsText.setText("")
                    }
                }
                binding.suggestTags.addView(suggestTagView.root)
            }
            focusOnView()
        } catch (e: Exception) {
            Log.e(TAG, "setSuggestTags >>> ${e.message}")
        }
    }

    private fun focusOnView() {
        // Posted so the scroll runs after the new suggestion views are laid out and
        // keyWordsText.bottom is current.
        binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.keyWordsText.bottom) }
    }

    /**
     * Each chip is a TextView with a clear icon as its right compound drawable; it is always added
     * to binding.keyWordsView, which is then shown.
     */
    private fun createKeywordView(parent: FlexboxLayout, str: String): TextView {
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.setMargins(0, 8.dp, 8.dp, 0)

        val text = TextView(this).apply {
            layoutParams = param
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.keyword_rounded_corner)
            setText(str)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            compoundDrawablePadding = 6.dp
            setPadding(9.dp, 0, 3.dp, 0)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_18dp, 0)
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // A down press whose raw X falls within the right drawable's width of the
                    // view's right edge removes the chip and consumes the event; other touches
                    // fall through.
                    if (event.rawX >= this.right - this.compoundDrawables[2].bounds.width()) {
                        binding.keyWordsView.removeView(this@apply)
                        return@setOnTouchListener true
                    }
                }
                false
            }
            setFont(R.font.roboto_regular)
        }
        binding.keyWordsView.addView(text)
        binding.keyWordsView.visible()
        return text
    }

    private fun getKeyWords(parent: FlexboxLayout): String {
        val tempArray = ArrayList<TextView>()
        // Only TextView children count as keywords, in child order.
        for (ix in 0 until binding.keyWordsView.childCount)
            if (binding.keyWordsView.getChildAt(ix) is TextView)
                tempArray.add(binding.keyWordsView.getChildAt(ix) as TextView)

        var str = ""
        tempArray.forEach {
            str += "${it.text}, "
        }
        // Example: chips "red" and "blue" build "red, blue, ", which trim turns into "red, blue,"
        // before removeLastCh.
        return StringHelper.removeLastCh(str.trim())
    }


    /**
     * Only the category is required; on failure it shows the error and requests focus, which can
     * also fire its focus listener and open the category list.
     */
    private fun isValidate(): Boolean {
        binding.categoryText.error = null

        var cancel = false
        var focusView: View? = null

        if (binding.categoryText.text.isNullOrEmpty()) {
            binding.categoryText.error = getString(R.string.error_field_required)
            focusView = binding.categoryText
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }

    override fun onSuggestTags(suggestions: ArrayList<String>) = setSuggestTags(suggestions)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Leaves without calling onFinish, so no edited model is returned; super still
                // runs afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() = noNetworkSnackbar()

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) = toast(text)

    /**
     * The save button is hidden while the progress bar shows, so it cannot be pressed during a
     * request.
     */
    override fun showProgress() {
        binding.progressBar.visible()
        binding.saveButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.saveButton.visible()
    }

    /**
     * The only path that sets RESULT_OK, reached from save after validation.
     */
    private fun onFinish() {
        val intent = Intent()
        intent.putExtra(PLACEMENT_MODEL_KEY, placementModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
