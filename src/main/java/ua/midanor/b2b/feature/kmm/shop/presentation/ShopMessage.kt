/*
 * Internal messages that ShopReducer turns into a new ShopState.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlocksPayload

internal sealed class ShopMessage {
    /**
     * With no argument the value is true, so ShowProgress() turns progress on.
     */
    data class ShowProgress(val isProgress: Boolean = true) : ShopMessage()

    data class BlocksUpdated(
        val blocksPayload: ShopBlocksPayload,
    ) : ShopMessage()
}
