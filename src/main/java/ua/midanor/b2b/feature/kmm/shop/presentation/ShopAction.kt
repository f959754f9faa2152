/*
 * Sealed hierarchy with one singleton case, so an exhaustive when needs one branch.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

sealed class ShopAction {

    data object ShowCurrentCompany : ShopAction()
}
