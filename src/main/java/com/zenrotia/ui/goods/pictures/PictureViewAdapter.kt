/*
 * Backs a RecyclerView that shows an add-picture button at adapter position 0, followed by one
 * cell per ProductImage. An image's list index is therefore its adapter position minus one
 * throughout. Binding turns positions back into list indices before invoking the constructor
 * callbacks. Drag moves swap entries in the list so it keeps matching the screen. Each image cell
 * shows a progress bar, or a retry button over an error background, depending on the image's
 * upload state.
 */
package com.zenrotia.ui.goods.pictures

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsView
import com.zenrotia.utils.extensions.loadWithGlide
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible

import java.util.Collections

/**
 * Callbacks that take a number receive a list index, not an adapter position.
 */
class PictureViewAdapter(
    private val onAddNewPictureClick: () -> Unit,
    private val onRemovePictureClick: (pos: Int) -> Unit,
    private val onPictureClicked: (itemPos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductDetailsView.PictureTouchHelperAdapter {

    companion object {
        const val VIEW_TYPE_ADD_PICTURE_BUTTON = 0
        const val VIEW_TYPE_PICTURE = 1
    }

    var onDragStartListener: ProductDetailsView.OnStartDragListener? = null

    /**
     * Holds only the images. The button has no entry here.
     */
    private var items: ArrayList<ProductImage> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD_PICTURE_BUTTON -> AddPictureViewHolder(parent.inflate(R.layout.item_add_picture, parent))
            VIEW_TYPE_PICTURE -> PictureViewHolder(parent.inflate(R.layout.item_picture, parent))
            else -> throw IllegalArgumentException("Unexpected viewType - $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_ADD_PICTURE_BUTTON
        } else {
            VIEW_TYPE_PICTURE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddPictureViewHolder -> holder.bindView()
            is PictureViewHolder -> holder.bindView(items[position - 1], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size + 1 //+1 for "Add picture" button
    }

    /**
     * Moving a cell from adapter position 2 to 3 swaps items[1] and items[2], so the list order
     * matches what is displayed after each drag step.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition - 1, toPosition - 1)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
    }

    fun updateItemsAndNotify(images: List<ProductImage>) {
        items.clear()
        items.addAll(images)
        this.notifyDataSetChanged()
    }

    /**
     * Replaces the list without notifying the RecyclerView, so it keeps showing the old cells
     * until the caller notifies it.
     */
    fun updateItems(images: List<ProductImage>) {
        items.clear()
        items.addAll(images)
    }

    inner class AddPictureViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val areaForClick: View = itemView.findViewById(R.id.areaForClick)

        fun bindView() {
            areaForClick.setOnClickListener { onAddNewPictureClick() }
        }
    }

    inner class PictureViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val progress: ProgressBar = itemView.findViewById(R.id.progress)
        private val buttonRetryUpload: ImageView = itemView.findViewById(R.id.buttonRetryUpload)
        private val backgroundForError: View = itemView.findViewById(R.id.backgroundForError)
        private val buttonRemove: ImageView = itemView.findViewById(R.id.buttonRemove)

        fun bindView(item: ProductImage, position: Int) {
            imageView.loadWithGlide(item.url, 200, 200)

            // UPLOADED hides all three indicators. LOADING shows only the progress bar.
            // FAILED_TO_UPLOAD shows the retry button and the error background.
            progress.setVisible(item.state == ProductImage.State.LOADING)
            buttonRetryUpload.setVisible(item.state == ProductImage.State.FAILED_TO_UPLOAD)
            backgroundForError.setVisible(item.state == ProductImage.State.FAILED_TO_UPLOAD)

            // Reads the position when the click happens, so it follows moves made since the cell
            // was bound.
            buttonRemove.setOnClickListener { onRemovePictureClick(absoluteAdapterPosition - 1) }
            // Uses the position captured at bind time.
            itemView.setOnClickListener { onPictureClicked(position - 1) }
            itemView.isLongClickable = true
        }
    }
}
