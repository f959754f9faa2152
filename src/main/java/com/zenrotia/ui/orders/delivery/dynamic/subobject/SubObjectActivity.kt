/*
 * Shows an editable form for one nested delivery-schema object and returns its field key to the
 * caller. The launching intent supplies the key and title. onCreate passes the key to the
 * presenter and binds this activity as its view. configureView then asks the presenter to fetch
 * items, and the subObjectFetched callback rebuilds the form from the sections it receives. Saving
 * checks required fields in presenter.global_sections and then, after a delay, asks the presenter
 * to merge the schema; onFinish replies with RESULT_OK and the key under FIELD_KEY.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.databinding.ActivityDynamicDeliverySubObjectBinding
import com.zenrotia.ui.orders.delivery.dynamic.FieldHelper
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubObjectActivity :
    BaseBindingActivity<ActivityDynamicDeliverySubObjectBinding>(ActivityDynamicDeliverySubObjectBinding::inflate),
    SubObjectView {

    /**
     * Null when the intent lacks the "fieldKey" extra, in which case configureView never starts a
     * fetch.
     */
    private var fieldKey: String? = null
    val presenter by viewModel<SubObjectPresenter>()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    companion object {
        const val TAG = "SubObjectActivity"
        const val FIELD_KEY = "FIELD_KEY"
        // Callers compare this code in onActivityResult to recognise the result that onFinish
        // sets.
        const val SUB_OBJECT_REQUEST_CODE = 123004

        fun start(
            context: Activity,
            fieldKey: String,
            title: String?,
        ) {
            val intent = Intent(context, SubObjectActivity::class.java)
            // The launch extras use the literal keys "fieldKey" and "title", which onCreate reads
            // back; the result extra uses FIELD_KEY instead.
            intent.putExtra("fieldKey", fieldKey)
            intent.putExtra("title", title)
            // If an instance of this activity is already in the task, it is brought to the front
            // instead of creating a second one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(
                intent,
                SUB_OBJECT_REQUEST_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtil(this, findViewById(android.R.id.content))
        fieldKey = intent.getStringExtra("fieldKey")
        val title = intent.getStringExtra("title")
        binding.toolbar.title = title
        // The key is set before binding, and both happen before configureView, so the presenter
        // already has the key when the fetch starts.
        presenter.let {
            it.fieldKey = fieldKey
            it.bindView(this)
        }
        configureView()
    }

    private fun configureView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            // isValidate shows the progress bar itself but hides it before returning.
            if (isValidate()) {
                showProgress()
                try {
                    // mergeSchema runs 1.5 s later on the main thread. The progress bar shown just
                    // before is not hidden here.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { presenter.mergeSchema() },
                        1500)
                } catch (e: Exception) {
                    Log.e(TAG, "saveButton >>> ${e.message}")
                }
            } else {
                // The per-field errors were already set during validation; this toast only gives a
                // general error title.
                toast(getString(R.string.error_title))
            }
        }

        fieldKey?.let {
            // The fetch uses the presenter's mainSchema together with this key.
            presenter.fetchNPBoxItems(presenter.mainSchema, it)
        }

    }

    /**
     * Returns true when no required field is empty. A required field with a null or empty value
     * gets an error on its model, and on the MaterialEditText tagged with its key if there is one.
     * focusView ends up as the last such edit text, so with two empty required fields both are
     * marked and the second gets focus. A value of only spaces counts as filled.
     */
    private fun isValidate(): Boolean {
        showProgress()
        var focusView: View? = null
        var cancel = false
        // With null global_sections nothing is checked and the method returns true.
        presenter.global_sections?.let {
            for (section in it) {
                section.fields?.let {
                    for (field in it) {
                        if (field.required == true) {
                            if (field.value.isNullOrEmpty()) {
                                field.error = getString(R.string.error_field_required)
                                val v = binding.root.findViewWithTag<View>(field.key)
                                if (v is MaterialEditText) {
                                    v.error = getString(R.string.error_field_required)
                                    focusView = v
                                }
                                cancel = true
                            }
                        }
                    }
                }
            }
        }

        hideProgress()

        if (cancel) {
            try {
                // Focus is requested 2 s later rather than at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    focusView?.requestFocus()
                }, 2000)
            } catch (e: Exception) {
                Log.e(TAG, "isValidate >>> ${e.message}")
            }

            return false
        }

        return true
    }

    override fun onFinish(fieldKey: String) {
        val intent = Intent()
        intent.putExtra(FIELD_KEY, fieldKey)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showSubObject(showSubObject: ArrayList<DeliverySectionViewModel>?) {
        // Clears the previous form so that a repeated fetch does not stack duplicate cards.
        binding.schemeMainViewLl.removeAllViewsInLayout()
        binding.schemeMainViewLl.removeAllViews()
        showSubObject?.forEach {
            // Only sections whose type is "object" are rendered; all others are skipped.
            if (it.type.equals("object")) {
                addLayoutObject(it, binding.schemeMainViewLl)
            }
        }
    }

    private fun addLayoutObject(deliverySectionViewModel: DeliverySectionViewModel, mainLayout: ViewGroup) {
        // A hidden section adds no view at all.
        if (deliverySectionViewModel.visibility) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_dynamic_delivery_object,
                    mainLayout,
                    false)
            val bodyCv = view.findViewById<CardView>(R.id.bodyCv)
            val labelBodyTv = view.findViewById<TextView>(R.id.labelBodyTv)
            val detailsLayoutLl = view.findViewById<LinearLayout>(R.id.detailsBodyLl)
            val dividerV = view.findViewById<View>(R.id.dividerV)

            // Tagging the card with the section key lets views be found by tag, as isValidate does
            // for fields.
            deliverySectionViewModel.key?.let { bodyCv.tag = it }

            val fieldHelper = FieldHelper(this, presenter)
            // Without a label, the header and divider are hidden and the details get 8 dp of top
            // padding instead.
            if (deliverySectionViewModel.label.isNullOrEmpty()) {
                labelBodyTv.text = ""
                dividerV.gone()
                labelBodyTv.gone()
                detailsLayoutLl.setPadding(0,
                    8.dp,
                    0,
                    0)
            } else {
                labelBodyTv.text = deliverySectionViewModel.label
                dividerV.visible()
                labelBodyTv.visible()
            }

            deliverySectionViewModel.fields?.let { list ->
                if (list.isNotEmpty()) {
                    deliverySectionViewModel.fields?.forEach {
                        // The number of enum options picks the widget: exactly 2 gives the two-tab
                        // layout and more than 2 the multi layout. An enum that is null or has one
                        // option matches no branch and gets no widget.
                        val listSize = it.enum?.size ?: 0

                        if (it.type.equals("string")) {
                            fieldHelper.addLayoutString(it, detailsLayoutLl)
                        } else if (it.type.equals("enum") && listSize == 2) {
                            fieldHelper.addLayoutTwoTabEnum(it, detailsLayoutLl)
                        } else if (it.type.equals("enum") && listSize > 2) {
                            fieldHelper.addLayoutMultiEnum(it, detailsLayoutLl)
                        } else if (it.type.equals("bool")) {
                            fieldHelper.addLayoutBool(it, detailsLayoutLl)
                        } else if (it.type.equals("number") || it.type.equals("float")) {
                            // The type string is passed on so the helper can tell "number" from
                            // "float".
                            fieldHelper.addLayoutNumber(it, detailsLayoutLl, it.type!!)
                        } else if (it.type.equals("date")) {
                            // Dates are formatted with the injected formatter and the current
                            // language code.
                            fieldHelper.addLayoutDate(it, detailsLayoutLl, dateFormatter, languageCodeProvider.getCode())
                        } else if (it.type.equals("data_source") || it.type.equals("suggester")) {
                        } else if (it.type.equals("sub_object")) {
                        }
                    }
                }
            }

            // The card is attached only after all its field views have been added.
            mainLayout.addView(view)
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onDestroy() {
        // The presenter is unbound before super.onDestroy.
        presenter.unbindView()
        super.onDestroy()
    }

    override fun showError(message: String?) {
        snackbar(binding.root, message)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Renders the fetched sections with the same routine as showSubObject.
     */
    override fun subObjectFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        showSubObject(sections)
    }
}
