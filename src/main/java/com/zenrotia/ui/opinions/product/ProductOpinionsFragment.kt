/*
 * Shows product opinions in a paged list under filter tabs; the presenter loads the data and
 * reports back through ProductOpinionsView. onViewCreated binds the presenter and wires up
 * pull-to-refresh, scroll paging and tab selection, and onStart loads the first page and also the
 * filter sets while there are no tabs. showProductFilters makes one tab per set, with the set as
 * the tab's tag. Picking a tab rebuilds the shared filters map and reloads from the first page,
 * and because the same map goes with every load, paging, refresh and complaint reloads all keep
 * the chosen filter.
 */
package com.zenrotia.ui.opinions.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.databinding.FragmentCompanyOpinionsBinding
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionActivity
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoActivity
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

/**
 * The product opinions section of OpinionsActivity: preset filter tabs over a paged list. It uses
 * the same screen layout as the company section.
 */
class ProductOpinionsFragment :
    BaseBindingFragment<FragmentCompanyOpinionsBinding>(FragmentCompanyOpinionsBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener,
    ProductOpinionsView {
    /**
     * Obtained through Koin's viewModel delegate; bound to this fragment in onViewCreated and
     * unbound in onDestroy.
     */
    val presenter: ProductOpinionsPresenter by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    /**
     * Built in onViewCreated; the ?. calls make any list update before that do nothing.
     */
    private var adapter: ProductOpinionsAdapter? = null
    /**
     * A single map instance, filled by selectFilterSet and sent with every load; it starts empty,
     * so loads made before a tab is chosen carry no filters.
     */
    private var filters: HashMap<String, Any> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound here, before onStart, so the first-page load made there has a view to
        // report to.
        presenter.bindView(this)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.opinionsRecyclerView.layoutManager = LinearLayoutManager(view.context)

        adapter = ProductOpinionsAdapter(dateFormatter, languageCodeProvider, productOpinionsAdapterListener())
        binding.opinionsRecyclerView.adapter = adapter

        binding.opinionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While a page is loading, further scroll events send no request, so one scroll
                // does not ask for the same page twice.
                if (presenter.isLoading()) return
                // The cast holds because a LinearLayoutManager is set on this list above.
                val manager = binding.opinionsRecyclerView.layoutManager as LinearLayoutManager
                // Load the next page once the list is scrolled close to its end
                if (manager.itemCount - VISIBLE_THRESHOLD <= manager.findLastVisibleItemPosition()) {
                    // With 20 items and VISIBLE_THRESHOLD 8 the check is 12 <= last visible
                    // position, so the next page is asked for once item 12 shows. This
                    // one-argument overload is the paging call.
                    presenter.loadOpinions(filters)
                }
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // addCustomTab stores a ProductFilterSetModel as each tab's tag, which is what
                // makes this cast hold.
                selectFilterSet(tab.tag as ProductFilterSetModel)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping the current tab again reloads the same set from the first page.
            override fun onTabReselected(tab: TabLayout.Tab) {
                selectFilterSet(tab.tag as ProductFilterSetModel)
            }
        })
    }

    /**
     * The filter map is rebuilt from the chosen set only, keyed by filter type, and the list is
     * loaded again from its first page.
     */
    private fun selectFilterSet(filterSet: ProductFilterSetModel) {
        // The old list is cleared first, so items from the previous filter do not stay on screen
        // while the new ones load.
        adapter?.setData(ArrayList(), true)
        // Clearing drops the keys of the previous set; if a set holds two filters of the same
        // type, the later value wins.
        filters.clear()
        filterSet.filters.forEach {
            filters[it.type] = it.value
        }
        presenter.loadOpinions(true, filters)
    }

    private fun productOpinionsAdapterListener() = object : ProductOpinionsAdapter.CallbackListener {
        override fun clickComplain(productOpinionModel: ProductOpinionModel) {
            if (!productOpinionModel.already_blocked) {
                Intent(activity, ProductComplainOpinionActivity::class.java).apply {
                    putExtra("product_opinion_id", productOpinionModel.id)
                    // onActivityResult matches this request code to reload once a complaint is
                    // sent.
                    startActivityForResult(this, COMPLAIN_REQUEST_CODE)
                }
            } else {
                DialogHelper().complainOpinionDialog(requireActivity())
            }
        }

        override fun clickItem(productOpinionModel: ProductOpinionModel) {
            Intent(activity, ProductOpinionInfoActivity::class.java)
                .putExtra(ProductOpinionInfoActivity.PRODUCT_OPINION_MODEL_KEY, productOpinionModel)
                .run(::startActivity)
        }

        override fun openProduct(productId: Long) {
            ProductDetailsActivity.start(requireActivity(), productId)
        }

        override fun openOrder(orderId: Long) {
            startActivity(OrderDetailsActivity.newIntent(requireContext(), OrderDetailsPayload.Details(orderId)))
        }
    }

    /**
     * Any other request code, or any result other than RESULT_OK, leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A sent complaint changes the opinion, so the list is loaded again.
        if (resultCode == Activity.RESULT_OK && requestCode == COMPLAIN_REQUEST_CODE) {
            presenter.loadOpinions(true, filters)
        }
    }

    override fun onRefresh() {
        // hideProgress turns the spinner off again.
        binding.swipeRefreshLayout.isRefreshing = true
        presenter.loadOpinions(true, filters)
    }

    private fun addCustomTab(filterSet: ProductFilterSetModel) {
        // The view is inflated against the root only to get layout params; attachToRoot is false,
        // so the tab takes it as its custom view.
        val tabView = LayoutInflater
            .from(context)
            .inflate(R.layout.opinions_filter, (binding.root as ViewGroup), false)

        tabView.findViewById<TextView>(R.id.tv_title).text = filterSet.title.getUk()
        // A counter of 0 or less shows no number.
        tabView.findViewById<TextView>(R.id.tv_count).text =
            if (filterSet.counter > 0) filterSet.counter.toString() else ""
        tabView.findViewById<ImageView>(R.id.ivFilter).gone()

        val tab = binding.tabLayout.newTab()
        tab.customView = tabView
        tab.tag = filterSet
        // TabLayout selects the first tab added to an empty layout, which fires onTabSelected and
        // loads that set.
        binding.tabLayout.addTab(tab)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning from another screen reloads the first page with
        // the current filters.
        presenter.loadOpinions(true, filters)
        // Filter sets are fetched only while there are no tabs, so they load once for each view.
        if (binding.tabLayout.tabCount == 0) {
            presenter.loadFilters()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the binding made in onViewCreated.
        presenter.unbindView()
    }

    override fun noNetwork() {
        // The empty view shows only when the list has no items; if the adapter is null, itemCount
        // is null, so only the snackbar appears.
        if (adapter?.itemCount == 0) showEmpty()
        activity?.noNetworkSnackbar()
    }

    private fun showEmpty() {
        binding.emptyView.visible()
        binding.containerView.gone()
    }

    private fun hideEmpty() {
        binding.emptyView.gone()
        binding.containerView.visible()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        toast(text)
    }

    override fun showProgress() {
        // hideEmpty makes containerView visible and the next line hides it again, so only the
        // progress bar ends up shown.
        hideEmpty()
        binding.containerView.gone()
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.containerView.visible()
        // Also stops the pull-to-refresh spinner started in onRefresh.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showProductOpinions(opinions: ArrayList<ProductOpinionModel>, reset: Boolean) {
        // An empty result shows the empty state only when it replaces the list or the list is
        // already empty. For example, an empty next page with reset false while 20 items are shown
        // skips this block and reaches setData(opinions, false).
        if (opinions.isEmpty() && (reset || adapter?.itemCount == 0)) {
            adapter?.setData(ArrayList(), true)
            binding.ivEmpty.setImageResource(R.drawable.ill_rew)
            binding.tvEmptyTitle.text = getString(R.string.no_opinions_label)
            binding.tvEmptyText.text = getString(R.string.no_opinions_description_label)
            showEmpty()
            return
        }
        hideEmpty()
        adapter?.setData(opinions, reset)
    }

    override fun showProductFilters(filterSets: ArrayList<ProductFilterSetModel>) {
        // Old tabs are removed first, so a second set of filters replaces them instead of adding
        // to them.
        binding.tabLayout.removeAllTabs()
        filterSets.forEach { addCustomTab(it) }
    }

    companion object {
        /**
         * How many rows may remain below the last visible item before the next page is requested.
         */
        private const val VISIBLE_THRESHOLD = 8
        /**
         * Used by both startActivityForResult and onActivityResult to recognise the complaint
         * screen's result.
         */
        private const val COMPLAIN_REQUEST_CODE = 300
        private const val EXTRA_IS_BIGL = "isBigl"

        @JvmStatic
        fun newInstance(isBigl: Boolean): ProductOpinionsFragment {
            return ProductOpinionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_BIGL, isBigl)
                }
            }
        }
    }
}
