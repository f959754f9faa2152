/*
 * User actions from the offer screen, sent into BasePackageOfferStore as its intent type.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

sealed class BasePackageOfferIntent {
    data object Confirm : BasePackageOfferIntent()
    data class CheckBoxClicked(val isChecked: Boolean) : BasePackageOfferIntent()
    data class OnLinkClicked(val link: String) : BasePackageOfferIntent()
}
