package ua.midanor.b2c.core.utils.common

sealed class Either<out T> {

  data class Success<T>(val value: T) : Either<T>()
  /**
   * Typed as Nothing, so covariance lets one Failure fit any Either<T>.
   */
  data class Failure(val error: Throwable) : Either<Nothing>()

  val isFailure get() = this is Failure
  val isSuccess get() = this is Success

  /**
   * A Success holding null also returns null.
   */
  fun getOrNull(): T? = when (this) {
    is Success -> this.value
    is Failure -> null
  }

  companion object {
    fun <T> success(value: T): Either<T> = Either.Success(value)
    fun <T> failure(exception: Throwable): Either<T> = Either.Failure(exception)
  }
}
