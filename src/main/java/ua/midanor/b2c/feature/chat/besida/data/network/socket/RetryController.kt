/*
 * Counts down retry attempts from maxAttempts. shouldRetry stays true while the count is above
 * zero, and each retry uses one attempt. For example, maxAttempts 3 allows three retries, while 0
 * or less allows none.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

sealed interface RetryController {

    fun shouldRetry(): Boolean

    fun retry()

    fun resetAttempts()

    class BaseRetryController(
        private val maxAttempts: Long
    ) : RetryController {
        private var attemptsCount: Long = maxAttempts


        override fun shouldRetry(): Boolean = attemptsCount > 0

        override fun retry() {
            attemptsCount -= 1
        }

        override fun resetAttempts() {
            attemptsCount = maxAttempts
        }
    }
}
