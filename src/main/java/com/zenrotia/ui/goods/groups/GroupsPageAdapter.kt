/*
 * Backs a RecyclerView of product groups, each row a GroupsAdapter.ViewHolder bound from
 * itemsGroups, with taps on the name or count text and on a radio button routed to actionListener.
 * Selection is tracked in selectedItem: a newly checked button clears isChecked on the previously
 * selected model and refreshes its row, then the click handler records the new item and reports
 * it. itemsGroups must be set before rows are bound or tapped, since those paths dereference it
 * with !!.
 */
package com.zenrotia.ui.goods.groups

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.utils.inflate

class GroupsPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means an empty list, for which getItemCount reports 0.
     */
    var itemsGroups:ArrayList<GroupModel>? = null
    var actionListener: GroupsPageActionsListener? = null
    var selectedItem: GroupModel? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupsAdapter.ViewHolder) {
            holder.bind(itemsGroups!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {

            TYPE_GROUP -> {
                val view = parent.inflate(R.layout.item_only_group, parent)
                val holder = GroupsAdapter.ViewHolder(view)

                holder.itemView.findViewById<TextView>(R.id.textGroupName).setOnClickListener {
                    // adapterPosition is NO_POSITION while the row is detached or its position
                    // awaits a pending update, so the tap is ignored then.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        actionListener?.onGroupClick(itemsGroups!![holder.adapterPosition])
                }

                holder.itemView.findViewById<TextView>(R.id.textGroupItems).setOnClickListener {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        actionListener?.onGroupClick(itemsGroups!![holder.adapterPosition])
                }

                val btn = holder.itemView.findViewById<RadioButton>(R.id.checkButton)

                // CompoundButton runs this listener from toggle() before the click listener below,
                // so selectedItem still holds the previous choice here.
                btn.setOnCheckedChangeListener { _, isChecked ->

                    //unselect previous
                    if (isChecked) {
                        selectedItem?.apply {
                            val position = itemsGroups!!.indexOf(selectedItem!!)
                            itemsGroups!![position].isChecked = false
                            notifyItemChanged(position)
                        }
                    }
                }

                btn.setOnClickListener {
                    selectedItem = itemsGroups!![holder.adapterPosition]
                    actionListener?.onGroupCheck(itemsGroups!![holder.adapterPosition])
                }

                return holder
            }

            else -> {
                throw IllegalArgumentException("Unexpected viewType value: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsGroups?.size ?: 0
    }

    fun notifyProductItemChanged(position: Int) {
        // Shifts the index past the groups, so with 3 groups, position 1 notifies row 4.
        notifyItemChanged((itemsGroups?.size ?: 0) + position)
    }

    private fun mapPosition(pos: Int): Int {
        return if (itemsGroups != null && itemsGroups!!.isNotEmpty()
                && itemsGroups!!.size > pos)
            pos
        else {
            pos - itemsGroups!!.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every branch returns 0, the value of TYPE_GROUP, so onCreateViewHolder always builds a
        // group row.
        if (itemsGroups == null || itemsGroups!!.isEmpty()) {
            return 0
        } else if (itemsGroups!!.size <= position) {
            return TYPE_GROUP

        } else {
            return TYPE_GROUP
        }
    }

    companion object {
        private const val TYPE_GROUP = 0
    }

    interface GroupsPageActionsListener {
        fun onGroupCheck(item: GroupModel)
        fun onGroupClick(item: GroupModel)
    }
}
