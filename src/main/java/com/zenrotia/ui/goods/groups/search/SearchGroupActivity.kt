/*
 * Lets the user type a query, passes each edit to the presenter's searchGoods, and shows the
 * presenter's answers through the SearchGroupView callbacks: progress, empty and nothing-found
 * views, the result list or a toast. The presenter is bound to this screen and set as the
 * adapter's group listener in onStart, and unbound in onDestroy, so callbacks arriving between
 * those points reach this activity. A chosen group comes back through setResultAndComplete, which
 * returns it under KEY_GROUP_MODEL to the activity that launched this screen with start.
 */
package com.zenrotia.ui.goods.groups.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.databinding.ActivitySearchGroupBinding
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.groups.GroupsAdapter
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatDrawable

class SearchGroupActivity : BaseBindingActivity<ActivitySearchGroupBinding>(ActivitySearchGroupBinding::inflate),
        SearchGroupView {

    private val adapter = GroupsAdapter()
    val presenter: SearchGroupPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureView()

    }


    private fun configureView() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The clear icon is shown only while there is text, and 0 removes the end
                    // drawable.
                    val imgResClose = if (s.isNotEmpty()) R.drawable.ic_clear_gray_24dp_wrapped else 0
                    binding.editSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, imgResClose, 0)
                    // Runs on every edit, clearing included, so each keystroke issues a new
                    // search.
                    presenter.searchGoods(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.editSearch.setOnTouchListener { _, event ->
            try {
                // Clear edit text
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, and a touch released within its width of
                    // the field's right edge counts as a tap on the clear icon. When no icon is
                    // set that slot is null, the exception is caught below and the touch is passed
                    // on.
                    if (event.rawX >= binding.editSearch.right - binding.editSearch
                            .compoundDrawables[2].bounds.width()) {
                        // Clearing fires afterTextChanged, which hides the icon and searches again
                        // with the empty text.
                        binding.editSearch.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
        val dividerItemDecoration = MyDividerItemDecoration(this,
                -1, 1)
        val divider = getCompatDrawable(R.drawable.divider_light)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            // The indexes fix the draw order, with spacing first and then the divider on top.
            it.addItemDecoration(SpaceItemDecoration(), 0)
            it.addItemDecoration(dividerItemDecoration, 1)
            it.adapter = adapter
        }

        binding.buttonBack.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }

    override fun startProductDetails(productId: Long) = ProductDetailsActivity.start(this, productId)

    override fun onGroupItemUpdated(position: Int) {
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
        if(binding.recyclerView.adapter != null) {
            // Rebinds the existing rows before the list is hidden, while the adapter's items are
            // left in place.
            binding.recyclerView.adapter?.notifyItemRangeChanged(0, binding.recyclerView.adapter?.itemCount!!)
        }
        binding.recyclerView.gone()
    }

    override fun showSearchResults(list: ArrayList<GroupModel>) {
        if(binding.recyclerView.visibility != View.VISIBLE) binding.recyclerView.visible()
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun setResultAndComplete(item: GroupModel) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_GROUP_MODEL, item)
        setResult(Activity.RESULT_OK, resultIntent)

        finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        adapter.groupActionListener = presenter
        // Posting runs the focus request after the view's pending work on the main thread.
        binding.editSearch.post {
            binding.editSearch.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    companion object {
        const val KEY_GROUP_MODEL = "KEY_GROUP_MODEL"
        /**
         * Request code under which start launches this screen, so a result from
         * setResultAndComplete reaches the launching activity tagged with it.
         */
        const val GROUP_SEARCH = 1008
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, SearchGroupActivity::class.java),
                    GROUP_SEARCH)

        }
    }
}
