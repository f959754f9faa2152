/*
 * Lets the user search Nova Poshta streets in the city passed in the starting intent, then returns
 * the chosen street to the caller. Each edit in the search field shows the progress bar and
 * restarts a delay timer. When the timer fires, a request with the city ref and the typed text
 * goes to the presenter. The StreetNPView callbacks below show results, errors and progress. The
 * presenter is bound in onCreate and unbound in onDestroy.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.databinding.ActivityChoiceStreetNpBinding
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class StreetNPActivity : BaseBindingActivity<ActivityChoiceStreetNpBinding>(ActivityChoiceStreetNpBinding::inflate), StreetNPView {

    /**
     * Created on first use with a single delegate, so every row is a StreetModel and every row
     * click goes to onItemClicked.
     */
    private val streetAdapter by lazyNotSync { BaseDelegationAdapter(StreetDelegateItem(::onItemClicked)) }

    private val presenter by viewModel<StreetNPPresenter>()

    /**
     * Read from the "recipientCityNPModel" extra in onCreate. Its value becomes the cityRef of
     * each search, so cityRef is null when the extra is absent.
     */
    private var recipientCityNPModel: CityModel? = null

    /**
     * Константа милисекунд для задержки перед отправкой запроса поиска
     */
    private val DELAY = 1500L
    /**
     * Переменная с задержкой передачи текста
     */
    private var timer = Timer()

    companion object {
        const val STREET_REQUEST_CODE = 3012
        const val TAG = "StreetNPActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before any listener can start a search; unbindView is called in onDestroy.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarSearch.visible()

        recipientCityNPModel = intent.getParcelableExtra("recipientCityNPModel")

        binding.contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.contactsRecyclerView.adapter = streetAdapter

        // Adds the clear icon at the end of the field once it has text. This watcher never removes
        // the icon; only the touch handler below does.
        binding.etSearchRegions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                }
            }
        })

        // Debounces searching. Android calls onTextChanged before afterTextChanged, so each edit
        // cancels the pending timer and then starts a fresh one. If the user types "Kh" and then
        // "Khr" 500 ms later, the first task is cancelled and a single request for "Khr" goes out
        // 1500 ms after the last keystroke.
        binding.etSearchRegions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                showProgressBar()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    // Runs on the Timer's background thread, not the main thread. It reads the
                    // live Editable, so it sees the text as it is when the delay ends.
                    override fun run() {
                        try {
                            if (s.isNotEmpty()) {
                                val searchStreetRequest = SuggestStreetsRequest(
                                        cityRef = recipientCityNPModel?.value,
                                        streetName = s.toString())
                                presenter.searchStreet(searchStreetRequest)
                            } else {
                                // An empty field still sends a request, with default values.
                                presenter.searchStreet(SuggestStreetsRequest())
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "et_search_regions.addTextChangedListener >>> ${e.message}")
                        }
                    }

                }, DELAY)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                timer.cancel()
            }
        })

        // Treats a finger lifted over the right-hand compound drawable as a tap on the clear icon.
        binding.etSearchRegions.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // When no clear icon is set, element 2 is null and the access throws. The
                    // catch logs the error and the touch is not consumed.
                    if (event.rawX >= (binding.etSearchRegions.right - binding.etSearchRegions.compoundDrawables[2].bounds.width())) {
                        binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Clearing the text fires the watchers above, so an empty request follows
                        // after the delay.
                        binding.etSearchRegions.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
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

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Метод отвечает за отображение поля поиска из меню
     */
    private fun showSearch(isShow: Boolean) {
        if (isShow) {
            binding.toolbarSearch.visible()
            binding.toolbar.gone()
        } else {
            // setText fires both watchers and schedules an empty search, so it is skipped when the
            // field is already empty.
            if (!binding.etSearchRegions.text.isNullOrEmpty()) {
                binding.etSearchRegions.setText("")
            }
            binding.toolbarSearch.gone()
            binding.toolbar.visible()
        }
    }

    override fun showDeliveryStreets(data: ArrayList<StreetModel>?) {
        // Null and empty results both clear the list and show the empty view. searchView is hidden
        // in both branches.
        if (data.isNullOrEmpty()) {
            streetAdapter.setNewItems(arrayListOf())
            binding.searchView.gone()
            binding.emptySearchView.visible()
        } else {
            streetAdapter.setNewItems(data)
            binding.emptySearchView.gone()
            binding.searchView.gone()
        }
    }

    override fun showProgressBar() {
        binding.progressBar.visible()
    }

    override fun hideProgressBar() {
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

    /**
     * While the search field is visible, Back closes it. Back leaves the screen only when the
     * field is already hidden.
     */
    override fun onBackPressed() {
        if (binding.toolbarSearch.isVisible) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun onItemClicked(streetModel: StreetModel) {
        // Sends the chosen street back under the "streetModel" key with RESULT_OK, then finishes
        // the activity.
        val intent = Intent()
        intent.putExtra("streetModel", streetModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
