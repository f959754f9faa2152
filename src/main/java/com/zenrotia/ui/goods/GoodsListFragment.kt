/*
 * Shows a paged list of product groups and products in a RecyclerView and passes every user action
 * to GoodsListPresenter, which calls back through the GoodsListView methods to update the screen.
 * onViewCreated reads the arguments into fields, and onStart copies them to the presenter before
 * binding the view, so that order matters. Scrolling near the end asks the presenter for the next
 * page. The first page replaces the adapter and later pages only append products. In select mode
 * the chosen ids go back to the calling activity as its result and that activity finishes.
 */
package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.databinding.FragmentGoodsBinding
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.goods.search.SearchGoodsActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.helpers.DialogHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class GoodsListFragment : BaseBindingFragment<FragmentGoodsBinding>(FragmentGoodsBinding::inflate), GoodsListView {

    private val presenter: GoodsListPresenter by viewModel()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    /**
     * Copied from the arguments in onViewCreated; decides whether the toolbar shows a back arrow.
     */
    private var isDisplayInSeparateActivity = false
    /**
     * Read from the "KEY_FOR_SELECT_PRODUCTS" argument and false when absent; newInstance never
     * sets that key, so fragments built by it start outside select mode.
     */
    private var isSelectProductsMode = false // flag for select products from this list
    private var initialSelectedItems: LongArray? = null // if selectProductsMode: already selected items
    /**
     * Created for the first page or when null, then reused so later pages append to it.
     */
    var adapter: GoodsPageAdapter? = null

    companion object {
        const val KEY_GROUP_MODEL = "key_group_model"
        /**
         * Lets onActivityResult match the result to the search screen opened by
         * openSearchProductsAndSelect.
         */
        private const val REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS = 9091
        const val KEY_DISPLAY_IN_SEPARATE_ACTIVITY = "key_display_in_separate_activity"
        const val TAG = "GoodsListFragment"

        /**
         * Both parameters have defaults; a null group is stored as a null parcelable.
         */
        fun newInstance(group: GroupModel? = null, displayInSeparateActivity: Boolean = false): GoodsListFragment {
            val fragment = GoodsListFragment()
            val args = Bundle()
            args.putParcelable(KEY_GROUP_MODEL, group)
            args.putBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY, displayInSeparateActivity)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so isSelectProductsMode and initialSelectedItems already hold
        // the argument values handed to the presenter here.
        if (arguments != null) {
            presenter.isDisplayInSeparateActivity = (
                requireArguments().getBoolean(
                    KEY_DISPLAY_IN_SEPARATE_ACTIVITY
                )
            )
            presenter.rootGroup = requireArguments().getParcelable<GroupModel>(KEY_GROUP_MODEL)
            presenter.isSelectProductsMode = isSelectProductsMode
            presenter.initialSelectedIds = initialSelectedItems
        }
        // Binds when the fragment is visible, or when no page has been shown yet.
        if (isVisible || adapter == null) {
            presenter.bindView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            isDisplayInSeparateActivity = requireArguments().getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)
            isSelectProductsMode = requireArguments().getBoolean("KEY_FOR_SELECT_PRODUCTS", false)
            initialSelectedItems = requireArguments().getLongArray("KEY_SELECTED_IDS")
        }
        prepareMenu()
        configureView()

        try {
            val params: Bundle = FirebaseAnalyticsHelper.firebaseBundle()
            activity?.let {
                // Logged on each view creation; any exception is only logged, so analytics cannot
                // stop the screen from being set up.
                FirebaseAnalytics.getInstance(it).logEvent("product_list", params)
            }
        } catch (ex: java.lang.Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + ex.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter data is reset whenever the view is torn down, while the presenter keeps this
        // fragment bound until onDestroy.
        presenter.resetData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun prepareMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_goods)
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem -> onMenuItemClick(item) }
        // Select mode only picks existing products, so the create item is removed.
        if (isSelectProductsMode) {
            binding.toolbar.menu.removeItem(R.id.create_good)
        }
    }

    private fun configureView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips while a request is in flight, so repeated scroll events do not start
                // duplicate loads.
                if (presenter.isLoading) return
                val layoutManager: LinearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val pos: Int = layoutManager.findLastVisibleItemPosition()
                val numLoaded: Int = layoutManager.getItemCount()
                // load the next page when fewer than 8 items remain past the last visible one
                if (numLoaded - 8 <= pos) {
                    // With 30 items loaded and the last visible position at 22, 30 - 8 = 22 <= 22
                    // triggers this call; at position 21 it does not. The flag tells the presenter
                    // whether any adapter exists yet.
                    presenter.loadGoodsGroups(adapter == null)
                }
            }
        })
        if (isDisplayInSeparateActivity) {
            setupHomeButton()
        }
        // The footer with the count and the add button only appears in select mode.
        binding.blockFooterSelectedPositions.setVisible(isSelectProductsMode)
        binding.buttonAddPositions.setOnClickListener { presenter.onButtonAddPositionsClick() }
    }

    override fun notAddProduct(item: ProductModel) {
        val message: String = getString(R.string.product_not_avail_to_add)
        makeToast(message)
    }

    /**
     * Any exception from the snackbar is logged and not rethrown.
     */
    private fun makeToast(message: String) {
        try {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
        } catch (ex: java.lang.Exception) {
            Log.e("SearchGoodsActivity", "makeToast >>> " + ex.message)
        }
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    private fun setupHomeButton() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search_goods -> {
                presenter.onSearchMenuItemClicked()
                // Search analytics are only logged outside select mode.
                if (!isSelectProductsMode) {
                    try {
                        val params: Bundle = FirebaseAnalyticsHelper.firebaseBundle()
                        activity?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("product_list_search", params)
                        }
                    } catch (ex: java.lang.Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> " + ex.message)
                    }
                }
                return true
            }
            R.id.create_good -> {
                val settings = companySettingsRepository.companySettings()

                // Only an explicit zero limit blocks creation and shows the package dialog; null
                // settings, a null limit or any other number open a new ProductModel.
                if (settings?.productNumCanAdd != null && settings.productNumCanAdd == 0) {
                    DialogHelper.ShowPackageDialog(
                        requireActivity(),
                        getString(R.string.countGoods10)
                    )
                    return true
                } else {
                    openProduct(ProductModel())
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the chosen ids under "KEY_SELECTED_IDS" with RESULT_OK and closes the hosting
     * activity.
     */
    override fun setResultAndComplete(ids: LongArray) {
        val data = Intent()
        data.putExtra("KEY_SELECTED_IDS", ids)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun openSearchProducts() {
        SearchGoodsActivity.start(requireContext())
    }

    override fun openSearchProductsAndSelect(ids: LongArray) {
        SearchGoodsActivity.startActivityForResultToSelectProducts(this, ids, REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS)
    }

    /**
     * count is both the plural quantity and the formatted number, so 1 picks the singular form.
     */
    override fun setSelectedPositionsCount(count: Int) {
        val positions = resources.getQuantityString(R.plurals.count_positions, count, count)
        binding.textCountPositions.text = positions
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    /**
     * The empty view and the list are toggled as opposites, so only one of them is shown.
     */
    override fun showEmptyView(show: Boolean) {
        binding.emptyView.setVisible(show)
        binding.recyclerView.setVisible(!show)
    }

    override fun displayCategoriesAndProducts(
        groups: java.util.ArrayList<GroupModel>?,
        products: ArrayList<ProductModel>?,
        firstLoad: Boolean
    ) {
        // Any exception while updating the list is logged at debug level and not rethrown.
        try {
            if (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(0))
            }
            if (binding.recyclerView.itemDecorationCount > 1) {
                binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(1))
            }
            // Index of the last group row: 3 groups give 2, and null or empty groups give -1.
            val groupSize: Int = if (groups != null && groups.size > 0) groups.size - 1 else -1
            // Inserted at index 0 so it comes first among the decorations.
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, groupSize), 0)
            // Otherwise this is a later page: groups are ignored, and only a non-empty product
            // list is appended, followed by a full refresh.
            if (firstLoad || adapter == null) {
                adapter = GoodsPageAdapter()
                adapter?.setItemsGroups(groups ?: ArrayList())
                adapter?.setItemsProducts(products ?: ArrayList())
                binding.recyclerView.adapter = adapter
            } else {
                if (products != null && products.size > 0) {
                    adapter?.itemsProducts?.addAll(products)
                    adapter?.notifyDataSetChanged()
                }
            }
            // Set on every call so that clicks on a newly created adapter also reach the
            // presenter.
            adapter?.actionListener = presenter
        } catch (ex: java.lang.Exception) {
            Log.d(TAG, "displayCategoriesAndProducts >>> " + ex.message)
        }
    }

    override fun onProductItemUpdated(position: Int) {
        // Throws if no page has been displayed yet, because the adapter is only created in
        // displayCategoriesAndProducts.
        adapter!!.notifyProductItemChanged(position)
    }

    override fun openGroup(group: GroupModel) {
        GoodsListActivity.start(requireContext(), group)
    }

    override fun openProduct(product: ProductModel) {
        ProductDetailsActivity.start(requireActivity(), product.id)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * A null title falls back to the generic goods string.
     */
    override fun setTitle(value: String?) {
        if (value != null) {
            binding.toolbar.title = value
        } else {
            binding.toolbar.title = getString(R.string.goods)
        }
    }

    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Reports RESULT_OK with an empty list under the same key, then closes the activity.
     */
    override fun finishView() {
        val data = Intent()
        data.putExtra("KEY_SELECTED_IDS", ArrayList<Long>())
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS && data != null) {
            try {
                // Passes the search screen's result Intent on unchanged as this activity's result,
                // so the selection goes straight back to whatever opened this list.
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            } catch (ex: java.lang.Exception) {
                Log.d(TAG, "onActivityResult >>> " + ex.message)
            }
        }
    }
}
