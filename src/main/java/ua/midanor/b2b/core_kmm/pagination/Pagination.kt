/*
 * Tracks the current page and loading state of paged data; DEFAULT starts at page 1 and is idle.
 */
package ua.midanor.b2b.core_kmm.pagination

data class Pagination(
    val page: Int,
    val state: State,
) {
    enum class State {
        IDLE,
        LOADING,
        END_OF_PAGINATION,
        ERROR,
    }

    companion object {
        val DEFAULT: Pagination = Pagination(page = 1, state = State.IDLE)
    }
}
