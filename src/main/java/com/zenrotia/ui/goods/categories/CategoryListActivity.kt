/*
 * Hosts the category picker screen. start launches it for a result, with an optional category and
 * an optional product model, and onCreate passes both into a CategoryListFragment. Back presses go
 * to that fragment. The screen ends through finishView, which returns the chosen category as
 * RESULT_OK or returns nothing as RESULT_CANCELED, including when a search screen reports a pick.
 */
package com.zenrotia.ui.goods.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.databinding.ActivityCategoryBinding
import com.zenrotia.ui.goods.categories.search.SearchCategoryActivity
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class CategoryListActivity: BaseBindingActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate) {

    companion object {

        /**
         * Request code passed to startActivityForResult, so the caller can match this screen's
         * result in its own onActivityResult.
         */
        const val CATEGORY = 1005

        /**
         * Both extras may be null; without a product model, onCreate adds no fragment and the
         * container stays empty.
         */
        fun start(context: Activity, category: CategoryModel? = null, productHelperModel: ProductHelperModel? = null) {
            Intent(context, CategoryListActivity::class.java).also {
                it.putExtra(CategoryListFragment.KEY_CATEGORY_MODEL, category)
                it.putExtra(CategoryListFragment.KEY_PRODUCT_MODEL, productHelperModel)
                it.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
                context.startActivityForResult(it, CATEGORY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categoryModel = intent.getParcelableExtra(CategoryListFragment.KEY_CATEGORY_MODEL) as CategoryModel?
        val productModel = intent.getParcelableExtra(CategoryListFragment.KEY_PRODUCT_MODEL) as ProductHelperModel?
        val categoryFragment = productModel?.let { CategoryListFragment.newInstance(categoryModel, it) }
        categoryFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it, "CategoryListFragment")
                .commit()
        }
    }

    /**
     * Back goes to the fragment's presenter instead of super, so the screen finishes only when the
     * presenter ends it, or at once when no fragment is shown.
     */
    override fun onBackPressed() {
        val fragment: CategoryListFragment? =
                supportFragmentManager.findFragmentByTag("CategoryListFragment") as? CategoryListFragment
        if (fragment != null) fragment.onBackPressed() else finishView(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A search result whose intent lacks the category extra reaches finishView with null, so
        // this screen still ends, as RESULT_CANCELED.
        if (requestCode == SearchCategoryActivity.CATEGORY_SEARCH && data != null) {
            finishView(data.getParcelableExtra(CategoryListFragment.KEY_CATEGORY_MODEL))
        }
    }

    /**
     * Always finishes: the caller gets RESULT_OK with the category under KEY_CATEGORY_MODEL, or
     * RESULT_CANCELED with an empty intent when category is null.
     */
    fun finishView(category: CategoryModel?) {
        val data = Intent()
        if (category != null) {
            data.putExtra(CategoryListFragment.KEY_CATEGORY_MODEL, category)
            setResult(Activity.RESULT_OK, data)
        } else {
            setResult(Activity.RESULT_CANCELED, data)
        }
        finish()
    }
}
