/*
 * Paging status for the room; it is IDLE unless set otherwise.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

data class RoomPagination(
    val state: State = State.IDLE,
) {
    enum class State {
        IDLE,
        LOADING,
        END_OF_PAGINATION,
        ERROR
    }
}
