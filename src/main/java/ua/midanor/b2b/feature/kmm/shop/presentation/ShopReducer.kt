/*
 * Applies each ShopMessage to ShopState by copying the state with only the affected fields
 * changed.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ShopReducer : Reducer<ShopState, ShopMessage> {
    /**
     * BlocksUpdated replaces all four blocks from one payload and leaves isProgress untouched, so
     * turning progress off needs its own ShowProgress(false).
     */
    override fun ShopState.reduce(msg: ShopMessage): ShopState = when (msg) {
        is ShopMessage.ShowProgress -> copy(
            isProgress = msg.isProgress,
        )

        is ShopMessage.BlocksUpdated -> copy(
            companyBlock = msg.blocksPayload.companyBlock,
            listingBlocks = msg.blocksPayload.listingBlocks,
            notificationBlock = msg.blocksPayload.notificationBlock,
            footerBlock = msg.blocksPayload.footerBlock,
        )
    }
}
