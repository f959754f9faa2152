/*
 * Lets the user pick one row from a list loaded from a delivery data source and hands that row
 * back to the screen that started it. start() packs the data source, query parameters, title and
 * field key into extras, and onCreate decodes them and asks the presenter to load rows. The
 * presenter answers through showData, the progress methods, showError and noNetwork. Text typed in
 * the search bar goes to presenter.searchData, and an empty query restores the full list. Tapping
 * a row returns it as JSON with the field key through setResult and then finishes.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.R
import com.zenrotia.databinding.ActivityDynamicDeliverySelectBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.ArrayList
import java.util.HashMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySelectActivity :
    BaseBindingActivity<ActivityDynamicDeliverySelectBinding>(ActivityDynamicDeliverySelectBinding::inflate),
    DynamicDeliverySelectView {


    /**
     * Provided by Koin; it is bound to this activity in onCreate, unbound in onDestroy, and
     * reports back through the DynamicDeliverySelectView methods below.
     */
    val presenter: DynamicDeliverySelectPresenter by viewModel()

    private var adapter: DynamicDeliverySelectAdapter? = null
    private var fieldKey: String? = null
    var dataSource: DataSource? = null
    /**
     * Stays empty unless the launching intent carried a non-empty JSON map of parameters.
     */
    private var parameters: HashMap<String, String> = HashMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarSearch.gone()

        binding.dataRv.layoutManager = LinearLayoutManager(this)
        // Choosing a row ends the screen: the row's raw map is sent back as JSON under "dataModel"
        // together with fieldKey, so the caller can tell which form field the choice is for; pos
        // and select are not used.
        adapter = DynamicDeliverySelectAdapter(object : DynamicDeliverySelectAdapter.CallbackListener {
            override fun selectItem(pos : Int, select: Boolean, dataModel: HashMap<String, Any>) {
                val data = Intent()
                data.putExtra("dataModel", Gson().toJson(dataModel))
                data.putExtra("fieldKey", fieldKey)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
        binding.dataRv.adapter = adapter

        binding.etSearchData.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Empty text shows the full loaded list again.
                if (!editable.isNullOrEmpty()) {
                    // The clear icon goes in the right slot, and the touch listener below reads it
                    // from index 2 of compoundDrawables.
                    binding.etSearchData.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                    presenter.searchData(editable.toString())
                } else {
                    presenter.searchData("")
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        // Tapping the clear icon at the right edge empties the search field
        binding.etSearchData.setOnTouchListener { _, event ->
            try {
                when (event.action) {
                    MotionEvent.ACTION_UP ->
                        if (event.rawX >= binding.etSearchData.right - binding.etSearchData.compoundDrawables[2].bounds.width()) {
                            binding.etSearchData.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // Clearing fires afterTextChanged with empty text, which shows the
                            // full list again.
                            binding.etSearchData.text.clear()
                            return@setOnTouchListener true
                        }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> " + e.message)
            }
            false
        }

        binding.ivBack.setOnClickListener { showSearch(false) }

        val mSource = intent.getStringExtra("dataSource")
        val nameOfScreen = intent.getStringExtra("nameOfScreen")
        val mParameters = intent.getStringExtra("parameters")

        fieldKey = intent.getStringExtra("fieldKey")

        // start() writes the parameters as a JSON object of string pairs; a missing or empty extra
        // keeps the empty map.
        if (!mParameters.isNullOrEmpty()) {
            val mapType = object : TypeToken<HashMap<String, String>>() {}.type
            parameters = Gson().fromJson(mParameters, mapType)
        }

        // Without a dataSource extra, nothing is requested from the presenter.
        if (!mSource.isNullOrEmpty()){
            dataSource =  Gson().fromJson(mSource, DataSource::class.java)
        }

        binding.toolbar.title = nameOfScreen

        binding.contentView.removeFitsSystemPadding()

        dataSource?.let {
            presenter.loadData(it, parameters)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dynamic_delivery_select, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Home goes through onBackPressed, so while search is open it only closes search
            // instead of leaving the screen.
            android.R.id.home ->
                onBackPressed()
            R.id.search_data ->
                showSearch(true)
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun showEmptySearch(isEmpty: Boolean) {
        if (isEmpty)
            binding.emptyViewRl.visible()
        else
            binding.emptyViewRl.gone()
    }

    /**
     * Override back press action.
     * If toolbar_search is visible -> go back to toolbar.
     * If toolbar is visible -> go back to list
     */
    override fun onBackPressed() {

        if (binding.toolbarSearch.visibility == View.VISIBLE){
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun showSearch(isShow: Boolean) {

        if (isShow) {
            binding.toolbarSearch.visible()
            binding.toolbar.gone()
        } else {

            // Clearing fires afterTextChanged with an empty query, so the full list comes back
            // before the search bar hides.
            if (! binding.etSearchData.text.isNullOrEmpty()) binding.etSearchData.setText("")

            binding.toolbarSearch.gone()
            binding.toolbar.visible()
        }
    }

    override fun showData(data: ArrayList<HashMap<String, Any>>?) {

        // Null or empty data only shows the empty view; the adapter is not updated, so it keeps
        // its earlier rows.
        if (!data.isNullOrEmpty()){
            showEmptySearch(false)
            adapter?.setData(data)
        } else {
            showEmptySearch(true)
        }

    }

    /**
     * Hides the list while loading, and hideProgressBar shows it again.
     */
    override fun showProgressBar() {
        binding.dataRv.gone()
        binding.progressBar.visible()
    }

    override fun hideProgressBar() {
        binding.dataRv.visible()
        binding.progressBar.gone()
    }

    /**
     * Shows the spinner but leaves the list visible, unlike showProgressBar.
     */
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

    companion object {

        const val SELECT_REQUEST_CODE = 123001


        /**
         * Serializes dataSource and parameters to JSON extras that onCreate parses back. fieldKey
         * is passed through unchanged and returned with the selection. The launch uses
         * startActivityForResult with SELECT_REQUEST_CODE.
         */
        fun start(context: Activity, nameOfScreen: String, dataSource: DataSource, parameters: HashMap<String, String>, fieldKey: String?) {
            val intent = Intent(context, DynamicDeliverySelectActivity::class.java)
            intent.putExtra("dataSource", Gson().toJson(dataSource))
            intent.putExtra("nameOfScreen", nameOfScreen)
            intent.putExtra("parameters", Gson().toJson(parameters))
            intent.putExtra("fieldKey", fieldKey)
            context.startActivityForResult(intent, SELECT_REQUEST_CODE)
        }
    }
}
