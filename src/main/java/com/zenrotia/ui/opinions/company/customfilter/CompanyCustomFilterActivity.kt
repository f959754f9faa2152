/*
 * Shows a filter screen with one radio-button card per company attribute, built from a JSON
 * CompanyFilterModel passed in the launching Intent. onCreate parses the extra and calls bind,
 * which groups attribute values by type on an IO thread. showFilters then hands the groups to
 * addCards to build the cards. Each radio click records the type-to-value choice in resultMap and
 * re-runs saveButtonCheck, which enables saving once a choice exists. Saving returns the map as
 * the "result" extra with RESULT_OK, and back returns an empty map.
 */
package com.zenrotia.ui.opinions.company.customfilter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyAttributeValuesModel
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.databinding.ActivityCompanyCustomFilterBinding
import com.zenrotia.databinding.ItemFilterCardBinding
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class CompanyCustomFilterActivity : BaseBindingActivity<ActivityCompanyCustomFilterBinding>(ActivityCompanyCustomFilterBinding::inflate),
    CompanyCustomFilterView {

    private var opinion: CompanyFilterModel? = null
    /**
     * Only picks which analytics event names are logged, on page open and on apply.
     */
    private var isBigl = false
    private var TAG = "CompanyCustomFilterActivity"
    /**
     * Maps an attribute type to the chosen filter value, with "" meaning no choice yet; this map
     * is what gets returned to the caller.
     */
    private var resultMap: HashMap<String, Any> = HashMap()
    /**
     * Last non-empty list of filter groups, kept so reset can rebuild the cards without
     * re-parsing.
     */
    private var inputList: ArrayList<FilterAttributesModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarTitle = binding.toolbarTitle
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        val activity = intent.getStringExtra(COMPANY_CUSTOM_FILTER_MODEL_KEY)
        isBigl = intent.getBooleanExtra("isBigl", false)
        // A missing or empty extra leaves opinion null, so bind never runs and no cards appear.
        if (!activity.isNullOrEmpty())
            opinion = Gson().fromJson(activity, CompanyFilterModel::class.java)

        opinion?.let {
            bind(it)
        }

        // Rebuilding the cards clears every radio selection and rewrites the keys with "". Passing
        // an empty list then makes saveButtonCheck disable saving.
        binding.resetButton.setOnClickListener {
            addCards(inputList)
            saveButtonCheck(ArrayList())
        }

        // Analytics failures are only logged, so the screen still opens.
        try {
            val param = FirebaseAnalyticsHelper.firebaseBundle()
            if (isBigl)
                FirebaseAnalytics.getInstance(this).logEvent("reviews_bigl_filter_page", param)
            else
                FirebaseAnalytics.getInstance(this).logEvent("reviews_company_filter_page", param)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    @SuppressLint("CheckResult")
    fun bind(model: CompanyFilterModel) {
        showProgress()
        // Builds the groups from the opinion field rather than the model parameter.
        Single.fromCallable {
            val filtrations: ArrayList<FilterAttributesModel> = ArrayList()
            // Both lists must be non-empty, otherwise an empty list is emitted and no cards are
            // shown.
            if (opinion?.attributes?.isNotEmpty() == true &&
                opinion?.attributeValues?.isNotEmpty() == true
            ) {
                opinion?.attributes?.map { attr ->
                    val values = ArrayList<CompanyAttributeValuesModel>()
                    // Every attribute scans all values; for example, attribute type "size"
                    // collects only values whose attributeType is "size".
                    opinion?.attributeValues?.map { value ->
                        if (value.attributeType == attr.type)
                            values.add(value)
                    }

                    val filter = FilterAttributesModel(
                        attr.id,
                        attr.type,
                        attr.title.getUk(),
                        values
                    )
                    filtrations.add(filter)
                }
            }
            filtrations
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                showFilters(data)
                // Progress is hidden on success and on error, and errors are otherwise dropped.
                hideProgress()
            }, {
                hideProgress()
            })
    }

    private fun showFilters(data: ArrayList<FilterAttributesModel>) {
        // An empty result does not overwrite inputList, so reset keeps the last real groups.
        if (data.isNotEmpty()) {
            inputList = data
        }
        addCards(data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(res: Int) {
        toast(res)
    }

    override fun showError(text: String?) {
        toast(text)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    private fun addCards(data: ArrayList<FilterAttributesModel>) {
        // Clears all existing cards before adding new ones, so repeated calls from reset do not
        // stack duplicates.
        binding.llCards.removeAllViewsInLayout()
        binding.llCards.removeAllViews()
        data.map { item ->
            val view: ItemFilterCardBinding =
                ItemFilterCardBinding.inflate(layoutInflater, binding.llCards, false)

            view.tvHeader.text = item.title.toString().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            resultMap = HashMap()
            item.filters.map { filter ->
                resultMap[item.type.toString()] = ""
                val radioBox = AppCompatRadioButton(this)
                // The leading spaces separate the text from the left compound drawable used as the
                // radio mark.
                radioBox.text = "     %s".format(filter.title.getUk())
                radioBox.setFont(R.font.roboto_regular)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                radioBox.setPaddingRelative(0, 10.dp, 0, 10.dp)
                radioBox.layoutParams = params
                radioBox.setOnClickListener {
                    // Clicking stores this filter's value under the card's type and rechecks
                    // whether saving is allowed.
                    resultMap[item.type.toString()] = filter.value
                    saveButtonCheck(data)
                }
                // An empty StateListDrawable removes the default radio circle; the yellow drawable
                // set next takes its place.
                radioBox.buttonDrawable = StateListDrawable()
                radioBox.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.custom_btn_radio_yellow, 0, 0, 0
                )
                view.rgChoice.addView(radioBox)
            }
            binding.llCards.addView(view.root)
        }
    }

    private fun saveButtonCheck(data: ArrayList<FilterAttributesModel>) {
        // Сохранить кнопка.
        var checkFilter = 0
        // Counts only entries with non-empty values, and only when the map has no more keys than
        // there are cards. For example, 3 cards and {"a":"", "b":"x"} give a count of 1, which
        // enables saving.
        resultMap.let { map ->
            if (map.isNotEmpty() && map.size <= data.size)
                map.entries.map {
                    if (it.value.toString().isNotEmpty()) checkFilter++
                }
        }

        // With an empty list, as reset passes, data.size is 0, so the count check fails and saving
        // stays disabled.
        if (checkFilter > 0 && checkFilter <= data.size) {
            binding.saveButton.setBackgroundResource(R.drawable.button_click)
            binding.saveButton.setOnClickListener {
                finishActivity(resultMap)
                try {
                    val param = FirebaseAnalyticsHelper.firebaseBundle()
                    if (isBigl)
                        FirebaseAnalytics.getInstance(this).logEvent("reviews_bigl_filter_apply", param)
                    else
                        FirebaseAnalytics.getInstance(this).logEvent("reviews_company_filter_apply", param)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }
        } else {
            binding.saveButton.setBackgroundResource(R.drawable.button_disable)
            // Replaces the earlier listener so a disabled button does nothing.
            binding.saveButton.setOnClickListener {}
        }
    }

    override fun onBackPressed() {
        // Back also reports RESULT_OK, so the caller can tell a cancel only by the empty map.
        finishActivity(HashMap())
    }

    private fun finishActivity(resultMap: HashMap<String, Any>) {
        val intent = Intent()
        // The HashMap goes into the Intent as a Serializable extra under "result".
        intent.putExtra("result", resultMap)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val CUSTOM_FILTER_REQUEST_CODE = 301
        /**
         * Intent extra key under which the caller passes the filter model as JSON.
         */
        const val COMPANY_CUSTOM_FILTER_MODEL_KEY = "CompanyCustomFilterActivity"
    }
}
