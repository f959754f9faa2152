/*
 * Declares a closed set of chat-room event values: payload-free cases are data objects, and cases
 * that carry identifiers, text, menu data, overlay actions or media URLs are data classes, so two
 * events with equal fields compare equal.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions
import ua.midanor.b2c.feature.chat.room.domain.models.DropDownMenuData

/**
 * Because the class is sealed, a `when` over RoomLabels can be exhaustive without an else branch,
 * and adding a subtype makes every such `when` fail to compile until it handles the new case.
 */
sealed class RoomLabels {
    data object OpenGallery: RoomLabels()
    data object OpenLogin: RoomLabels()
    data class CopyText(
        val message: String
    ): RoomLabels()
    data object Back: RoomLabels()
    data class ShowUserInfo(
        val userId: String
    ):RoomLabels()
    data class ShowProduct(
        val productId: String
    ):RoomLabels()
    data class ShowCompanyInfo(
        val companyId: String
    ):RoomLabels()
    /**
     * Only sourceOrderId may be null, so handlers must cope with its absence while orderId is
     * always present.
     */
    data class ShowOrderInfo(
        val orderId: String,
        val sourceOrderId: String?
    ):RoomLabels()
    data class ShowDropDownMenu(
        val menuData: DropDownMenuData
    ):RoomLabels()

    data class ShowError(val message: String): RoomLabels()
    data object OpenKeyboard: RoomLabels()

    data class ShowActionsOnOverlay(
        val actions: List<RoomOverlayActions>
    ): RoomLabels()

    data object ShowTyping : RoomLabels()
    data object HideTyping : RoomLabels()

    data object ScrollToUnreadMessages : RoomLabels()

    data class ShowBuyOrMakeOrder(
        val productId: String,
        val opponentId: String?
    ): RoomLabels()

    data class ShowErrorOnAction(
        val action: RoomOverlayActions
    ): RoomLabels()

    data object RoomWillLoad: RoomLabels()

    data object ShowTryingReconnect: RoomLabels()

    data object ShowConnectionError: RoomLabels()
    data object ShowPaginationError : RoomLabels()

    /**
     * Nothing here checks that selectedMediaUrl is one of availableMediaUrls or that the list is
     * non-empty.
     */
    data class ShowMultipleMedia(
        val availableMediaUrls: List<String>,
        val selectedMediaUrl: String
    ): RoomLabels()

    data object ShowSpamReportedMessage: RoomLabels()

    data object RoomArchived: RoomLabels()
    data object RoomUnarchived: RoomLabels()
}
