/*
 * Presenter side of placement: asks for tag suggestions for the typed text s and handles errors.
 */
package com.zenrotia.ui.goods.placement

interface IPlacementPresenter {

    fun getSuggestTags(s: String)

    fun handleError(throwable: Throwable)
}
