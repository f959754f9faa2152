/*
 * Lets the user search for a category and hands the chosen CategoryModel back to the caller as an
 * activity result. Every edit of the search field updates the clear icon and passes the text to
 * presenter.searchGoods. The presenter then drives this screen through the SearchCategoryView
 * callbacks: progress, empty and nothing-found views, the result list and the final result. The
 * presenter is bound and set as the adapter's action listener in onStart, and unbound in
 * onDestroy.
 */
package com.zenrotia.ui.goods.categories.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.databinding.ActivitySearchCategoryBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.categories.CategoriesAdapter
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatDrawable

class SearchCategoryActivity :
    BaseBindingActivity<ActivitySearchCategoryBinding>(ActivitySearchCategoryBinding::inflate),
    SearchCategoryView {

    companion object {
        /**
         * Request code the caller receives in onActivityResult, with RESULT_OK and the model under
         * KEY_CATEGORY_MODEL when a category is chosen.
         */
        const val CATEGORY_SEARCH = 1006

        const val KEY_CATEGORY_MODEL = "KEY_CATEGORY_MODEL"

        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, SearchCategoryActivity::class.java),
                CATEGORY_SEARCH)
        }
    }

    val presenter: SearchCategoryPresenter by viewModel()

    private val adapter = CategoriesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configureView()
    }

    private fun configureView() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val drawableEnd =
                        if (it.isNotEmpty()) R.drawable.ic_clear_gray_24dp_wrapped else 0

                    binding.editSearch.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        drawableEnd,
                        0)

                    // Runs on every change, including clearing, so clearing the field searches
                    // with an empty string.
                    presenter.searchGoods(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Clears the text when the end (clear) drawable is tapped
        binding.editSearch.setOnTouchListener(OnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Compares the touch's screen x with the field's right edge minus the end
                    // drawable's width, so only taps on that strip clear the text. With no end
                    // drawable, index 2 is null and the exception is caught below, leaving the
                    // touch unconsumed.
                    if (event.rawX >= (binding.editSearch.right - binding.editSearch.compoundDrawables.get(
                            2).bounds.width())
                    ) {
                        binding.editSearch.text!!.clear()
                        // Consuming the up event keeps the field from also treating it as an
                        // ordinary tap.
                        return@OnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Unconsumed touches let the field handle focus and cursor placement normally.
            false
        })
        val itemDecoration = MyDividerItemDecoration(this, -1, 1)
        // If the drawable cannot be loaded, the decoration keeps its own default drawable.
        getCompatDrawable(R.drawable.divider_light)?.let { itemDecoration.drawable = it }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The explicit indices put the spacing decoration before the divider.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(), 0)
        binding.recyclerView.addItemDecoration(itemDecoration, 1)
        binding.recyclerView.adapter = adapter
        binding.buttonBack.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }


    override fun startProductDetails(productId: Long) {
        ProductDetailsActivity.start(this, productId)
    }

    override fun onCategoryItemUpdated(position: Int) {
        adapter.notifyItemChanged(position)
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

    override fun clearList() {
        // Only signals a change over the current range and hides the list; the adapter keeps its
        // items until showSearchResults replaces them.
        binding.recyclerView.adapter?.notifyItemRangeChanged(0,
            binding.recyclerView.adapter!!.itemCount)

        binding.recyclerView.gone()
    }

    override fun showSearchResults(list: ArrayList<CategoryModel>) {
        if (binding.recyclerView.visibility != View.VISIBLE) binding.recyclerView.visible()

        // Replaces the whole list reference, so a full data-set refresh is used rather than
        // item-level notifications.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun setResultAndComplete(item: CategoryModel) {
        // The model is stored as an intent extra under KEY_CATEGORY_MODEL for the caller to read.
        val intent = Intent().apply { putExtra(KEY_CATEGORY_MODEL, item) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun showError(message: String) {
        toast(message)
    }


    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop, so bindView may be called several times before the
        // single unbind in onDestroy.
        presenter.bindView(this)
        adapter.categoryActionListener = presenter

        // Posting delays the focus request until the field has been attached and laid out.
        binding.editSearch.post {
            binding.editSearch.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is obtained with Koin's viewModel and can outlive this activity, so
        // unbinding drops its reference to this view.
        presenter.unbindView()
    }


}
