/*
 * Declares the callbacks through which the product details screen is told about loading progress,
 * errors, the loaded product, picture list changes and the results of save, discount and delete
 * operations. It also covers the requests to open the editor for a single preference row or the
 * picture gallery. The nested interfaces give the picture list hooks for reordering, dismissal and
 * starting a drag.
 */
package com.zenrotia.ui.goods.product

import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.orders.SaveFormErrorsModel
import com.zenrotia.ui.goods.pictures.ProductImage

interface ProductDetailsView {

    fun showProgress(show: Boolean)

    fun showError(text: String)

    fun showError(resId: Int)

    fun displayProductDetails(productModel: ProductModel?, changeDescription: Boolean)

    fun imagesUpdated(images: List<ProductImage>)

    fun onPictureItemRemoved(images: List<ProductImage>,position: Int)

    fun onPictureItemInsertedFailed()

    fun onCantOpenGalleryDueUploading()

    fun onSaveProduct(saveProductResponse: SaveProductResponse?, isPreView:Boolean)

    fun onSaveError(error: HttpRespAuthModel, type: Int)

    fun setErrorField(formErrors: SaveFormErrorsModel?)

    fun scrollToPosition(position: Int)

    /**
     * Receives the row model from ProductDetailsPreferencesAdapter together with a non-null
     * product, so the implementer can open the editor for that preference.
     */
    fun openEditProductPreference(item: ProductDetailsPreferencesAdapter.ProductPreferenceModel, productDetails: ProductModel)

    fun onTranslate()

    fun onCopy()

    fun onDelete()

    fun onSaveDiscount(
        saveProductResponse: SaveProductResponse?,
        isPreView: Boolean
    )

    fun onDeleteDiscount(deleteProductResponse: SaveProductResponse?)

    fun onAddNewPictureClick()

    fun openImagesGallery(position: Int, images: List<ProductImage>)

    fun onDeleteProduct(deleteProductResponse: DeleteProductResponse?)

    fun noNetwork()

    /**
     * Reorder and dismissal hooks that take list positions within the picture list.
     */
    interface PictureTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        fun onItemDismiss(position: Int)
    }

    interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }
}
