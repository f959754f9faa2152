/*
 * Supplies the room-list scroll-to-top signal as a cold flow that completes at once without
 * emitting, so collectors never receive a scroll request.
 */
package com.zenrotia.feature.chat.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ua.midanor.b2c.feature.chat.roomlist.di.RoomListScrollToTopController

class RoomListScrollToTopControllerImpl : RoomListScrollToTopController {
    override val scrollToTop: Flow<Unit>
        get() = flow {
            // Never emits
        }
}
