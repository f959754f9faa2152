/*
 * Exposes a Unit flow that is injected when the room list store and controller are built.
 */
package ua.midanor.b2c.feature.chat.roomlist.di

import kotlinx.coroutines.flow.Flow

public interface RoomListScrollToTopController {
    public val scrollToTop: Flow<Unit>
}
