/*
 * Lets the user edit a list of parcel boxes for Nova Poshta delivery and returns that list to the
 * calling screen as an activity result. start launches the screen for a result with the current
 * boxes. onStart hands those boxes to the presenter and binds this activity as its view.
 * showDimensions then puts one shared list into both the presenter and the adapter. Row changes
 * arrive through onItemAdded and onItemRemoved, which only notify the adapter, and the save button
 * sends the adapter's list back.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.databinding.ActivityDimensionsNpBinding
import com.zenrotia.utils.KeyboardUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.dpToPx

class DimensionsNPActivity :
    BaseBindingActivity<ActivityDimensionsNpBinding>(ActivityDimensionsNpBinding::inflate),
    DimensionsNPView {

    private val dimensionsNPAdapter = DimensionsNPAdapter()

    val presenter by viewModel<DimensionsNPPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtil(this, findViewById<View>(android.R.id.content))
        configureView()
    }

    private fun configureView() {
        val toolBar = binding.toolbar
        setSupportActionBar(toolBar)
        toolBar.setNavigationOnClickListener {
            this.finish()
        }
        binding.recyclerViewDimensions.layoutManager =
            LinearLayoutManager(this)
        binding.recyclerViewDimensions.adapter = dimensionsNPAdapter
        // Saving returns whatever the adapter holds, which after showDimensions is the same list
        // object the presenter was given.
        binding.saveButton.setOnClickListener {
            onFinish(dimensionsNPAdapter.items)
        }

    }

    private fun onFinish(boxItems: ArrayList<BoxItemModel>?) {
        val intent = Intent()
        intent.putExtra(KEY_BOX_ITEMS_MODEL, boxItems)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onWholesaleItemsUpdated() {
        dimensionsNPAdapter.notifyItemRangeChanged(0, dimensionsNPAdapter.itemCount)
    }

    override fun showDimensions(boxItems: java.util.ArrayList<BoxItemModel>?) {
        // Null or empty input becomes a single blank BoxItemModel, so the screen always shows at
        // least one row to fill in.
        val dimensionsItems = boxItems ?: ArrayList<BoxItemModel>()
        if (dimensionsItems.isEmpty()) {
            dimensionsItems.add(BoxItemModel())
        }
        presenter.boxItems = dimensionsItems
        dimensionsNPAdapter.items = dimensionsItems

        binding.recyclerViewDimensions.adapter = dimensionsNPAdapter
        dimensionsNPAdapter.notifyDataSetChanged()
        dimensionsNPAdapter.boxItemsActionsListener = presenter
    }

    override fun onItemAdded(position: Int) {
        dimensionsNPAdapter.notifyItemInserted(position)
        // After 300 ms the list scrolls down by 200 dp, converted to pixels for this screen, to
        // bring the new row into view.
        binding.recyclerViewDimensions.postDelayed({ binding.recyclerViewDimensions.smoothScrollBy(0, 200.dpToPx(this)) }, 300)
    }

    override fun onItemRemoved(position: Int) {
        dimensionsNPAdapter.notifyItemRemoved(position)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the presenter's list is reset to the intent's original
        // extra before binding.
        presenter.boxItems = intent.getParcelableArrayListExtra(KEY_BOX_ITEMS_MODEL)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    companion object {

        const val KEY_BOX_ITEMS_MODEL = "KEY_BOX_ITEMS_MODEL"

        const val DIMENSOINS_NP_REQUEST_CODE = 3013

        fun start(context: FragmentActivity, boxItems: ArrayList<BoxItemModel>?) {
            val intent = Intent(context, DimensionsNPActivity::class.java)
            intent.putExtra(KEY_BOX_ITEMS_MODEL, boxItems)
            // If an instance already runs in the task, it is brought to the front rather than
            // created anew.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DIMENSOINS_NP_REQUEST_CODE)

        }
    }
}
