/*
 * Shows a nullable list of SuggestCategoryModel as rows of two text views, with the name's first
 * letter title-cased in the default locale. Rows whose id is -1 hide the second text and use a
 * bold font. All other rows show it and use a regular font.
 */
package com.zenrotia.ui.goods.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import java.util.ArrayList
import java.util.Locale

class SuggestCategoriesAdapter : RecyclerView.Adapter<SuggestCategoriesAdapter.ViewHolder>() {

    companion object

    /**
     * While this is null the item count is 0, so onBindViewHolder is never asked for a position
     * and the !! below is not reached.
     */
    var items: ArrayList<SuggestCategoryModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_suggest_category, parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int = items?.size ?: 0


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textGroupName = itemView.findViewById<TextView>(R.id.textGroupName)
        private val textGroupItems = itemView.findViewById<TextView>(R.id.textGroupItems)

        fun bind(item: SuggestCategoryModel) {
            // A lowercase first letter is title-cased, so "shoes" becomes "Shoes". A null name
            // sets the text to null.
            textGroupName.text = item.name?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            textGroupItems.visible()

            // Both branches set visibility and font because holders are recycled, and a holder
            // reused from a -1 row would otherwise stay bold with the second text gone.
            if (item.id == -1L) {
                textGroupItems.gone()
                textGroupName.setFont(R.font.roboto_bold)
            } else {
                textGroupItems.visible()
                textGroupName.setFont(R.font.roboto_regular)
            }
        }
    }


}
