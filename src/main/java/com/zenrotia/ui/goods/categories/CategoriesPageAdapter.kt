/*
 * Shows suggested categories and categories in one RecyclerView list, suggestions first, each type
 * with its own row layout and listener callback. getItemCount adds the two list sizes.
 * getItemViewType picks the type by whether a position falls inside the suggestion range, and
 * onCreateViewHolder builds a CategoriesAdapter or SuggestCategoriesAdapter holder for it.
 * Positions after the suggestions are shifted by mapPosition into itemsCategory, both when binding
 * and when a tap is reported. Both lists are read directly, so callers notify the adapter after
 * changing them.
 */
package com.zenrotia.ui.goods.categories

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.utils.inflate

class CategoriesPageAdapter : RecyclerView.Adapter<ViewHolder>() {

    interface CategoriesPageActionsListener {

        fun onCategoryClick(item: CategoryModel)

        fun onSuggestCategoryClick(item: SuggestCategoryModel)
    }

    var itemsCategory: ArrayList<CategoryModel>? = null

    var itemsSuggestCategory: ArrayList<SuggestCategoryModel>? = null

    var actionListener: CategoriesPageActionsListener? = null

    override fun getItemCount(): Int {
        val sCategory = itemsSuggestCategory?.size ?: 0
        val category = itemsCategory?.size ?: 0
        return sCategory + category
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Category holders bind from itemsCategory at the shifted index; suggestion holders use
        // the raw position, since suggestions fill positions 0 to their count minus one. Example:
        // 3 suggestions and 5 categories make 8 rows; position 4 binds itemsCategory[1], position
        // 2 binds itemsSuggestCategory[2].
        if (holder is CategoriesAdapter.ViewHolder && mapPosition(position) < itemsCategory!!.size) {
            holder.bind(itemsCategory!![mapPosition(position)])
            return
        }
        if (holder is SuggestCategoriesAdapter.ViewHolder) {
            holder.bind(itemsSuggestCategory!![position])
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY -> {
                val view = parent.inflate(R.layout.item_category, parent)
                CategoriesAdapter.ViewHolder(view).apply {
                    itemView.setOnClickListener {
                        // Resolves the category at tap time through the same shift used in
                        // binding.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        actionListener?.onCategoryClick(itemsCategory!![mapPosition(adapterPosition)])
                    }
                }
            }
            TYPE_SUGGEST_CATEGORY -> {
                val view = parent.inflate(R.layout.item_suggest_category, parent)
                SuggestCategoriesAdapter.ViewHolder(view).apply {
                    itemView.setOnClickListener {
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        actionListener?.onSuggestCategoryClick(
                            itemsSuggestCategory!![adapterPosition]
                        )
                    }
                }
            }
            else -> throw IllegalArgumentException("Unexpected viewType value: $viewType")
        }
    }

    // Converts an adapter position into an index in itemsCategory, skipping the suggestions shown first
    private fun mapPosition(pos: Int): Int {
        // A suggestion position is returned unchanged; a later position has the suggestion count
        // subtracted, e.g. with 2 suggestions position 2 becomes category index 0.
        if (itemsSuggestCategory != null && itemsSuggestCategory!!.size > 0 && pos < itemsSuggestCategory!!.size) {
            return pos
        }
        return pos - itemsSuggestCategory!!.size
    }

    override fun getItemViewType(position: Int): Int {
        val category = itemsCategory?.size ?: 0

        // Positions below the suggestion count are suggestions; with no suggestions every position
        // is a category.
        if (itemsSuggestCategory != null && itemsSuggestCategory!!.size > 0) {
            if (position < itemsSuggestCategory!!.size) {
                return TYPE_SUGGEST_CATEGORY
            }
        }
        return TYPE_CATEGORY
    }

    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_SUGGEST_CATEGORY = 1
    }
}
