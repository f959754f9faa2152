/*
 * Bootstrap actions for the offer store; the factory's bootstrapper sends Init.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

sealed class BasePackageOfferAction {
    data object Init : BasePackageOfferAction()
}
