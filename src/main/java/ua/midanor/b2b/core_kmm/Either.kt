package ua.midanor.b2b.core_kmm

/**
 * Failure is Either<Nothing>, so by covariance one Failure fits any Either<T>.
 */
sealed class Either<out T> {
    /**
     * Represents a successful result containing a value of [T].
     */
    data class Success<out T>(val value: T) : Either<T>()

    /**
     * Represents a failed result containing an error of type [Throwable].
     */
    data class Failure(val error: Throwable) : Either<Nothing>()

    /**
     * Returns true if this is a [Success] instance.
     */
    val isSuccess: Boolean
        get() = this is Success

    /**
     * Returns true if this is a [Failure] instance.
     */
    val isFailure: Boolean
        get() = this is Failure

    /**
     * Returns the contained value if this is a [Success] instance; otherwise,
     * returns null.
     */
    fun getOrNull(): T? {
        // A Success holding null also gives null, so this cannot tell it from Failure.
        return when (this) {
            is Success -> value
            is Failure -> null
        }
    }

    companion object {
        /**
         * Creates a [Success] result containing the given [value].
         */
        fun <T> success(value: T): Either<T> {
            return Success(value)
        }

        /**
         * Creates a [Failure] result containing the given [exception].
         */
        fun <T> failure(exception: Throwable): Either<T> {
            return Failure(exception)
        }
    }
}
