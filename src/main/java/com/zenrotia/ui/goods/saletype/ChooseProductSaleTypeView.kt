/*
 * Methods a price-entry screen exposes while a sale type is chosen: it fills currency and
 * measurement menus from plain strings, opens them, and shows one of four price blocks (retail,
 * wholesale, universal or service), each with a price and a currency.
 */
package com.zenrotia.ui.goods.saletype

import com.zenrotia.data.model.network.goods.WholeSalePriceModel

/**
 * Screen contract driven by ChooseProductSaleTypePresenter.
 */
interface ChooseProductSaleTypeView {
    fun showProgress(show: Boolean)
    fun showError(message: String)
    fun noNetwork()
    fun prepareChooseCurrencyMenu(items: List<String>)
    fun prepareChooseMeasurementMenu(items: List<String>)
    fun setDefaultCurrencyDisplay(currencyDisplay: String)
    fun setDefaultMeasurementType(measurementType: String)
    fun showChooseRetailCurrencyMenu()
    fun showChooseWholesaleCurrencyMenu()
    fun showChooseMeasurementTypeMenu()
    fun showRetailPriceBlock()
    fun showRetailPrice(price: String?, currency: String)
    fun showWholesalePricesBlock(items: ArrayList<WholesalePriceViewModel>)
    /**
     * The price may be null, and so may the list of wholesale prices.
     */
    fun showWholesalePrice(price: String?, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>?)
    fun showUniversalPricesBlock(items: ArrayList<WholesalePriceViewModel>)
    fun showUniversalPrice(price: String?, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>?)
    fun showServicePriceBlock()
    fun showServicePrice(price: String?, currency: String)
    /**
     * Wholesale rows are reported one position at a time when added or removed, or all together
     * through onWholesaleItemsUpdated.
     */
    fun onWholesaleItemAdded(position: Int)
    fun onWholesaleItemRemoved(position: Int)
    fun onWholesaleItemsUpdated()
}
