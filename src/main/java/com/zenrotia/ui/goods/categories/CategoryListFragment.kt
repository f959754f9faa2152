/*
 * Shows a category list in a RecyclerView, driven by a CategoryListPresenter through the
 * CategoryListView callbacks. The host activity supplies a root category and a product model as
 * arguments. onStart copies them into the presenter before binding this view, and onDestroy
 * releases the binding. The fragment reuses the activity's toolbar for back navigation, the title
 * and a search menu item, and forwards these clicks to the presenter. The presenter answers with
 * the list to display, selection callbacks and finishView, which sets the activity's result and
 * closes it.
 */
package com.zenrotia.ui.goods.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.databinding.FragmentCategoriesBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.categories.search.SearchCategoryActivity
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.setVisible
import java.util.ArrayList
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryListFragment : BaseBindingFragment<FragmentCategoriesBinding>(FragmentCategoriesBinding::inflate), CategoryListView {

    companion object {
        const val KEY_CATEGORY_MODEL = "KEY_CATEGORY_MODEL"
        const val KEY_PRODUCT_MODEL = "KEY_PRODUCT_MODEL"

        /**
         * Stores both models in the arguments bundle under the same keys that onStart reads back.
         */
        fun newInstance(category: CategoryModel? = null, productModel: ProductHelperModel): CategoryListFragment {
            return CategoryListFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(KEY_CATEGORY_MODEL, category)
                    it.putParcelable(KEY_PRODUCT_MODEL, productModel)
                }
            }
        }
    }

    /**
     * Obtained lazily through Koin's viewModel delegate, so it lives in this fragment's
     * ViewModelStore.
     */
    val presenter: CategoryListPresenter by viewModel()

    var adapter: CategoriesPageAdapter? = null
    /**
     * Last category picked on this screen; it starts as the root category and is replaced by
     * clicks, search results and finishView.
     */
    private var selectedCategory: CategoryModel? = null
    private var toolbar: Toolbar? = null
    private var toolbarSearch: Toolbar? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter's root category, selected category and product
        // model are reset from the arguments before bindView each time.
        val arguments = arguments
        if (arguments != null) {
            presenter.rootCategory = arguments.getParcelable(KEY_CATEGORY_MODEL)
            selectedCategory = presenter.rootCategory
            presenter.selectedCategory = presenter.rootCategory
            presenter.productHelperModel = arguments.getParcelable(KEY_PRODUCT_MODEL)
        }
        presenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both toolbars belong to the activity layout, not to this fragment's view, so they are
        // looked up through requireActivity and may be null.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbarSearch = requireActivity().findViewById(R.id.toolbar_search)
        prepareMenu()
        configureView()
    }

    private fun configureView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        setupHomeButton()
    }

    private fun setupHomeButton() {
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener { presenter.onBackClicked() }
    }

    override fun openSearchCategory() {
        activity?.let { SearchCategoryActivity.start(it) }
    }

    private fun prepareMenu() {
        toolbar?.inflateMenu(R.menu.menu_categories)
        toolbar?.setOnMenuItemClickListener { item ->
            onMenuItemClick(item)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.search_categories) {
            presenter.onSearchMenuItemClicked()
            return true
        }
        return false
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        binding.emptyView.setVisible(show)
        binding.recyclerView.setVisible(!show)
    }

    /**
     * Each call installs a fresh adapter and a fresh pair of decorations for the given lists.
     */
    override fun displayCategoriesAndSuggest(category: ArrayList<CategoryModel>, suggestCategory: ArrayList<SuggestCategoryModel>) {
        // Drop the space and divider decorations added by a previous call
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(0))
        }
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecoration(binding.recyclerView.getItemDecorationAt(0))
        }
        // Index of the last suggestion row, passed to both decorations as their special position;
        // for example, 3 suggestions give 2, and no suggestions give -1.
        val drawerPosition =  if (suggestCategory.isNullOrEmpty()) -1 else suggestCategory.size - 1
        val dividerItemDecoration = context?.let { MyDividerItemDecoration(it, drawerPosition, DividerItemDecoration.VERTICAL) }
        val drawableVertical = requireContext().getCompatDrawable(R.drawable.divider_light)
        drawableVertical?.let { dividerItemDecoration?.setDrawable(it)}
        // The space decoration goes to index 0 and the divider to index 1, the two slots the
        // removals above clear on the next call.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(specificPosItem = drawerPosition), 0)
        dividerItemDecoration?.let {
            binding.recyclerView.addItemDecoration(it, 1) }
        adapter = CategoriesPageAdapter()
        adapter?.apply {
            itemsSuggestCategory = suggestCategory
            itemsCategory = category
        }
        binding.recyclerView.adapter = adapter
        // Row clicks from the adapter are delivered to the presenter rather than to this fragment.
        adapter?.actionListener = presenter
    }

    /**
     * Only records the pick; handing it back to the caller happens in finishView.
     */
    override fun clickCategory(category: CategoryModel) {
        selectedCategory = category
    }

    override fun clickSuggestCategory(suggestCategory: SuggestCategoryModel) {
        selectedCategory = suggestCategory.toCategory()
    }

    override fun showError(message: String?) {
        DialogHelper.toast(message)
    }

    override fun setTitle(value: String?) {
        // A null title falls back to the group_on_the_site_label string.
        value?.let { toolbar?.setTitle(it) } ?: toolbar?.setTitle(getString(R.string.group_on_the_site_label))
    }

    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Same result contract as CategoryListActivity.finishView: RESULT_OK with the category under
     * KEY_CATEGORY_MODEL, or RESULT_CANCELED with an empty intent, and then the activity finishes.
     */
    override fun finishView(category: CategoryModel?) {
        val data = Intent()
        if (category != null) {
            selectedCategory = category
            data.putExtra(KEY_CATEGORY_MODEL, selectedCategory)
            activity?.setResult(Activity.RESULT_OK, data)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED, data)
        }
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only an OK search result that carries intent data ends this screen; if the category
        // extra is missing, the result is RESULT_CANCELED.
        if (requestCode == SearchCategoryActivity.CATEGORY_SEARCH && data != null) {
            selectedCategory = data.getParcelableExtra(KEY_CATEGORY_MODEL)
            finishView(selectedCategory)
        }
    }
}
