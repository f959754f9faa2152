/*
 * Backs a product edit screen. It loads a product, copies it into editable save and discount
 * models, and keeps an ordered picture list that the bound view renders. Loading, deleting and
 * discount calls use RxJava subscriptions held in one composite. Saving runs in a coroutine that
 * first uploads any local pictures and then sends the form map. The view is nullable and every
 * callback goes through a safe call, so results that arrive while no view is bound are dropped.
 * isCopy and productId must be set before the first bindView, because that call starts the load.
 */
package com.zenrotia.ui.goods.product

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.hardcode.SellingTypeString
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductSaveCreateModel
import com.zenrotia.data.model.network.goods.ProductSaveDiscountModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.pictures.ProductImage
import com.zenrotia.ui.goods.pictures.updateRemoteImageQuality
import com.zenrotia.ui.goods.pictures.updateRemoteUrlQuality
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageEvent
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.ext.doubleFromString

class ProductDetailsPresenter(
    private val goodsInteractor: GoodsInteractor,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Application,
    private val analytics: BaseAnalytics,
    private val companySettingsRepository: CompanySettingsRepository

) : ViewModel(), ProductDetailsPreferencesAdapter.ProductPreferencesActionListener {

    companion object {
        const val TAG = "ProductDetailsPresenter"
    }

    /**
     * Null between unbindView and the next bindView; all presenter output is sent through safe
     * calls on this field.
     */
    var view: ProductDetailsView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Ordered picture list shared with the view. The first element is the main picture, and
     * saveProduct sends picture ids in this order.
     */
    private val productImages = mutableListOf<ProductImage>()

    /**
     * Doubles as a "load started" flag for bindView. onPreferenceClick force-unwraps it, so it
     * must not be called before the first bind.
     */
    var productDetails: ProductModel? = null

    /**
     * A value of 0 or less means a new product, and loadProductDetails then skips the network.
     * Copy mode sets it to -1.
     */
    var productId: Long = 0
    var productSaveCreateModel = ProductSaveCreateModel()
    var productSaveDiscountModel = ProductSaveDiscountModel()

    // When set, the loaded product is turned into a new, unsaved copy
    var isCopy = false


    /**
     * Clears rather than disposes the RxJava composite, so subscriptions started for a view bound
     * again to this ViewModel still run. onCleared disposes it.
     */
    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    /**
     * Current pictures are pushed first so a rebound view shows the existing state. A placeholder
     * model is stored before loading, so binding again while the request runs does not start a
     * second load.
     */
    fun bindView(view: ProductDetailsView) {
        this.view = view
        view.imagesUpdated(productImages)

        if (productDetails == null) {
            productDetails = ProductModel()
            loadProductDetails()
        }
    }

    /**
     * Local pictures are uploaded one at a time. A picture with no file, an empty upload response
     * or a null URL is dropped silently rather than failing the save. Upload or save exceptions
     * reach coroutineExceptionHandler, which hides the progress.
     */
    fun saveProduct(productSaveCreateModel: ProductSaveCreateModel, isPreView: Boolean) {
        view?.showProgress(true)
        viewModelScope.launch(coroutineExceptionHandler) {
            val newImages = mutableListOf<ProductImage>()
            for (image in productImages) {
                val imageResult = if (image is ProductImage.Local) {
                    val file = context.getFile(image.uri) ?: continue
                    val uploaded = goodsInteractor.uploadPicture(file)
                    if (uploaded.isEmpty()) continue
                    val uploadedFile = uploaded[0].url ?: continue
                    ProductImage.Remote(uploaded[0].id, uploadedFile, ProductImage.State.UPLOADED)
                } else {
                    image
                }
                newImages.add(imageResult)
            }
            // Clearing first keeps the ids copied in onProductDetailsLoaded from being sent twice.
            // Only remote pictures with a positive id are sent.
            productSaveCreateModel.images.clear()
            this@ProductDetailsPresenter.productImages.clear()
            this@ProductDetailsPresenter.productImages.addAll(newImages)
            productSaveCreateModel.images.addAll(newImages.filterIsInstance<ProductImage.Remote>().filter { it.id > 0 }.map { it.id })
            // For universal selling, the minimum order quantity comes from the wholesale tier with
            // the smallest parsed quantity. For example, tiers "10" and "5" give "5". A null or
            // empty tier list keeps the current value.
            if (productSaveCreateModel.selling_type == SellingTypeString.UNIVERSAL.id) {
                val minimum_order_quantity = productSaveCreateModel.wholesale_prices?.minByOrNull {
                    it.minimum_order_quantity.doubleFromString()
                }?.minimum_order_quantity
                    ?: productSaveCreateModel.minimum_order_quantity
                productSaveCreateModel.minimum_order_quantity = minimum_order_quantity
            }
            // Progress is hidden only after the save returns. A non-success result produces no
            // view callback at all.
            val productResult = goodsInteractor.saveProduct(productSaveCreateModel.toMapWithEmpty("-1"))
            view?.showProgress(false)
            if (productResult.isSuccess) {
                view?.onSaveProduct(productResult, isPreView)
            }
        }
    }

    fun deleteProduct(productId: Long) {
        // The single id is wrapped in an array under "ids"; failures report error code 0.
        val params = hashMapOf<String, Any>(Pair("ids", longArrayOf(productId)))

        view?.showProgress(true)
        val compositeDisposable = goodsInteractor.deleteProduct(params).subscribe({
            view?.showProgress(false)
            if (it.isSuccess) {
                view?.onDeleteProduct(it)
            }
        }, {
            view?.showProgress(false)
            handleError(it, 0)
        })
        compositeSubscription.add(compositeDisposable)
    }

    /**
     * Success hides the progress here, while the error path relies on handleError to hide it.
     * Failures pass code 1003 to onSaveError.
     */
    fun saveDiscount(productSaveDiscountModel: ProductSaveDiscountModel, isPreView: Boolean) {
        view?.showProgress(true)
        val disposable = goodsInteractor.saveDiscount(productSaveDiscountModel.toMap("-1"))
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onSaveDiscount(it, isPreView)
                }
            }, {
                handleError(it, 1003)
            })

        compositeSubscription.add(disposable)
    }

    /**
     * Same flow as saveDiscount. with_variations is false unless the caller asks otherwise.
     */
    fun deleteDiscount(id: Long, withVariations: Boolean = false) {
        view?.showProgress(true)
        val params = HashMap<String, Any>()
        params["id"] = id
        params["with_variations"] = withVariations

        val disposable = goodsInteractor.deleteDiscount(params)
            .subscribe({
                view?.showProgress(false)
                if (it.isSuccess) {
                    view?.onDeleteDiscount(it)
                }
            }, {
                handleError(it, 1003)
            })

        compositeSubscription.add(disposable)
    }

    /**
     * The UI work is launched on the main dispatcher because the handler may run on another
     * thread. HTTP errors are parsed into per-field form errors, and any other exception shows a
     * generic message.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch {
                withContext(dispatcherProvider.main) {
                    view?.showProgress(false)
                    when (exception) {
                        is NoNetworkException -> view?.noNetwork()
                        is HttpException -> {
                            val model = NetworkErrorHandler().errorHandler(exception)
                            view?.setErrorField(model.form_errors)
                        }
                        else -> view?.showError(R.string.something_wrong)
                    }
                }
            }
        }
    }

    /**
     * Matching compares against the quality-adjusted URL. The match moves to the front and the
     * other pictures keep their order. If nothing matches, nothing changes.
     */
    fun selectedImageChanged(selectedImageUrl: String) {
        val selected = productImages.firstOrNull { it.url.updateRemoteUrlQuality() == selectedImageUrl } ?: return
        val otherImages = productImages.filter { it != selected }
        productImages.clear()
        productImages.add(selected)
        productImages.addAll(otherImages)
        view?.imagesUpdated(productImages)
        // View positions are one above list indices, the same offset onRemovePictureClick uses.
        view?.scrollToPosition(1)
    }

    /**
     * Only a missing network gets its own view call. Every other throwable is parsed and passed to
     * onSaveError together with the caller's code.
     */
    private fun handleError(throwable: Throwable, code: Int) {
        view?.showProgress(false)
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> {
                val model = NetworkErrorHandler().errorHandler(throwable)
                view?.onSaveError(model, code)
            }
        }
    }

    /**
     * New pictures are marked UPLOADED even though they are local, so the gallery can open before
     * saving. One analytics event is sent per call, even for an empty list.
     */
    fun imagesSelected(uri: List<Uri>) {
        val images = uri.map { ProductImage.Local(it.toString(), ProductImage.State.UPLOADED, it) }
        val event = ProductDetailsAddImageEvent(
            productId,
            companySettingsRepository.getCompanyId(),
            companySettingsRepository.getUserId().toString(),
            companySettingsRepository.getCompanyPackageType()
        )
        analytics.send(event)
        productImages.addAll(images)
        view?.imagesUpdated(productImages)
        // Scrolls to the list size, which with the one-position offset is the last picture.
        view?.scrollToPosition(productImages.size)
    }

    /**
     * doFinally hides the progress on both success and error.
     */
    private fun loadProductDetails() {
        if (productId > 0) {
            view?.showProgress(true)
            val compositeDisposable = goodsInteractor.getProductDetails(productId)
                .doFinally { view?.showProgress(false) }
                .subscribe({
                    onProductDetailsLoaded(it)
                }, {
                    handleLoadProductDetailsError(it, 0)
                })
            compositeSubscription.add(compositeDisposable)
        } else {
            onProductDetailsLoaded(ProductModel())
        }
    }

    /**
     * All copying happens inside one try block. A null hit by any force-unwrap (group, category,
     * images, currency, discount type or dates) stops the remaining copies and only logs the
     * error, so later fields keep their previous values.
     */
    private fun onProductDetailsLoaded(productModel: ProductModel) {
        productDetails = productModel
        try {
            productSaveCreateModel.id = productModel.id
            productSaveCreateModel.name = productModel.name
            productSaveCreateModel.description = productModel.description
            productSaveCreateModel.group = productModel.group!!.id
            productSaveCreateModel.category = productModel.category!!.id
            // Selling types missing from SellingType's map fall back to retail.
            val typeIntegerId = SellingType.createMap(context).get(key = productModel.sellingType)?.id
            if (typeIntegerId != null) {
                productSaveCreateModel.selling_type = typeIntegerId.toString()
            } else {
                productSaveCreateModel.selling_type = SellingTypeString.RETAIL.id
            }
            // Ids are appended rather than replaced; saveProduct clears the list before sending.
            for (imageModel in productModel.images!!) {
                productSaveCreateModel.images.add(imageModel.id)
            }
            // A null price becomes "", so the force-unwrap below does not throw.
            if (productModel.price.isNullOrEmpty()) {
                productModel.price = ""
            }
            productSaveCreateModel.price = productModel.price!!
            productSaveCreateModel.price_currency = productModel.currency!!.id
            productSaveCreateModel.measure_unit = productModel.measureUnitId
            productSaveCreateModel.minimum_order_quantity = productModel.minimumOrderQuantity
            productSaveCreateModel.presence = productModel.presence
            productSaveCreateModel.sku = productModel.sku
            productSaveCreateModel.keywords = productModel.keywords
            productSaveCreateModel.is_price_from = productModel.is_price_from
            // These fields are not read from the product and are reset to fixed values on every
            // load.
            productSaveCreateModel.display_status = -1

            productSaveCreateModel.warranty_period = productModel.warrantyPeriod
            productSaveCreateModel.supply_period = productModel.supplyPeriod
            productSaveCreateModel.quantity_in_stock = productModel.quantityInStock
            productSaveCreateModel.manufactories = productModel.manufactory
            productSaveCreateModel.importers = productModel.importer
            productSaveCreateModel.service_centers = productModel.serviceCenter

            val wholesalePrices = productModel.wholesalePrices
            if (wholesalePrices != null) {
                productSaveCreateModel.wholesale_prices?.addAll(wholesalePrices)
            }

            productSaveCreateModel.use_default_seo_settings = true
            productSaveCreateModel.product_page_title = ""
            productSaveCreateModel.product_page_description = ""
            productSaveCreateModel.packaging = ""
            productSaveCreateModel.size_measure_unit_id = -1
            productSaveCreateModel.size_width = ""
            productSaveCreateModel.size_height = ""
            productSaveCreateModel.size_length = ""
            productSaveCreateModel.size_weight = ""
            productSaveCreateModel.supply_ability_quantity = -1
            productSaveCreateModel.supply_ability_time_unit = -1

            // Discount part
            productSaveDiscountModel.id = productModel.id

            if (productModel.discount != null) {
                productSaveDiscountModel.discount_type = productModel.discount!!.type!!
                // Type "a" takes the amount; any other type takes the percent.
                if (productSaveDiscountModel.discount_type == "a")
                    productSaveDiscountModel.discount = productModel.discount!!.amount.toString()
                else {
                    productSaveDiscountModel.discount =
                        productModel.discount!!.percent.toString()
                }
                // The start date is added before the end date.
                productSaveDiscountModel.date_period.add(productModel.discount!!.dateStart!!)
                productSaveDiscountModel.date_period.add(productModel.discount!!.dateEnd!!)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onProductDetailsLoaded >>> ${e.message}")
        }

        // This runs after the try block, so even a partly copied product becomes a copy. The id is
        // set to -1 in the presenter, the save model and the product.
        if (isCopy) {
            productId = -1
            productSaveCreateModel.id = -1
            productModel.id = -1
        }
        view?.displayProductDetails(productModel, false)
        // The callable runs on the main thread. It replaces the pictures only when the product has
        // some, so locally added pictures survive an empty result. A null picture URL makes it
        // fail into the load error handler.
        val subscription = Single.fromCallable {
            val modelImages = productModel.images
            if (modelImages.isNullOrEmpty().not()) {
                productImages.clear()
                val images = modelImages!!.map { ProductImage.Remote(it.id, it.url!!, ProductImage.State.UPLOADED) }
                productImages.addAll(images)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.imagesUpdated(productImages)
            }, {
                handleLoadProductDetailsError(it, 0)
            })
        compositeSubscription.add(subscription)
    }

    /**
     * Forwards to handleError without changes.
     */
    private fun handleLoadProductDetailsError(it: Throwable, code: Int) {
        handleError(it, code)
    }

    fun onAddNewPictureClick() {
        view?.onAddNewPictureClick()
    }

    /**
     * Removes by list index and reports the matching view position, which is the index plus one.
     */
    fun onRemovePictureClick(position: Int) {
        productImages.removeAt(position)
        view?.onPictureItemRemoved(productImages, position + 1)
    }

    /**
     * Only pictures in the UPLOADED state open the gallery.
     */
    fun onPictureClicked(position: Int) {
        val image = productImages[position]
        if (image.state == ProductImage.State.UPLOADED) {
            openGallery(position)
        }
    }

    override fun onPreferenceClick(item: ProductDetailsPreferencesAdapter.ProductPreferenceModel) {
        view?.openEditProductPreference(item, productDetails!!)
    }

    /**
     * The gallery opens only when every picture is UPLOADED. Pictures are converted with
     * updateRemoteImageQuality before being passed to the view.
     */
    private fun openGallery(startPosition: Int) {
        if (!canOpenGallery()) {
            view?.onCantOpenGalleryDueUploading()
            return
        }
        val images = productImages.map { it.updateRemoteImageQuality() }
        view?.openImagesGallery(startPosition, images)
    }

    private fun canOpenGallery(): Boolean {
        return productImages.all { it.state == ProductImage.State.UPLOADED }
    }

}
