package com.zenrotia.ui.payWay.new_tariff_packages

import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

/**
 * A tariff-packages screen that draws the packages its host activity has loaded.
 */
interface ITariff {
    fun tariffLoad(list: List<PaidPackageViewModel>)
}
