/*
 * Lets the user pick a city from a list and returns the choice to the calling screen. The activity
 * binds itself to the presenter in onCreate and unbinds in onDestroy. It asks for the full list on
 * every start and passes each edit of the search field to presenter.searchCity. The presenter
 * answers through the ChoiceCityNPView callbacks, which fill the adapter or toggle the progress
 * bar. The search field shows in place of the toolbar after the menu search item is tapped; back
 * or the arrow closes it and clears the text. Tapping a row puts the city into the result intent
 * under "cityModel" and finishes the activity.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.databinding.ActivityChoiceCityNpBinding
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class ChoiceCityNPActivity :
    BaseBindingActivity<ActivityChoiceCityNpBinding>(ActivityChoiceCityNpBinding::inflate),
    ChoiceCityNPView {

    /**
     * Built on first use; each row's tap goes to onCitySelected.
     */
    private val choiceCityAdapter by lazyNotSync {
        BaseDelegationAdapter<Any>(ChoiceCityDelegateItem(::onCitySelected))
    }

    val presenter: ChoiceCityNPPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarSearch.gone()

        binding.contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.contactsRecyclerView.adapter = choiceCityAdapter

        binding.etSearchRegions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is added only when there is text and is not removed here when the
                // text becomes empty; only the touch handler below removes it.
                if (s.isNotEmpty()) binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_clear_gray_24dp_wrapped,
                    0
                )
                // Every change sends a search, including an empty string after the field is
                // cleared.
                presenter.searchCity(s.toString())
            }
        })

        // Tapping the clear icon at the right edge empties the search field
        binding.etSearchRegions.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    val rightEdgeOfEditText = binding.etSearchRegions.right
                    // Index 2 is the right-hand drawable, so the touch counts as a clear tap only
                    // inside the icon's width at the field's right edge. With no icon set, that
                    // slot is null; the exception is caught below and the touch passes through.
                    if (event.rawX >= rightEdgeOfEditText - binding.etSearchRegions.compoundDrawables[2].bounds.width()) {
                        binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.etSearchRegions.text.clear()
                        // Consuming the event stops the field from also handling this touch.
                        return@setOnTouchListener true
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            // Any other touch goes on to the field as usual, for focus and cursor placement.
            false
        }

        binding.ivBack.setOnClickListener { showSearch(false) }

        binding.contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_choice_city_np, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.search_cities -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list reloads each time the screen becomes visible again.
        presenter.loadDeliveryCities(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun showSearch(show: Boolean) {

        if (show) {
            binding.toolbarSearch.visible()
            binding.toolbar.gone()
        } else {
            // setText fires the text watcher and so a search with an empty string; the check skips
            // that search when the field is already empty.
            if (binding.etSearchRegions.text?.isNotEmpty() == true) {
                binding.etSearchRegions.setText("")
            }
            binding.toolbarSearch.gone()
            binding.toolbar.visible()
        }
    }

    companion object {
        const val CITY_REQUEST_CODE = 3010
    }

    override fun showDeliveryCities(data: ArrayList<CityModel>) {
        choiceCityAdapter.setNewItems(data)
    }

    /**
     * Unlike showProgressDialog, this also hides the list while loading.
     */
    override fun showProgressBar() {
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

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) = toast(text)

    override fun noNetwork() = noNetworkSnackbar()

    override fun onBackPressed() {
        // Back closes an open search first and leaves the activity only on a second press.
        if (binding.toolbarSearch.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun onCitySelected(cityModel: CityModel) {
        val intent = Intent()
        // The delivery types are copied as a JSON string into delivery_types_json before the model
        // is put in the intent.
        cityModel.delivery_types_json = Gson().toJson(cityModel.delivery_types)
        intent.putExtra("cityModel", cityModel)
        setResult(RESULT_OK, intent)
        finish()
    }
}
