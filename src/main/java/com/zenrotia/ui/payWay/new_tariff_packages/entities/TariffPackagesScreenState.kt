/*
 * Holds the selected product-count tab, its position and the packages shown for it; all start
 * null.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.entities

import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

data class TariffPackagesScreenState(
    val goodsCount: Int? = null,
    val selectTabPosition: Int? = null,
    val packages: List<PaidPackageViewModel>? = null
)
