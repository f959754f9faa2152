/*
 * Holds the next page number to request plus the loading state; DEFAULT starts at page 1, idle.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

data class Pagination(
    val page: Int,
    val state: State,
) {

    enum class State {
        IDLE,
        LOADING,
        END_OF_PAGINATION,
        ERROR
    }

    companion object {
        val DEFAULT = Pagination(1, State.IDLE)
    }
}
