/*
 * Shows groups in a RecyclerView and lets the user confirm one, which is returned to the host
 * activity as a result. The fragment is the GroupListView of a GroupListPresenter. onStart copies
 * the arguments (root group and separate-activity flag) into the presenter and binds this view,
 * and onDestroy unbinds it. The presenter then drives the screen through the overridden view
 * methods, while toolbar menu clicks, navigation clicks and back presses are passed to it. The
 * save button and checkGroup both end in finishView, which puts the group into an Intent, sets
 * RESULT_OK and finishes the activity.
 */
package com.zenrotia.ui.goods.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.databinding.FragmentGroupsBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.groups.search.SearchGroupActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.getCompatDrawable

class GroupListFragment : BaseBindingFragment<FragmentGroupsBinding>(FragmentGroupsBinding::inflate), GroupListView {

    /**
     * Read from the arguments in onViewCreated. It only decides whether the toolbar gets a back
     * navigation icon.
     */
    private var isDisplayInSeparateActivity: Boolean = false
    /**
     * This is the group the save button returns. onStart sets it from the arguments, and
     * checkGroup or a search result replaces it.
     */
    private var selectedGroup: GroupModel? = null
    var adapter: GroupsPageAdapter? = null

    /**
     * These toolbars belong to the host activity and are found by id in onViewCreated. Every use
     * goes through ?., so a missing toolbar is skipped.
     */
    private var toolbar: Toolbar? = null
    private var toolbarSearch: Toolbar? = null

    val presenter by viewModel<GroupListPresenter>()

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the fragment resets the presenter's root
        // and selected group to the argument value.
        if (arguments != null) {
            presenter.isDisplayInSeparateActivity = requireArguments().getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)
            presenter.rootGroup = requireArguments().getParcelable(KEY_GROUP_MODEL)
            selectedGroup = presenter.rootGroup
            presenter.selectedGroup = presenter.rootGroup
        }
        // With no group in the arguments the save button starts inactive.
        if (selectedGroup != null) {
            setActiveSaveButton(true)
        } else {
            setActiveSaveButton(false)
        }
        // The presenter's fields are assigned before bindView, so they are already set when it is
        // bound.
        presenter.bindView(this)
        toolbarSearch?.gone()
    }

    /**
     * The active branch reads selectedGroup when the button is clicked, not when the listener is
     * set. The inactive branch keeps the button clickable but gives it a listener that does
     * nothing.
     */
    private fun setActiveSaveButton(isActive: Boolean) {
        if (isActive) {
            binding.saveButton.setBackgroundResource(R.drawable.button_click)
            binding.saveButton.setTextColor(requireContext().getCompatColor(R.color.white))
            binding.saveButton.setOnClickListener {
                finishView(selectedGroup)
            }
        } else {
            binding.saveButton.setBackgroundResource(R.drawable.button_disable)
            binding.saveButton.setTextColor(requireContext().getCompatColor(R.color.grey_counter))
            binding.saveButton.setOnClickListener {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onStart.
        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbarSearch = requireActivity().findViewById(R.id.toolbar_search)
        // arguments are normally set by newInstance. Without them the flag keeps its false
        // default.
        if (arguments != null) {
            isDisplayInSeparateActivity = requireArguments().getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)
        }
        prepareMenu()
        configureView()
    }

    private fun configureView() {
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager

        if (isDisplayInSeparateActivity) {
            setupHomeButton()
        }
    }

    private fun setupHomeButton() {
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun setResultAndComplete(ids: LongArray) {
        val intent = Intent()
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun openSearchGroup() {
        SearchGroupActivity.start(requireActivity())
    }

    private fun prepareMenu() {
        toolbar?.inflateMenu(R.menu.menu_groups)
        toolbar?.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search_groups -> {
                presenter.onSearchMenuItemClicked()
                true
            } else -> {
                false
            }
        }
    }

    override fun setSelectedPositionsCount(count: Int) {
        resources.getQuantityString(R.plurals.count_positions, count, count)
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        // The empty view and the list are never visible at the same time.
        binding.emptyView.setVisible(show)
        binding.recyclerView.setVisible(!show)
    }

    /**
     * Decorations and the adapter are rebuilt for each list. The presenter becomes the adapter's
     * action listener, so item actions go back to it.
     */
    override fun displayGroups(groups: ArrayList<GroupModel>) {
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(0))
        }
        if (binding.recyclerView.itemDecorationCount > 1) {
            binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(1))
        }
        // This is the index of the last item, or -1 for an empty list. For example, 5 groups give
        // 4 and 0 groups give -1.
        val imagesSize = if (groups.size > 0) groups.size - 1 else -1
        val dividerItemDecoration = MyDividerItemDecoration(requireContext(), imagesSize, 1)
        val drawable = requireContext().getCompatDrawable(R.drawable.divider_light)
        drawable?.let { dividerItemDecoration.setDrawable(it) }
        // The spacing decoration is inserted at index 0 and the divider at index 1, which fixes
        // the order they are applied in.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, imagesSize), 0)
        binding.recyclerView.addItemDecoration(dividerItemDecoration, 1)
        adapter = GroupsPageAdapter().apply {
            itemsGroups = groups
            binding.recyclerView.adapter = this
            actionListener = presenter
        }
    }

    override fun onGroupItemUpdated(position: Int) {
        // The !! requires displayGroups to have created the adapter first.
        adapter!!.notifyProductItemChanged(position)
    }

    override fun checkGroup(group: GroupModel) {
        selectedGroup = group
        finishView(group)
    }

    override fun openGroup(product: ProductModel) {
        ProductDetailsActivity.start(requireActivity(), product.id)
    }

    override fun openSearchGroupsAndSelect(ids: LongArray) {
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun setTitle(value: String?) {
        // A null title falls back to the default group label.
        value?.run {
            toolbar?.title = this
        }?: run {
            toolbar?.title = getString(R.string.group_on_the_site_label)
        }
    }

    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Without a group the result is RESULT_OK with no extra. Through activity?, nothing happens if
     * the fragment is detached.
     */
    override fun finishView(selectedGroupModel: GroupModel?) {
        val intent = Intent()
        if (selectedGroupModel != null) {
            intent.putExtra(KEY_GROUP_MODEL, selectedGroupModel)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            SearchGroupActivity.GROUP_SEARCH -> if (data != null) {
                // The !! on the next line throws if the search result lacks this extra.
                selectedGroup = data.getParcelableExtra("KEY_GROUP_MODEL")
                finishView(selectedGroup!!)
            }
        }
    }

    companion object {

        const val KEY_GROUP_MODEL: String = "key_group_model"
        const val KEY_DISPLAY_IN_SEPARATE_ACTIVITY: String = "key_display_in_separate_activity"

        /**
         * onViewCreated and onStart read these arguments. A null group is stored as a null
         * parcelable, which leaves the save button inactive.
         */
        fun newInstance(group: GroupModel? = null, displayInSeparateActivity: Boolean = false): GroupListFragment {
            val fragment = GroupListFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_GROUP_MODEL, group)
            bundle.putBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY, displayInSeparateActivity)
            fragment.arguments = bundle
            return fragment
        }
    }
}
