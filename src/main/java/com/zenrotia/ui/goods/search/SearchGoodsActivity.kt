/*
 * Shows a product search screen that queries as the user types and loads further pages while
 * scrolling. In select mode it returns the chosen product ids to its caller. onCreate reads the
 * mode and any preselected ids from the intent and hands them to the presenter. It then binds
 * itself as the SearchGoodsView the presenter drives. Typing and near-end scrolling call
 * presenter.searchGoods, and the presenter answers through the override methods below. The adapter
 * reports item actions to the presenter, wired in onStart, and the presenter is unbound in
 * onDestroy.
 */
package com.zenrotia.ui.goods.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.databinding.ActivitySearchGoodsBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.ProductsAdapter
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatDrawable
import ua.midanor.b2c.ui.extensions.context

class SearchGoodsActivity : BaseBindingActivity<ActivitySearchGoodsBinding>(
    ActivitySearchGoodsBinding::inflate), SearchGoodsView {

    /**
     * A Snackbar failure is caught and logged instead of escaping, so showing a short message
     * cannot crash the screen.
     */
    private fun makeToast(text: String) {
        try {
            Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }

    /**
     * KEY_SELECTED_IDS serves both directions: it carries preselected ids in and, in
     * setResultAndComplete, carries the final ids back out.
     */
    companion object {
        const val KEY_FOR_SELECT_PRODUCTS = "KEY_FOR_SELECT_PRODUCT"
        const val KEY_SELECTED_IDS = "KEY_SELECTED_IDS"
        const val TAG = "SearchGoodsActivity"

        fun start(context: Context) {
            val intent = Intent(context, SearchGoodsActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * selectedIds may be null; onCreate then reads null back from the extra.
         */
        fun getSelectProductsIntent(context: Context, selectedIds: LongArray?): Intent {
            val intent = Intent(context, SearchGoodsActivity::class.java)
            intent.putExtra(KEY_FOR_SELECT_PRODUCTS, true)
            intent.putExtra(KEY_SELECTED_IDS, selectedIds)
            return intent
        }

        /**
         * The fragment gets the result with this requestCode, RESULT_OK and the ids under
         * KEY_SELECTED_IDS.
         */
        fun startActivityForResultToSelectProducts(fragment: Fragment, selectedIds: LongArray?, requestCode: Int) {
            fragment.startActivityForResult(getSelectProductsIntent(fragment.requireActivity(), selectedIds), requestCode)
        }
    }

    private var isSelectProductsMode: Boolean = false
    private var selectedIds: LongArray? = null

    val presenter: SearchGoodsPresenter by viewModel()
    private val adapter = ProductsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start() puts no extras, so the mode falls back to false and the ids to null.
        isSelectProductsMode = intent.getBooleanExtra(KEY_FOR_SELECT_PRODUCTS, false)
        selectedIds = intent.getLongArrayExtra(KEY_SELECTED_IDS)
        // These are assigned before bindView and again in onStart.
        presenter.isSelectProductsMode = isSelectProductsMode
        presenter.initialSelectedIds = selectedIds

        presenter.bindView(this)

        configureView()
    }

    override fun notAddProduct(item: ProductModel) {
        makeToast(getString(R.string.product_not_avail_to_add))
    }

    @SuppressLint("SetTextI18n")
    override fun setSelectedPositionsCount(count: Int) {
        // The plural form follows count, and count also fills the number, so 3 gives the form for
        // three. The footer shows only in select mode with at least one position.
        binding.textCountPositions.text = resources.getQuantityString(R.plurals.count_positions, count, count)
        binding.blockFooterSelectedPositions.setVisible(isSelectProductsMode && count > 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureView() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An icon id of 0 removes the end drawable, so the clear icon appears only while
                // there is text. Every edit, clearing included, searches with the reset flag true.
                val icon = if (s.isNullOrEmpty()) 0 else R.drawable.ic_clear_gray_24dp_wrapped
                binding.editSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                presenter.searchGoods(s.toString(), true)
            }
        })

        // Tapping the clear icon at the right edge empties the search field
        binding.editSearch.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end drawable. On an empty field it is absent, the exception
                    // is caught, and the touch falls through to false for normal handling.
                    if (event.rawX >= (binding.editSearch.right - binding.editSearch.compoundDrawables[2].bounds.width())) {
                        binding.editSearch.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        binding.buttonAddPositions.setOnClickListener {
            presenter.onButtonAddPositionsClick()
        }

        // List
        val context = this

        val divider = MyDividerItemDecoration(context, -1, 1)
         // If the drawable cannot be resolved, the divider keeps its own default.
         binding.context.getCompatDrawable(R.drawable.divider_light)?.let {
            divider.setDrawable(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The explicit indices fix the drawing order: spacing at 0, divider at 1.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(), 0)
        binding.recyclerView.addItemDecoration(divider, 1)

        binding.recyclerView.adapter = adapter

        // Recycler view scroll listener
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While a request is in flight, scroll events request nothing, so fast scrolling
                // does not stack duplicate page loads.
                if (presenter.isLoading) return
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Asks for the next page once the last visible row is within 8 of the end. With
                // 40 items loaded, showing row 32 or later triggers it.
                if (layoutManager.itemCount - 8 <= layoutManager.findLastVisibleItemPosition()) {
                    // The reset flag is false here, unlike the true passed on text change.
                    presenter.searchGoods(binding.editSearch.text.toString(), false)
                }
            }
        })

        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        binding.buttonBack.setOnClickListener {
            hideKeyboard()
            finish()
        }

        binding.editSearch.requestFocus()
    }

    /**
     * Navigation starts first, so an analytics failure is only logged and never blocks opening the
     * details.
     */
    override fun startProductDetails(productId: Long) {
        ProductDetailsActivity.start(this, productId)
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            FirebaseAnalytics.getInstance(this@SearchGoodsActivity).logEvent("product_list_search_choose", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }

    }

    /**
     * Only this item's row is refreshed, not the whole list.
     */
    override fun onProductItemUpdated(item: ProductModel) {
        adapter.updateItem(item)
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        binding.emptyView.setVisible(show)
    }

    override fun showNothingFoundView(show: Boolean) {
        binding.nothingFoundView.setVisible(show)
    }

    /**
     * Rows are notified as changed and the list is hidden. The adapter keeps its items until the
     * next showSearchResults call with reset.
     */
    override fun clearList() {
        if (binding.recyclerView.adapter != null)
            binding.recyclerView.adapter!!.also { adapter ->
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

        binding.recyclerView.gone()
    }

    /**
     * With mReset true the adapter takes the given list instance; otherwise the page is appended
     * to its current items. Either way the whole list is redrawn.
     */
    override fun showSearchResults(list: ArrayList<ProductModel>, mReset: Boolean) {
        if (binding.recyclerView.visibility != View.VISIBLE)
            binding.recyclerView.visible()
        if (mReset)
            adapter.items = list
        else
            adapter.items.addAll(list)
        adapter.notifyDataSetChanged()

        // Outside select mode a result event is logged for every batch shown, later pages
        // included.
        if (!isSelectProductsMode) {
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                FirebaseAnalytics.getInstance(this@SearchGoodsActivity).logEvent("product_list_search_result",
                    bundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")

            }
        }
    }

    /**
     * The ids go back under the same key used to pass them in. The activity then closes, returning
     * to the fragment that started it.
     */
    override fun setResultAndComplete(ids: LongArray) {
        val intent = Intent()
        intent.putExtra(KEY_SELECTED_IDS, ids)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * Re-applying mode and ids and attaching the presenter as listener on each start keeps item
     * taps routed to the presenter.
     */
    override fun onStart() {
        super.onStart()

        presenter.isSelectProductsMode = isSelectProductsMode
        presenter.initialSelectedIds = selectedIds
        adapter.productActionListener = presenter
    }

    /**
     * Unbinding here stops the presenter from calling into a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }
}
