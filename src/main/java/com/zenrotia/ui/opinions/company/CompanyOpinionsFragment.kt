/*
 * Shows a company's opinions in a paged list, filtered by tabs that are built from filter sets the
 * presenter supplies, plus one extra tab that opens a custom filter screen. The presenter is bound
 * in onViewCreated and unbound in onDestroy, and it reports back through the CompanyOpinionsView
 * callbacks below. The mutable filters map is the shared state: tab selection rebuilds it, the
 * custom filter screen's result replaces it, and every load, refresh and page request sends it.
 * The isBigl flag must arrive in the arguments that newInstance sets, because onCreate reads it
 * before any load and it then chooses request scope, extras and analytics event names.
 */
package com.zenrotia.ui.opinions.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyFilterSetModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.databinding.FragmentCompanyOpinionsBinding
import com.zenrotia.ui.opinions.company.customfilter.CompanyCustomFilterActivity
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoActivity
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.getUk
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

class CompanyOpinionsFragment :
    BaseBindingFragment<FragmentCompanyOpinionsBinding>(FragmentCompanyOpinionsBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener,
    CompanyOpinionsView {
    /**
     * Obtained through Koin's viewModel delegate, so the instance comes from the fragment's
     * ViewModelStore rather than being created per view.
     */
    val presenter: CompanyOpinionsPresenter by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    private var adapter: CompanyOpinionsAdapter? = null
    /**
     * Read once in onCreate and then passed to every presenter load, every launched screen and
     * every analytics branch.
     */
    private var isBigl = false
    /**
     * Maps a filter type to its value. Rebuilt from a tab's filter set or replaced wholesale by
     * the custom filter result, and sent with every loadOpinions call.
     */
    private var filters: HashMap<String, Any> = HashMap()
    /**
     * Holds the last model given to showCompanyFilters, and stays empty until the filters arrive.
     * It is serialized to JSON for the custom filter screen, so opening that tab early sends the
     * empty default.
     */
    private var companyFilterModel: CompanyFilterModel = CompanyFilterModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without arguments. If the key is
        // absent, getBoolean yields false.
        isBigl = requireArguments().getBoolean(EXTRA_IS_BIGL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any listener is attached, so callbacks that reach the presenter already
        // have a view to report to.
        presenter.bindView(this)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)

        val layoutManager = LinearLayoutManager(view.context).apply {
            isAutoMeasureEnabled = true
        }

        binding.opinionsRecyclerView.layoutManager = layoutManager

        binding.containerView.removeFitsSystemPadding()

        adapter = CompanyOpinionsAdapter(
            dateFormatter,
            languageCodeProvider,
            companyOpinionsAdapterListener()
        )
        binding.opinionsRecyclerView.adapter = adapter

        binding.opinionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips while a request is running, because each scroll event near the end would
                // otherwise queue another page load.
                if (presenter.isLoading) return

                val manager = binding.opinionsRecyclerView.layoutManager as LinearLayoutManager

                val lastVisibleItem = manager.findLastVisibleItemPosition()

                // Load the next page once the list is scrolled close to its end
                if (manager.itemCount - VISIBLE_THRESHOLD <= lastVisibleItem) {
                    // With itemCount 20 and VISIBLE_THRESHOLD 8, loading starts once the last
                    // visible position is 12 or more. This overload omits the leading true that
                    // the refresh paths pass.
                    presenter.loadOpinions(isBigl, filters)
                }
            }
        })


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Empties the list at once so the previous tab's opinions do not stay on screen
                // while the new set loads.
                adapter?.setData(ArrayList(), true)

                // Tabs made by addCustomTab always carry a custom view, and a tab without one
                // would throw here.
                val tabView = tab.customView!!
                val tabTitle = tabView.findViewById<TextView>(R.id.tv_title)
                val tabCount = tabView.findViewById<TextView>(R.id.tv_count)
                val tabCard = tabView.findViewById<CardView>(R.id.cv_tab)

                tabTitle.setTextColor(
                    requireContext().getCompatColor(R.color.textColor)
                )
                tabCount.setTextColor(
                    requireContext().getCompatColor(R.color.grey_counter)
                )
                tabCard.setCardBackgroundColor(
                    requireContext().getCompatColor(R.color.white)
                )
                tabCard.cardElevation = 2.dp.toFloat()

                // The tag is the filter set stored by addCustomTab, so the cast fails for a tab
                // added any other way.
                val filterSet = tab.tag as CompanyFilterSetModel
                // The id "-1" marks the custom filter tab appended by showCompanyFilters. It opens
                // a screen instead of loading.
                if (filterSet.id == "-1") {

                    adapter?.setData(ArrayList(), true)

                    // activity!! throws if the fragment is detached. startActivityForResult is the
                    // fragment's own method, so the chosen filters come back through
                    // onActivityResult below.
                    Intent(activity!!, CompanyCustomFilterActivity::class.java).apply {
                        putExtra(
                            "CompanyCustomFilterActivity",
                            Gson().toJson(companyFilterModel)
                        )
                        putExtra("isBigl", isBigl)
                        startActivityForResult(this, CompanyCustomFilterActivity.CUSTOM_FILTER_REQUEST_CODE)
                    }

                } else {
                    // Replaces the previous criteria entirely. If two filters share a type, the
                    // later one overwrites the earlier one in the map.
                    filters.clear()
                    filterSet.filters.forEach {
                        filters[it.type] = it.value
                    }

                    presenter.loadOpinions(true, isBigl, filters)
                }

                try {
                    // Only two set ids map to an event name, each split by isBigl. Other ids leave
                    // the initial value.
                    var eventName = ""
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    when (filterSet.id) {
                        "with_issues" -> {
                            eventName =
                                if (isBigl) "reviews_bigl_solution" else "reviews_company_solution"
                        }

                        "company_approval_pending" -> {
                            eventName =
                                if (isBigl) "reviews_bigl_moderation" else "reviews_company_moderation"
                        }

                        else -> {}
                    }

                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent(eventName, bundle)
                    }

                } catch (e: Exception) {
                    // Analytics failures are logged and swallowed, so tab switching and the
                    // empty-state update below still run.
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }

                // The all-opinions set gets the general empty illustration and text. Every other
                // set gets the wording for a filter that matched nothing.
                if (filterSet.id == "all_filter_set") {

                    binding.ivEmpty.setImageResource(R.drawable.ill_rew)

                    binding.tvEmptyTitle.text = getString(R.string.no_opinions_label)
                    binding.tvEmptyText.text = getString(R.string.no_opinions_description_label)

                } else {

                    binding.ivEmpty.setImageResource(R.drawable.ill_rew_filter)

                    binding.tvEmptyTitle.text =
                        getString(R.string.no_opinions_empty_title_label)
                    binding.tvEmptyText.text = getString(R.string.no_opinions_empty_label)
                }
            }

            // Restores the unselected look: accent text, a translucent accent card and no
            // elevation.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView!!
                val tabTitle = tabView.findViewById<TextView>(R.id.tv_title)
                val tabCount = tabView.findViewById<TextView>(R.id.tv_count)
                val tabCard = tabView.findViewById<CardView>(R.id.cv_tab)

                tabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                tabCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                tabCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccentOpacity20
                    )
                )
                tabCard.cardElevation = 0f
            }

            // Repeats the load half of onTabSelected, without analytics or empty-state text.
            // Tapping the custom tab again reopens the filter screen, and tapping a set tab
            // reloads it from the start.
            override fun onTabReselected(tab: TabLayout.Tab) {

                val filterSet = tab.tag as CompanyFilterSetModel
                if (filterSet.id == "-1") {

                    adapter?.setData(ArrayList(), true)

                    Intent(activity!!, CompanyCustomFilterActivity::class.java).apply {
                        putExtra(
                            "CompanyCustomFilterActivity",
                            Gson().toJson(companyFilterModel)
                        )
                        putExtra("isBigl", isBigl)
                        startActivityForResult(this, CompanyCustomFilterActivity.CUSTOM_FILTER_REQUEST_CODE)
                    }

                } else {
                    filters.clear()
                    filterSet.filters.forEach {
                        filters[it.type] = it.value
                    }

                    presenter.loadOpinions(true, isBigl, filters)
                }

            }
        })

        // Logs one screen event per view creation, named by whether the fragment is in isBigl
        // mode.
        try {

            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            if (!isBigl) activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("reviews_company", bundle)
            }
            else activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("reviews_bigl", bundle)
            }

        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    /**
     * Given to the adapter. Each callback either opens another screen with the tapped opinion or
     * forwards the action to the presenter.
     */
    private fun companyOpinionsAdapterListener() =
        object : CompanyOpinionsAdapter.CallbackListener {

            override fun clickItem(companyOpinionModel: CompanyOpinionModel) {
                // The opinion is cast to Parcelable for the extra, so the cast throws if the model
                // does not implement it.
                Intent(activity, CompanyOpinionInfoActivity::class.java)
                    .apply {
                        putExtra(
                            "CompanyOpinionInfoActivity",
                            companyOpinionModel as Parcelable
                        )
                        putExtra("isBigl", isBigl)
                    }
                    .run(::startActivity)
            }

            override fun openOrder(orderId: Long) {
                startActivity(
                    OrderDetailsActivity.newIntent(
                        requireContext(),
                        OrderDetailsPayload.Details(orderId)
                    )
                )
            }

            override fun clickPublish(opinion: CompanyOpinionModel) {
                // The outcome arrives through publishOpinion, which updates the row and logs the
                // event.
                presenter.setPublishCompanyOpinion(opinion)
            }

            override fun clickHideOnSite(opinion: CompanyOpinionModel) {
                activity?.let {
                    // Hiding goes through a dialog that receives the presenter. Showing, below,
                    // calls the presenter directly with false.
                    DialogHelper()
                        .clickHideOnSite(it, presenter, opinion)
                }
            }

            override fun clickShowOnSite(opinion: CompanyOpinionModel) {

                presenter.setShowHideCompanyOpinion(opinion, false)
            }

            override fun clickDispute(opinion: CompanyOpinionModel) {
                // While an issue is already being resolved, only an explanatory dialog appears.
                // Otherwise the dispute screen opens with the id, the whole opinion and the mode
                // flag.
                if (opinion.is_opinion_issue_resolving) {
                    DialogHelper().clickDispute(
                        activity!!,
                        getString(R.string.opinion_dispute_resolving_label)
                    )
                } else {
                    Intent(activity!!, DisputeOpinionActivity::class.java).apply {
                        putExtra("company_opinion_id", opinion.id)
                        putExtra("opinion", opinion as Parcelable)
                        putExtra("isBigl", isBigl)
                        startActivity(this)
                    }
                }
            }

            override fun clickResolve(opinion: CompanyOpinionModel) {
                resolveIssue(opinion.id)
            }
        }

    /**
     * Passes only the opinion id. Unlike the other screens, no isBigl extra is sent.
     */
    private fun resolveIssue(id: Long) {
        val intent = Intent(activity, ResolveOpinionActivity::class.java).also {
            it.putExtra("company_opinion_id", id)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three conditions must hold, so a cancelled filter screen, another request code or a
        // missing intent leaves the filters unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CompanyCustomFilterActivity.CUSTOM_FILTER_REQUEST_CODE && data != null) {

            @Suppress("UNCHECKED_CAST")
            filters = data.getSerializableExtra("result") as HashMap<String, Any>

            // An empty result falls back to the first tab. select() fires onTabSelected, or
            // onTabReselected if that tab is already current, and either one rebuilds the filters
            // and reloads.
            if (filters.size == 0) {
                binding.tabLayout.getTabAt(0)?.select()
            }
        }
    }

    override fun onRefresh() {

        try {

            // Sets the spinner explicitly so it also shows if this method is called directly.
            // hideProgress clears it.
            binding.swipeRefreshLayout.isRefreshing = true
            presenter.loadOpinions(true, isBigl, filters)

        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }
    }

    private fun addCustomTab(filterSet: CompanyFilterSetModel) {
        // Inflated against the root only for layout params (attachToRoot is false). TabLayout
        // becomes the parent through customView.
        val tabView = LayoutInflater
            .from(context)
            .inflate(
                R.layout.opinions_filter,
                (binding.root as ViewGroup), false
            )

        val tvTabTitle = tabView.findViewById<TextView>(R.id.tv_title)
        val tvTabCount = tabView.findViewById<TextView>(R.id.tv_count)
        val ivFilter = tabView.findViewById<ImageView>(R.id.ivFilter)

        tvTabTitle.text = filterSet.title.getUk()

        // A counter of zero or less leaves the badge blank rather than showing "0".
        if (filterSet.counter > 0) tvTabCount.text = filterSet.counter.toString()
        else tvTabCount.text = ""

        // Only the custom filter tab shows the filter icon.
        if (filterSet.id == "-1") ivFilter.visible() else ivFilter.gone()

        val tab = binding.tabLayout.newTab()
        tab.customView = tabView
        tab.tag = filterSet
        binding.tabLayout.addTab(tab)
    }

    override fun onStart() {
        super.onStart()
        // Reloads from the start with the current filters on every start. Filter sets are fetched
        // only while no tabs exist, so coming back to the screen keeps the existing tabs.
        presenter.loadOpinions(true, isBigl, filters)

        if (binding.tabLayout.tabCount == 0) {
            presenter.loadFilters(isBigl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding waits for onDestroy rather than onDestroyView.
        presenter.unbindView()
    }

    override fun noNetwork() {
        // The empty view appears only when the list has nothing to show. The snackbar appears
        // either way.
        if (adapter?.getItemCount() == 0) showEmpty()
        activity?.let { it.noNetworkSnackbar() }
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
        // Hides both the empty view and the content, leaving only the progress bar.
        // showSimpleProgress leaves both views as they are.
        hideEmpty()
        binding.containerView.gone()
        binding.progressBar.visible()
    }

    override fun showSimpleProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        // Also ends the pull-to-refresh spinner started in onRefresh.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showCompanyOpinions(
        opinions: ArrayList<CompanyOpinionModel>,
        reset: Boolean
    ) {

        hideEmpty()

        // An empty response only counts as empty when the adapter holds nothing either. Otherwise
        // the list stays visible and the result goes to the adapter.
        if (opinions.size == 0 && adapter?.getItemCount() == 0) {
            showEmpty()
            return
        }

        hideEmpty()

        adapter?.setData(opinions, reset)

    }

    override fun showCompanyFilters(filter: CompanyFilterModel) {

        companyFilterModel = filter

        // Tabs are cleared and rebuilt only when sets arrive, and only sets flagged immutable
        // become tabs.
        if (filter.filterSets.isNotEmpty()) {
            binding.tabLayout.removeAllTabs()
            filter.filterSets
                .filter {
                    it.immutable
                }
                .forEach {
                    addCustomTab(it)
                }
        }
        // The custom tab always goes last, with id "-1" and the localized filter title, so tab
        // selection recognizes it and addCustomTab shows its filter icon.
        val customFilter = CompanyFilterSetModel(
            "-1",
            getString(R.string.filter_label),
            "",
            arrayListOf(),
            false,
            true,
            0
        )

        addCustomTab(customFilter)
    }

    override fun publishOpinion(
        companyOpinionModel: CompanyOpinionModel,
        isSuccess: Boolean
    ) {
        // On failure nothing changes in the list. On success, only the row with this id gets the
        // published label.
        if (isSuccess) {
            adapter?.let {
                if (it != null) {
                    it.setPublish(
                        companyOpinionModel.id,
                        requireContext().getString(R.string.published_label)
                    )
                }

            }

            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                // Both event variants carry the linked order id and the author name.
                bundle.putString("order_id", companyOpinionModel.linked_order_id.toString())
                bundle.putString("customer_id", companyOpinionModel.author_name)
                if (isBigl) {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_bigl_publish", bundle)
                    }
                } else {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_company_publish", bundle)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }
    }

    override fun showHideOpinion(
        companyOpinionModel: CompanyOpinionModel,
        hiddenByOwner: Boolean
    ) {
        // The row with this id takes the new hidden flag before the event is logged.
        adapter?.let {
            if (it != null) {
                it.setShowHide(companyOpinionModel.id, hiddenByOwner)
            }
        }

        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            bundle.putString("order_id", companyOpinionModel.linked_order_id.toString())
            bundle.putString("customer_id", companyOpinionModel.author_name)
            // Picks one of four event names from the hidden flag crossed with isBigl mode.
            if (hiddenByOwner) {
                if (isBigl) {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_bigl_hide", bundle)
                    }
                } else {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_company_hide", bundle)
                    }
                }
            } else {
                if (isBigl) {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_bigl_show", bundle)
                    }
                } else {
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("review_company_show", bundle)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    companion object {
        /**
         * How many items from the end of the list the last visible position may be before the next
         * page is requested.
         */
        private const val VISIBLE_THRESHOLD = 8
        /**
         * Key shared by newInstance and onCreate. The intents to other screens write the same
         * literal string.
         */
        private const val EXTRA_IS_BIGL = "isBigl"

        @JvmStatic
        fun newInstance(isBigl: Boolean): CompanyOpinionsFragment {
            return CompanyOpinionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_BIGL, isBigl)
                }
            }
        }

        private const val TAG = "CompanyOpinionsFragment"
    }
}
