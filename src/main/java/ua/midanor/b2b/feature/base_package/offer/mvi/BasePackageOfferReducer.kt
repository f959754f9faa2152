/*
 * Builds each next BasePackageOfferState by copying the current one with the fields a message
 * carries.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

internal class BasePackageOfferReducer : Reducer<BasePackageOfferState, BasePackageOfferMessage> {

    override fun BasePackageOfferState.reduce(msg: BasePackageOfferMessage): BasePackageOfferState =
        when (msg) {

            is BasePackageOfferMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is BasePackageOfferMessage.TermsCheckedChange -> copy(
                isTermsChecked = msg.isTermsChecked,
                isButtonEnabled = msg.isTermsChecked
            )

        }
}
