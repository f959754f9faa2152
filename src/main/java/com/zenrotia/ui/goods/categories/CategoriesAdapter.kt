/*
 * Shows categories as item_category rows in a RecyclerView and reports taps through
 * categoryActionListener. items may be null, and the list is then empty. bind capitalizes the
 * name, colors it by isChecked and picks the font and the sub-item text's visibility from id and
 * hasChildren. Its ViewHolder is also used by CategoriesPageAdapter.
 */
package com.zenrotia.ui.goods.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont

import java.util.Locale

import ua.midanor.b2b.core_ui.extensions.getCompatColor

class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val textGroupName: TextView = itemView.findViewById(R.id.textGroupName)
        private val textGroupItems: TextView = itemView.findViewById(R.id.textGroupItems)

        fun bind(item: CategoryModel) {
            val ctx = itemView.context
            // Only the first character changes: a lowercase first letter is title-cased with the
            // default locale and the rest is kept, e.g. "shoes" becomes "Shoes"; null and empty
            // names are shown unchanged.
            var name = item.name
            name?.let { name1 ->
                if (name1.isNotEmpty()) {
                    name = name1[0].let {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    } + name1.substring(1)
                }
            }

            textGroupName.text = name
            // Both branches set the color because holders are reused; otherwise a checked row
            // would pass its highlight on to the next category bound into it.
            if(item.isChecked) {
                ctx.getCompatColor(R.color.yellow_tab).let(textGroupName::setTextColor)
            } else{
                textGroupName.setTextColor(ctx.getCompatColor(R.color.textColor))
            }

            // An id of -1 gets bold text and a hidden textGroupItems; any other id gets regular
            // text, with textGroupItems shown only when hasChildren is true.
            if (item.id == -1L) {
                textGroupItems.gone()
                textGroupName.setFont(R.font.roboto_bold)
            } else {
                if (item.hasChildren) {
                    textGroupItems.visible()
                } else {
                    textGroupItems.gone()
                }
                textGroupName.setFont(R.font.roboto_regular)
            }
        }
    }

    interface CategoryActionListener {

        fun onCategoryClick(item: CategoryModel)
    }

    /**
     * getItemCount returns 0 while this is null, so the non-null assertions in binding and clicks
     * run only after a list is set.
     */
    var items: ArrayList<CategoryModel>? = null

    var categoryActionListener: CategoryActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_category, parent)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            categoryActionListener?.onCategoryClick(items!![viewHolder.adapterPosition])
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    companion object
}
