/*
 * Fills a RecyclerView with a fixed number of placeholder rows, inflated from the skeleton layout.
 * Each time a row is bound, its holder starts the blinking animation on the row's skeleton view.
 */
package ua.midanor.b2c.ui.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.startBlinkingAnimation

class SkeletonAdapter(private val skeletonItemCount: Int = 5) : RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder =
            SkeletonViewHolder(View.inflate(parent.context, R.layout.item_product_short_info_skeleton, null))

    override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
        holder.animateSkeleton()
    }

    override fun getItemCount() = skeletonItemCount

    inner class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable, so a layout without this id still inflates and simply shows a row that does
         * not blink.
         */
        private val skeletonIv: View? = itemView.findViewById(R.id.sceletonIv)

        fun animateSkeleton() {
            skeletonIv?.startBlinkingAnimation()
        }
    }
}
