/*
 * Lets the user pick a delivery region from a list loaded by RegionPresenter and returns it to the
 * caller as an activity result. The presenter is bound in onCreate and unbound in onDestroy,
 * reloads regions on every onStart, and pushes lists, progress and errors back through the
 * RegionView methods. A search toolbar swaps places with the normal toolbar, and each edit of its
 * field is forwarded to the presenter as a query. Tapping a row puts the model under the extra key
 * "deliveryRegionModel", sets RESULT_OK and finishes.
 */
package com.zenrotia.ui.orders.region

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

import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.databinding.ActivityRegionBinding
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.delegation_adapter.BaseDelegationAdapter
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

class RegionActivity : BaseBindingActivity<ActivityRegionBinding>(ActivityRegionBinding::inflate),
    RegionView {

    companion object {
        /**
         * Request code for starting this screen for a result; the result itself is delivered by
         * onItemClicked.
         */
        const val REGION_REQUEST = 301
    }

    /**
     * Created on first access in onCreate; the delegate routes row taps to onItemClicked.
     */
    private val deliveryRegionAdapter: BaseDelegationAdapter<Any> by lazyNotSync {
        BaseDelegationAdapter(DeliveryRegionDelegateItem { onItemClicked(it) })
    }

    val presenter by viewModel<RegionPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before onStart triggers the first load, so the presenter's results have a view to
        // reach.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The search bar starts hidden; showSearch toggles it against the main toolbar.
        binding.toolbarSearch.gone()
        binding.contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.contactsRecyclerView.adapter = deliveryRegionAdapter

        binding.etSearchRegions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every change, including clearing to empty, is sent to the presenter as a new
                // query.
                s?.let {
                    // The clear icon is only added here; it is removed by the touch handler, not
                    // when the text is emptied in other ways.
                    if (it.isNotEmpty()) {
                        binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_clear_gray_24dp_wrapped, 0
                        )
                    }
                    presenter.searchRegion(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Tapping the trailing clear icon empties the search field
        binding.etSearchRegions.setOnTouchListener { _, event ->
            try {
                // Without a trailing icon compoundDrawables[2] is null and the bounds lookup
                // throws; the catch logs it and the touch falls through to normal handling.
                if (event.action == MotionEvent.ACTION_UP) {
                    // Compares the screen-relative rawX with the field's parent-relative right
                    // edge, e.g. right 1080 and a 72-pixel icon accept taps at rawX >= 1008.
                    if (event.rawX >= (binding.etSearchRegions.right - binding.etSearchRegions.compoundDrawables[2].bounds.width())
                    ) {
                        binding.etSearchRegions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.etSearchRegions.text.clear()
                        // Returning true consumes the touch so the field does not process it
                        // further.
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> " + e.message)
            }
            // Any other touch is left to the field's default handling.
            false

        }

        // The back arrow in the search bar closes search and clears the query.
        binding.ivBack.setOnClickListener { showSearch(false) }

        binding.contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_regions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow reuses onBackPressed, so it follows the same search-aware back
            // handling.
            android.R.id.home -> onBackPressed()
            R.id.search_regions -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each return to the foreground, so the list is reloaded every time the screen
        // becomes visible.
        presenter.loadDeliveryRegions()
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
            // Setting empty text fires afterTextChanged and sends an empty query; the guard skips
            // that when the field is already empty.
            if (!binding.etSearchRegions.text.isNullOrEmpty())
                binding.etSearchRegions.setText("")
            binding.toolbarSearch.gone()
            binding.toolbar.visible()
        }
    }

    override fun showDeliveryRegions(data: ArrayList<DeliveryRegionModel>) {
        // Replaces the adapter's items wholesale with each list the presenter delivers.
        deliveryRegionAdapter.setNewItems(data)
    }

    /**
     * Hides the list during a load, whereas showProgressDialog only shows the spinner and leaves
     * the list visible.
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

    override fun showError(resId: Int) {
        this.toast(resId)
    }

    override fun showError(text: String) {
        this.toast(text)
    }

    override fun noNetwork() {
        this.noNetworkSnackbar()
    }

    override fun onBackPressed() {
        // With search open, back only closes it and clears the query; a second back leaves the
        // screen.
        if (binding.toolbarSearch.visibility == View.VISIBLE)
            showSearch(false)
        else
            super.onBackPressed()
    }

    /**
     * Returns the picked region to the caller under the extra key "deliveryRegionModel"; putExtra
     * accepts the model only if it is Parcelable or Serializable.
     */
    fun onItemClicked(item: DeliveryRegionModel) {
        val data = Intent()
        data.putExtra("deliveryRegionModel", item)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
