/*
 * Holds the product sale-type screen's state across view rebinding: the selling type, the currency
 * and measure lists, the chosen currency and measure, and the wholesale price rows. bindView loads
 * any missing unit list through the interactor or reuses the cached one. It then stamps the
 * current currency and measure onto every wholesale row, replays the stored selling type and, once
 * only, copies the model's saved wholesale prices into rows. User choices arrive through
 * onTypeSelectionChanged, onCurrencySelected and onMeasurementSelected, which write into
 * productSaleTypeModel and push updates back to the view.
 */
package com.zenrotia.ui.goods.saletype

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

/**
 * Also acts as the listener for add and remove clicks on wholesale rows, so the adapter's rows and
 * wholesaleItems must stay aligned by position.
 */
class ChooseProductSaleTypePresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(),
    WholesalePricesAdapter.WholesaleItemsActionListener {

    /**
     * Cleared, not disposed, in unbindView so it can accept new subscriptions after the view
     * rebinds; it is disposed only in onCleared.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Nullable because the presenter outlives the view; every view call uses a safe call, so
     * results that arrive after unbind are dropped.
     */
    private var view: ChooseProductSaleTypeView? = null

    /**
     * Set once the first non-deletable wholesale row is created, so selecting wholesale again
     * never inserts a second one, even if the list has since been emptied.
     */
    private var isAdded: Boolean = false
    /**
     * Guards the one-time copy of productSaleTypeModel.wholesalePrices into rows in bindView;
     * without it, every rebind would append duplicate rows.
     */
    private var isWholesalePricesAdded: Boolean = false
    private var checkedSellingType: String? = null
    private var listOfCurrency: ArrayList<CurrencyUnitModel>? = null
    private var listOfMeasure: ArrayList<MeasureUnitModel>? = null
    /**
     * Row models shown by both the wholesale and universal blocks; the same list is handed to the
     * view, which is told about changes through onWholesaleItemAdded, onWholesaleItemRemoved and
     * onWholesaleItemsUpdated.
     */
    private var wholesaleItems: ArrayList<WholesalePriceViewModel>? = arrayListOf()
    /**
     * Null until a currency is resolved; prepareCurrency picks a default only while this is null,
     * so a user's choice is not overwritten on rebind.
     */
    private var productCurrencyType: CurrencyUnitModel? = null
    private var productMeasurementType: MeasureUnitModel? = null
    /**
     * The model under edit; every selection handler writes into it, and bindView reads it to
     * restore the screen.
     */
    var productSaleTypeModel: ProductSaleTypeModel = ProductSaleTypeModel()

    /**
     * Drops the view and cancels pending requests but keeps all state fields, so the next bindView
     * restores the screen without reloading cached lists.
     */
    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    /**
     * Disposing after clearing makes the container reject any later additions.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    fun bindView(view: ChooseProductSaleTypeView) {
        this.view = view

        // A unit list is fetched only when absent or empty; a cached list is just pushed to the
        // view again.
        if (listOfCurrency.isNullOrEmpty()) {
            getCurrencyUnits()
        } else {
            prepareCurrency()
        }

        if (listOfMeasure.isNullOrEmpty()) {
            getMeasureUnits()
        } else {
            prepareMeasure()
        }

        // Rows may carry currency and measure text from an earlier state, so they are refreshed
        // before any block is shown. Any exception in this block is logged, and the remaining
        // steps are skipped.
        try {
            wholesaleItems!!.forEach {
                it.currency = productCurrencyType?.value ?: ""
                it.measurement = productMeasurementType?.value ?: ""
            }

            // Replays the stored selling type so the matching price block appears; a null or
            // unknown type shows no block.
            when (productSaleTypeModel.sellingType) {
                "retail" -> onTypeSelectionChanged("retail")
                "wholesale" -> onTypeSelectionChanged("wholesale")
                "universal" -> onTypeSelectionChanged("universal")
                "service" -> onTypeSelectionChanged("service")
            }

            // Each saved price becomes a deletable row whose quantity and price are turned into
            // text with string templates.
            productSaleTypeModel.wholesalePrices?.takeIf { !isWholesalePricesAdded }?.let { prices ->
                isWholesalePricesAdded = true
                prices.forEach {
                    wholesaleItems!!.add(
                        WholesalePriceViewModel(
                            canBeDeleted = true,
                            currency = productCurrencyType?.value ?: "",
                            measurement = productMeasurementType?.value ?: "",
                            countToOrder = "${it.minimum_order_quantity}",
                            price = "${it.price}"
                        )
                    )
                }

                // Falls back to retail when saved prices exist but no selling type is stored; the
                // rows are already in the list by this point.
                if (productSaleTypeModel.sellingType.isNullOrEmpty()) onTypeSelectionChanged("retail")
            }
        } catch (ex: Exception) {
            Log.e(TAG, "bindView >>> ${ex.message}")
        }
    }

    /**
     * No observeOn is applied, so the callbacks run on whatever scheduler the interactor's Single
     * uses. On success the list is cached, the default measure is resolved and every row is
     * restamped.
     */
    override fun getMeasureUnits() {
        view?.showProgress(true)
        compositeSubscription.add(goodsInteractor.getMeasureUnits()
                .subscribe({
                    view?.showProgress(false)
                    listOfMeasure = it
                    prepareMeasure()
                    wholesaleItems?.forEach { it.measurement = productMeasurementType?.value ?: "" }
                    view?.onWholesaleItemsUpdated()
                }, { throwable -> handleError(throwable) }))
    }

    private fun prepareCurrency() {
        // The menu is filled on the main thread, and its result is not observed.
        Single.fromCallable {
            listOfCurrency?.let {
                view?.prepareChooseCurrencyMenu(it.map { it.value ?: "" })
            }
            Unit
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()

        // Uses the product's saved currency when it has a positive id, otherwise the base currency
        // matched by code. lastOrNull means the last match wins when entries repeat, and null
        // results when nothing matches.
        if (productCurrencyType == null) {
            productCurrencyType = if (productSaleTypeModel.currency != null && productSaleTypeModel.currency!!.id > 0) {
                listOfCurrency?.lastOrNull { it.id == productSaleTypeModel.currency!!.id }
            } else {
                // Default currency depends on the regional site
                val baseCurrencyCode = when {
                    "https://my.shop.example".contains("prom") -> "UAH" // Ukraine
                    "https://my.shop.example".contains("deal") -> "BYR" // Belorussia
                    "https://my.shop.example".contains("tiu") -> "RUB" // Russia
                    "https://my.shop.example".contains("satu") -> "KZT" // Kazachstan
                    "https://my.shop.example".contains("trunk") -> "UAH"
                    else -> "UAH"
                }
                // The also block only writes the currency back into the model; the lastOrNull
                // result is still what is assigned to productCurrencyType.
                listOfCurrency?.lastOrNull { it.name == baseCurrencyCode }.also {
                    productSaleTypeModel.currency = it?.toCurrency()
                }
            }

            // An empty string is shown when no currency matched.
            view?.setDefaultCurrencyDisplay(productCurrencyType?.value ?: "")
        }
    }

    /**
     * Follows the same flow as prepareCurrency, but for measurement units.
     */
    private fun prepareMeasure() {
        Single.fromCallable {
            listOfMeasure?.let {
                view?.prepareChooseMeasurementMenu(it.map { it.value ?: "" })
            }
            Unit
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()

        // Matches the saved measure unit by value, otherwise a fixed default value. When nothing
        // matches, the !! lines throw, the exception is logged, and productMeasurementType stays
        // null, so a later call tries again.
        if (productMeasurementType == null) {
            try {
                productMeasurementType = if (!productSaleTypeModel.measureUnit.isNullOrEmpty()) {
                    listOfMeasure?.lastOrNull { it.value == productSaleTypeModel.measureUnit!! }
                } else {
                    listOfMeasure?.lastOrNull { it.value == "шт." }
                }

                productSaleTypeModel.measureUnit = productMeasurementType?.value!!
                productSaleTypeModel.measureUnitId = productMeasurementType?.id!!
                view?.setDefaultMeasurementType(productMeasurementType?.value ?: "")
            } catch (ex: Exception) {
                Log.e(TAG, "set measurementType >>> ${ex.message}")
            }
        }
    }

    /**
     * Mirrors getMeasureUnits, but for currencies.
     */
    override fun getCurrencyUnits() {
        view?.showProgress(true)
        compositeSubscription.add(goodsInteractor.getCurrencyUnits()
                .subscribe({
                    view?.showProgress(false)
                    listOfCurrency = it
                    prepareCurrency()
                    wholesaleItems?.forEach { it.currency = productCurrencyType?.value ?: "" }
                    view?.onWholesaleItemsUpdated()
                }, { throwable -> handleError(throwable) }))
    }

    /**
     * Records the type in the model and shows its block; any value other than the four known ones
     * only changes the stored type.
     */
    fun onTypeSelectionChanged(value: String) {
        checkedSellingType = value
        productSaleTypeModel.sellingType = value

        when (value) {
            "retail" -> {
                view?.showRetailPriceBlock()
                // A null, empty or "0" stored price shows as an empty field rather than as zero.
                val price = when {
                    productSaleTypeModel.price.isNullOrEmpty() -> ""
                    productSaleTypeModel.price == "0" -> ""
                    else -> productSaleTypeModel.price
                }
                view?.showRetailPrice(price, productCurrencyType?.value ?: "")
            }

            "wholesale" -> {
                // The first wholesale row cannot be deleted and is seeded from the product's
                // single price and minimum order quantity.
                if (wholesaleItems == null) wholesaleItems = arrayListOf()
                if (!isAdded && wholesaleItems!!.isEmpty()) {
                    isAdded = true
                    val model = WholesalePriceViewModel(
                            canBeDeleted = false,
                            currency = productCurrencyType?.value ?: "",
                            measurement = productMeasurementType?.value ?: ""
                    )
                    // A missing minimum order quantity gives an empty field.
                    model.countToOrder = productSaleTypeModel.minimumOrderQuantity ?: ""
                    if (model.countToOrder.isNullOrEmpty() || model.countToOrder == "0") {
                        model.countToOrder = ""
                    }
                    if (model.price.isNullOrEmpty()) {
                        model.price = ""
                    }
                    model.price = productSaleTypeModel.price ?: ""
                    // The comparison is case-insensitive, so "None" also counts as no price.
                    // Having no price also blanks the quantity, so the row starts fully empty.
                    if (model.price.isNullOrEmpty() || model.price == "0" || model.price.lowercase(Locale.getDefault()) == "none") {
                        model.price = ""
                        model.countToOrder = ""
                    }
                    // Inserted at index 0 so that it comes before any rows copied from saved
                    // wholesale prices.
                    wholesaleItems!!.add(0, model)
                }
                view?.showWholesalePricesBlock(wholesaleItems!!)

                // Unlike the retail branch, this one also hides a literal "none" price.
                val price = when {
                    productSaleTypeModel.price.isNullOrEmpty() -> ""
                    productSaleTypeModel.price == "0" -> ""
                    productSaleTypeModel.price!!.lowercase(Locale.getDefault()) == "none" -> ""
                    else -> productSaleTypeModel.price
                }
                view?.showWholesalePrice(
                    price,
                    productCurrencyType?.value ?: "",
                    productSaleTypeModel.wholesalePrices
                )
            }

            "universal" -> {
                // Reuses the same row list, but no first row is seeded here.
                view?.showUniversalPricesBlock(wholesaleItems!!)
                val price = when {
                    productSaleTypeModel.price.isNullOrEmpty() -> ""
                    productSaleTypeModel.price == "0" -> ""
                    else -> productSaleTypeModel.price
                }
                view?.showUniversalPrice(
                    price,
                    productCurrencyType?.value ?: "",
                    productSaleTypeModel.wholesalePrices
                )
            }

            "service" -> {
                view?.showServicePriceBlock()
                val price = when {
                    productSaleTypeModel.price.isNullOrEmpty() -> ""
                    productSaleTypeModel.price == "0" -> ""
                    else -> productSaleTypeModel.price
                }
                view?.showServicePrice(price, productCurrencyType?.value ?: "")
            }
        }
    }

    /**
     * Removes the row by adapter position and reports the same position, so the view's list stays
     * aligned.
     */
    override fun onClickRemoveWholesaleItem(position: Int) {
        wholesaleItems!!.removeAt(position)
        view?.onWholesaleItemRemoved(position)
    }

    override fun onClickAddWholesaleItem() {
        wholesaleItems!!.add(WholesalePriceViewModel(
                canBeDeleted = true,
                currency = productCurrencyType?.value ?: "",
                measurement = productMeasurementType?.value ?: ""
        ))
        // The new row is appended, so its position is size minus one; for example, adding to a
        // list of 3 gives position 3.
        view?.onWholesaleItemAdded(wholesaleItems!!.size - 1)
    }

    fun onClickRetailCurrency() {
        view?.showChooseRetailCurrencyMenu()
    }

    /**
     * The index comes from the currency menu, which is built from listOfCurrency in the same
     * order. The model update runs on the io scheduler and the view refresh on the main thread. An
     * out-of-range index fails inside the callable, and the empty error handler swallows it.
     */
    fun onCurrencySelected(index: Int) {
        Single.fromCallable {
            listOfCurrency?.get(index)?.let { model ->
                productCurrencyType = model
                // Mapped to the network currency model: name becomes code and value becomes
                // literal.
                val currency = CurrencyModel().apply {
                    id = model.id
                    code = model.name
                    literal = model.value
                }
                productSaleTypeModel.currency = currency
                wholesaleItems?.forEach { it.currency = productCurrencyType?.value ?: "" }
            }
            Unit
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.setDefaultCurrencyDisplay(productCurrencyType?.value ?: "")
            view?.onWholesaleItemsUpdated()
        }, { })
    }

    /**
     * Mirrors onCurrencySelected, but sets both the measure value and the id on the model.
     */
    fun onMeasurementSelected(index: Int) {
        Single.fromCallable {
            listOfMeasure?.get(index)?.let { model ->
                productMeasurementType = model
                productSaleTypeModel.measureUnit = model.value
                productSaleTypeModel.measureUnitId = productMeasurementType!!.id
                wholesaleItems?.forEach { it.measurement = productMeasurementType?.value ?: "" }
            }
            Unit
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.setDefaultMeasurementType(productMeasurementType?.value ?: "")
            view?.onWholesaleItemsUpdated()
        }, { })
    }

    fun onClickWholesaleCurrency() {
        view?.showChooseWholesaleCurrencyMenu()
    }

    fun onClickSelectMeasurement() {
        view?.showChooseMeasurementTypeMenu()
    }

    /**
     * Hides progress first so a failed load does not leave the spinner showing. A missing network
     * gets its own view callback; every other error is mapped to a message by NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable) {
        view?.showProgress(false)
        if (throwable is NoNetworkException) view?.noNetwork()
        else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }

    companion object {
        const val TAG = "ChooseProdSalTypPres"
    }
}
