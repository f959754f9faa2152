/*
 * Shows one row per group in items, with a radio button that mirrors isChecked and a marker that
 * is visible only for groups with child groups. Row clicks are passed to groupActionListener. The
 * adapter never calls notify itself, so whoever replaces items must refresh it.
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
import java.util.Locale

class GroupsAdapter : RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {
    /**
     * Must be set before any rows are bound; while it is null the adapter reports zero rows.
     */
    var items: ArrayList<GroupModel>? = null
    var groupActionListener: GroupActionListener? = null

    interface GroupActionListener {
        fun onGroupClick(item: GroupModel)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textGroupName = itemView.findViewById<TextView>(R.id.textGroupName)
        private val checkButton = itemView.findViewById<RadioButton>(R.id.checkButton)
        private val textGroupItems = itemView.findViewById<TextView>(R.id.textGroupItems)

        fun bind(item: GroupModel) {
            // Only the first character is capitalized, using the default locale, so "shoes"
            // becomes "Shoes", and a null name leaves the text null.
            textGroupName.text =
                item.name?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            checkButton.isChecked = item.isChecked
            textGroupItems.visibility = if (item.childGroupsIds.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent.inflate(R.layout.item_only_group, parent))

        // The listener is attached once per holder and reads adapterPosition at click time, so a
        // recycled row reports its current item; NO_POSITION is skipped for rows that are being
        // removed or laid out again.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return@setOnClickListener
            groupActionListener?.onGroupClick(items!![holder.adapterPosition])
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    companion object
}
