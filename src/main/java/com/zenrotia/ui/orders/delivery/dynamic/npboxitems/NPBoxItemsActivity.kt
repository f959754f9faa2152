/*
 * Shows an editable list of delivery box items for one schema field and returns that field key to
 * the caller once saving completes. The field key and title come from the intent, and the key goes
 * to the presenter before the fetch from its main schema starts. Presenter callbacks keep the
 * presenter's boxItems and the adapter's items on the same list and notify inserts and removals.
 * onFinish sets the result and closes.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.databinding.ActivityDynamicDeliveryBoxItemsBinding
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.dpToPx
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class NPBoxItemsActivity :
    BaseBindingActivity<ActivityDynamicDeliveryBoxItemsBinding>(ActivityDynamicDeliveryBoxItemsBinding::inflate),
    NPBoxItemsView {

    private val presenterNP: NPBoxItemsPresenter by viewModel()
    private lateinit var dimensionsNPAdapter: NPBoxItemsAdapter
    private var fieldKey: String? = null


    companion object {
        const val FIELD_KEY = "FIELD_KEY"
        const val DIMENSOINS_NP_REQUEST_CODE = 123003
        /**
         * Starts this screen for a result under DIMENSOINS_NP_REQUEST_CODE. The launch extras use
         * the plain keys "fieldKey" and "title", while the result carries the key under FIELD_KEY.
         */
        fun start(context: Activity, fieldKey: String, title: String?) {
            val intent =
                Intent(context, NPBoxItemsActivity::class.java)
            intent.putExtra("fieldKey", fieldKey)
            intent.putExtra("title", title)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DIMENSOINS_NP_REQUEST_CODE)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtil(this, findViewById(android.R.id.content))
        fieldKey = intent.getStringExtra("fieldKey")
        presenterNP.setFieldKey(fieldKey)
        val title = intent.getStringExtra("title")
        binding.toolbar.title = title
        presenterNP.bindView(this)
        // The adapter is built after bindView and before configureView, because configureView
        // attaches it and starts the fetch whose callbacks use it.
        dimensionsNPAdapter = NPBoxItemsAdapter(this, presenterNP)
        configureView()
    }

    private fun configureView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.recyclerViewDimensions.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDimensions.adapter = dimensionsNPAdapter
        binding.saveButton.setOnClickListener {
            hideKeyboard()
            showProgress()
            try {
                // The merge runs 1500 ms after the progress bar appears. The try covers only the
                // posting, so anything mergeSchema throws later is not caught here.
                Handler(Looper.getMainLooper()).postDelayed({
                    presenterNP.mergeSchema()
                }, 1500)
            } catch (ex: Exception) {
                Log.e("SubObjectActivity", "saveButton >>> ${ex.message}")
            }
        }
        // Without a field key nothing is fetched, and the list stays empty.
        fieldKey?.let { presenterNP.fetchNPBoxItems(presenterNP.mainSchema, it) }
    }

    override fun onFinish(fieldKey: String) {
        val data = Intent()
        data.putExtra(FIELD_KEY, fieldKey)
        this.setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onWholesaleItemsUpdated() {
        dimensionsNPAdapter.notifyItemRangeChanged(0, dimensionsNPAdapter.itemCount - 1)
    }

    override fun showDimensions(items: ArrayList<DeliverySectionViewModel>?) {
        // A null result is shown as an empty list. The presenter and the adapter share this one
        // list object, so presenter edits appear after a notify.
        val list = items ?: arrayListOf()
        presenterNP.boxItems = list
        this.dimensionsNPAdapter.items = list
        binding.recyclerViewDimensions.adapter = dimensionsNPAdapter
        dimensionsNPAdapter.notifyDataSetChanged()
        // The listener is set again on each load, routing row actions to the presenter.
        dimensionsNPAdapter.boxItemsActionsListener = presenterNP
    }

    override fun onItemAdded(position: Int) {
        dimensionsNPAdapter.notifyItemInserted(position)
        // Scrolls 200 dp down after a 300 ms wait, giving the inserted row time to lay out first.
        binding.recyclerViewDimensions.postDelayed({
            binding.recyclerViewDimensions.smoothScrollBy(0, 200.dpToPx(this))
        }, 300)
    }

    override fun onItemRemoved(position: Int) {
        dimensionsNPAdapter.notifyItemRemoved(position)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onDestroy() {
        // Unbinds before the superclass teardown, so the presenter, a view model that may outlive
        // this activity, stops calling into it.
        presenterNP.unbindView()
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

    override fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?) =
        showDimensions(sections)
}
