/*
 * The usual progress, no-network and error callbacks, plus onSuggestTags, which receives the
 * suggested strings.
 */
package com.zenrotia.ui.goods.placement

/**
 * Screen contract driven by PlacementPresenter.
 */
interface PlacementView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
    fun onSuggestTags(suggestions: ArrayList<String>)
}
