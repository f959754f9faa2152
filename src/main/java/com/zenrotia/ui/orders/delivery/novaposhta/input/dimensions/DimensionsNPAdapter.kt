/*
 * Shows parcel boxes as editable rows, followed by one trailing "add" row. Every edit is written
 * straight back into the matching BoxItemModel in items. Each row holder gets its click and text
 * listeners once, when it is created, and bindView only fills the fields. Because of that, the
 * listeners look up their row through adapterPosition at the moment the event fires. Add and
 * remove clicks go out through boxItemsActionsListener, and this adapter never adds or removes
 * entries in items itself.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal

class DimensionsNPAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the box rows: row i shows items[i], and the text watchers change its
     * entries in place.
     */
    var items = ArrayList<BoxItemModel>()
    /**
     * Receives add and remove clicks; when no listener is set, those clicks do nothing.
     */
    var boxItemsActionsListener: BoxItemsActionListener? = null

    companion object {
        const val ITEM_VIEW = 0
        const val ITEM_ADD_VIEW_BUTTON = 1
    }

    override fun getItemCount(): Int {
        // One extra row holds the add button: with 2 boxes the count is 3, positions 0 and 1 are
        // boxes and position 2 is the button.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The last position is always the add row, even when items is empty (count 1, position
            // 0).
            itemCount - 1 -> {
                ITEM_ADD_VIEW_BUTTON
            }
            else -> {
                ITEM_VIEW
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW -> {
                val holder = ViewHolder(parent.inflate(R.layout.item_dimension_np))

                // Listeners are attached once per holder here rather than in bind, so a recycled
                // holder does not collect duplicate listeners.
                holder.itemView.findViewById<TextView>(R.id.removeDimensions).setOnClickListener {
                    // -1 is RecyclerView.NO_POSITION, which the holder reports while it has no
                    // current position; the click is dropped in that case.
                    if (holder.adapterPosition == -1) return@setOnClickListener

                    boxItemsActionsListener?.onClickRemoveItem(holder.adapterPosition)
                }

                val weightEt = holder.itemView.findViewById<MaterialEditText>(R.id.weightEt)
                weightEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                        // Without this guard, items[-1] would throw once the holder loses its
                        // position.
                        if (holder.adapterPosition == -1) return

                        // Weight uses a threshold of 0.1, while the three sizes use 1. The error
                        // only marks the field; the value is still stored on the next line.
                        if (s?.toString().doubleFromString() < 0.1)
                            weightEt.error =
                                holder.itemView.context.getString(R.string.error_number_must_be_more_than_01)

                        // The target item is chosen by position when the event fires. The setText
                        // calls in bindView also trigger this watcher.
                        items[holder.adapterPosition].weight = s?.toString().doubleFromString().toFloat()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                val lengthEt = holder.itemView.findViewById<MaterialEditText>(R.id.lengthEt)
                lengthEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (holder.adapterPosition == -1) return

                        // Length, width and height share a minimum of 1. For example, "0.5" shows
                        // the error, yet length still becomes 0.5f.
                        if (s?.toString().doubleFromString() < 1)
                            lengthEt.error =
                                holder.itemView.context.getString(R.string.error_number_must_be_more_than_1)

                        items[holder.adapterPosition].length = s?.toString().doubleFromString().toFloat()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                val widthEt = holder.itemView.findViewById<MaterialEditText>(R.id.widthEt)
                widthEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (holder.adapterPosition == -1) return

                        if (s?.toString().doubleFromString() < 1)
                            widthEt.error =
                                holder.itemView.context.getString(R.string.error_number_must_be_more_than_1)


                        // Stored the same way as length, whether or not the error was shown.
                        items[holder.adapterPosition].width = s?.toString().doubleFromString().toFloat()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                val heightEt = holder.itemView.findViewById<MaterialEditText>(R.id.heightEt)
                heightEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (holder.adapterPosition == -1) return

                        if (s?.toString().doubleFromString() < 1)
                            heightEt.error =
                                holder.itemView.context.getString(R.string.error_number_must_be_more_than_1)

                        // Height is written back the same way as the other three fields.
                        items[holder.adapterPosition].height = s?.toString().doubleFromString().toFloat()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })

                holder
            }
            ITEM_ADD_VIEW_BUTTON -> {
                // The add row has no binding; its only behaviour is forwarding the click to the
                // listener.
                val holder = AddButtonViewHolder(parent.inflate(R.layout.item_add_dimension_np))
                holder.itemView.findViewById<View>(R.id.addDimensionCv).setOnClickListener {
                    boxItemsActionsListener?.onClickAddItem()
                }
                // The add row is full width with a fixed height of 62.dp, set through FrameLayout
                // params.
                holder.itemView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 62.dp)
                holder
            }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only box rows are bound. The add row sits at position items.size, which has no entry, so
        // indexing items for it would throw.
        when (holder) {
            is ViewHolder -> holder.bindView(items[position], position)
        }

    }

    /**
     * Holds no data, so onBindViewHolder leaves it untouched.
     */
    class AddButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder; the same IDs also get their listeners in
         * onCreateViewHolder.
         */
        private val removeDimensions = itemView.findViewById<TextView>(R.id.removeDimensions)
        private val weightEt = itemView.findViewById<MaterialEditText>(R.id.weightEt)
        private val lengthEt = itemView.findViewById<MaterialEditText>(R.id.lengthEt)
        private val widthEt = itemView.findViewById<MaterialEditText>(R.id.widthEt)
        private val heightEt = itemView.findViewById<MaterialEditText>(R.id.heightEt)

        fun bindView(item: BoxItemModel, position: Int) {
            // The first box gets gone() on its remove control, so position 0 cannot be removed
            // from the UI, while every later row can.
            if (position == 0) {
                removeDimensions.gone()
            } else {
                removeDimensions.visible()
            }

            // Both null and 0 show an empty field rather than a zero; any other value is formatted
            // with stringDecimal.
            if (item.weight == null || item.weight == 0.0f) {
                weightEt.setText("")
            } else {
                weightEt.setText(item.weight?.stringDecimal())
            }

            if (item.length == null || item.length == 0.0f) {
                lengthEt.setText("")
            } else {
                lengthEt.setText(item.length?.stringDecimal())
            }

            if (item.width == null || item.width == 0.0f) {
                widthEt.setText("")
            } else {
                widthEt.setText(item.width?.stringDecimal())
            }

            if (item.height == null || item.height == 0.0f) {
                heightEt.setText("")
            } else {
                heightEt.setText(item.height?.stringDecimal())
            }
        }
    }

    /**
     * Implemented by DimensionsNPPresenter; the position passed is the adapter position of a box
     * row.
     */
    interface BoxItemsActionListener {
        fun onClickAddItem()
        fun onClickRemoveItem(position: Int)
    }
}
