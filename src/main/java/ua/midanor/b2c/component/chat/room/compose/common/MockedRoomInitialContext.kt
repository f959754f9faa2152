package ua.midanor.b2c.component.chat.room.compose.common

import ua.midanor.b2c.component.chat.room.models.RoomInitialContext

/**
 * Sample product context for the InitialContext preview.
 */
internal val MockedRoomInitialContext: RoomInitialContext = RoomInitialContext.Product(
    firsProductName = "Назва товару",
    imageUrl = "",
    priceWithCurrency = "100 ₴",
)
