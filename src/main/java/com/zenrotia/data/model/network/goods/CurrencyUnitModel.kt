package com.zenrotia.data.model.network.goods

/**
 * Entry of the currency list: name is the code (e.g. "UAH"), value the text shown.
 */
class CurrencyUnitModel(
    var id: Long = -1,
    var name: String? = null,
    var value: String? = null
) {
    fun toCurrency(): CurrencyModel = CurrencyModel(id = id, code = name, literal = value)
}
