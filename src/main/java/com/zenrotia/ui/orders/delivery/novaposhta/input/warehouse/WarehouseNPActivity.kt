/*
 * Shows a searchable list of warehouses for the city received in the intent and returns the tapped
 * warehouse to the caller. onCreate binds the presenter, reads the city and wires the list and the
 * search field. onStart asks the presenter to load warehouses for the city's value, and the
 * presenter answers through the progress, list and error callbacks below. Typing sends each change
 * to the presenter's search. Tapping an item sets RESULT_OK with that item and finishes. The
 * search toolbar is opened from the menu and closed by its back arrow or by the back button.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.databinding.ActivityChoiceWarehouseNpBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.TextWatcherImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class WarehouseNPActivity :
    BaseBindingActivity<ActivityChoiceWarehouseNpBinding>(ActivityChoiceWarehouseNpBinding::inflate),
    WarehouseNPView {

    /**
     * This stays null when the caller passed no such extra, and the load request is then built
     * with a null value.
     */
    private var recipientCityNPModel: CityModel? = null

    /**
     * The adapter is created on first use in onCreate. Its delegate item sends taps to
     * onListItemClicked.
     */
    private val warehouseNPAdapter: BaseDelegationAdapter<Any> by lazyNotSync {
        BaseDelegationAdapter(WarehouseNPDelegateItem(::onListItemClicked))
    }

    /**
     * This is a Koin-provided ViewModel, so it can outlive the activity. That is why the view is
     * bound here and unbound in onDestroy.
     */
    private val presenter: WarehouseNPPresenter by viewModel()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is bound before any presenter call, so callbacks have a target.
        presenter.bindView(this@WarehouseNPActivity)
        recipientCityNPModel = intent.getParcelableExtra("recipientCityNPModel")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The activity starts with the plain toolbar shown and the search toolbar hidden.
        binding.toolbarSearch.gone()

        with(binding) {
            contactsRecyclerView.layoutManager = LinearLayoutManager(this@WarehouseNPActivity)
            contactsRecyclerView.adapter = warehouseNPAdapter

            etSearchRegions.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    // The presenter gets every change, including the empty text left after
                    // clearing.
                    if (s.isNotEmpty()) etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                    presenter.searchWarehouse(s.toString())
                }
            })

            // A tap on the clear icon at the right edge empties the search field
            etSearchRegions.setOnTouchListener { _, event ->
                try {
                    if (event.action == MotionEvent.ACTION_UP)
                        // Index 2 is the right-side drawable. When none is set it is null, the
                        // bounds access throws, and the catch below lets the touch pass on as
                        // unhandled.
                        if (event.rawX >= etSearchRegions.right - etSearchRegions.compoundDrawables[2].bounds.width()) {
                            etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            etSearchRegions.text.clear()
                            // Returning true consumes the tap, so the field does not also handle
                            // it.
                            return@setOnTouchListener true
                        }
                } catch (e: Exception) {
                    Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
                }
                return@setOnTouchListener false
            }
            ivBack.setOnClickListener { showSearch(false) }

            contentView.removeFitsSystemPadding()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_choice_city_np, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed, so an open search closes before the
            // screen does.
            android.R.id.home -> onBackPressed()
            R.id.search_cities -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the activity becomes visible again, so the list is requested anew
        // each time, not once per creation.
        presenter.loadDeliveryWarehouses(
            WarehousesRequest(
                recipientCityNPModel?.value
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter may outlive this activity, so it must drop its reference here and stop
        // calling a destroyed view.
        presenter.unbindView()
    }

    private fun showSearch(isShow: Boolean) {
        with(binding) {
            if (isShow) {
                toolbarSearch.visible()
                toolbar.gone()
            } else {
                // setText fires afterTextChanged, which sends an empty search to the presenter.
                // The check skips that extra search when the field is already empty.
                if (!etSearchRegions.text.isNullOrEmpty()) etSearchRegions.setText("")
                toolbarSearch.gone()
                toolbar.visible()
            }
        }
    }

    override fun showDeliveryWarehouses(data: ArrayList<WarehousesItemModel>) {
        warehouseNPAdapter.setNewItems(data)
    }

    override fun showProgressBar() {
        // The list is hidden while loading, unlike showProgressDialog, which only shows the
        // spinner over the current list.
        binding.contactsRecyclerView.gone()
        binding.progressBar.visible()
    }

    override fun hideProgressBar() {
        binding.contactsRecyclerView.visible()
        binding.progressBar.gone()
    }

    override fun showProgressDialog() {
        binding.progressBar.visible()
    }

    override fun hideProgressDialog() {
        binding.progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun onBackPressed() {
        // When the search toolbar is visible, back only closes the search.
        if (binding.toolbarSearch.visibility == View.VISIBLE) showSearch(false) else super.onBackPressed()
    }

    private fun onListItemClicked(warehousesItemModel: WarehousesItemModel) {
        setResult(Activity.RESULT_OK, Intent().apply {
            // A caller reading the result must use this same extra key.
            putExtra("warehousesItemModel", warehousesItemModel)
        })
        finish()
    }

    companion object {
        /**
         * This is the request code for callers that start this activity for a result.
         */
        const val WAREHOUSE_REQUEST_CODE = 3014
    }
}
