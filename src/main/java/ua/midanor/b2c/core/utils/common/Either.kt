/*
 * Models an operation's outcome as a sealed Either, either Success carrying a value or Failure
 * carrying a Throwable, plus extension functions to read, transform and chain it. Transforming
 * helpers pass a Failure through untouched and apply their lambda only to Success, or the reverse
 * for recovery. The catching variants turn a thrown exception into a Failure but rethrow
 * CancellationException.
 */
package ua.midanor.b2c.core.utils.common

import java.util.concurrent.CancellationException

sealed class Either<out T> {

  data class Success<T>(val value: T) : Either<T>()
  data class Failure(val error: Throwable) : Either<Nothing>()

  val isFailure get() = this is Failure
  val isSuccess get() = this is Success

  fun getOrNull(): T? = when (this) {
    is Success -> this.value
    is Failure -> null
  }

  companion object {
    fun <T> success(value: T): Either<T> = Either.Success(value)
    /**
     * The result is typed as Either<T> rather than Either<Nothing>, so it can be returned where a
     * specific result type is expected.
     */
    fun <T> failure(exception: Throwable): Either<T> = Either.Failure(exception)
  }
}

/**
 * The bound T: R lets the fallback return a supertype, so an Either<Int> with an onFailure that
 * returns a Number yields a Number.
 */
inline infix fun <R, T: R> Either<T>.getOrElse(onFailure: (Throwable) -> R): R {
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> onFailure(error)
    }
}

fun <T> Either<T>.getOrThrow(): T {
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> throw error
    }
}

fun <T> Either<T>.exceptionOrNull(): Throwable? {
    return when (this) {
        is Either.Failure -> error
        is Either.Success -> null
    }
}

/**
 * Calls the top-level runCatching by its full name and runs block with this as its receiver.
 */
inline fun <T, R> T.runCatching(block: T.() -> R): Either<R> {
    return ua.midanor.b2c.core.utils.common.runCatching { block() }
}

// Выполняет блок кода, ловит любое исключение, кроме CancellationException, и возвращает его обернутым в Either.Failure.
inline fun <T> runCatching(block: () -> T): Either<T> {
    return try {
        Either.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Either.failure(e)
    }
}

inline fun <R, T> Either<T>.fold(onSuccess: (value: T) -> R, onFailure: (exception: Throwable) -> R): R {
    return when (this) {
        is Either.Success -> onSuccess(value)
        is Either.Failure -> onFailure(error)
    }
}

inline fun <R, T> Either<T>.map(transform: (value: T) -> R): Either<R> {
    return when (this) {
        is Either.Success -> Either.success(transform(value))
        is Either.Failure -> this
    }
}

fun <T> Either<T>.withoutValue(): Either<Unit> {
    return when (this) {
        is Either.Success -> Either.success(Unit)
        is Either.Failure -> this
    }
}

// Трансформирует значение Either.Success, ловя любые исключения, кроме CancellationException, и возвращая Either.Failure.
inline fun <R, T> Either<T>.mapCatching(transform: (value: T) -> R): Either<R> {
    return when (this) {
        is Either.Success -> try {
            Either.success(transform(value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }

        is Either.Failure -> this
    }
}

// Заменяет ошибку Either.Failure исключением, выброшенным из transform.
inline fun <R, T: R> Either<T>.mapError(transform: (exception: Throwable) -> Nothing): Either<R> {
    return when (this) {
        is Either.Success -> this
        is Either.Failure -> try {
            // transform returns Nothing, so it can only throw, and the catch below turns that
            // throw into the new Failure.
            Either.success(transform(error))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
    }
}

// Позволяет "восстановиться" после ошибки, вернув новый результат.
inline fun <R, T: R> Either<T>.recoverCatching(transform: (exception: Throwable) -> R): Either<R> {
    return when (this) {
        is Either.Success -> this
        is Either.Failure -> try {
            Either.success(transform(error))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
    }
}

/**
 * Returns the same instance, so onFailure and onSuccess can be chained in either order.
 */
inline fun <T> Either<T>.onFailure(action: (exception: Throwable) -> Unit): Either<T> {
    if (this is Either.Failure) {
        action(error)
    }
    return this
}

inline fun <T> Either<T>.onSuccess(action: (value: T) -> Unit): Either<T> {
    if (this is Either.Success) {
        action(value)
    }
    return this
}

/**
 * Runs action for Success and Failure alike, with no access to the value or the error.
 */
inline fun <T> Either<T>.onEach(action: () -> Unit): Either<T> {
    action()
    return this
}

/**
 * Unlike map, transform returns the Either itself, so a Success can become a Failure.
 */
inline fun <R, T> Either<T>.flatMap(transform: (value: T) -> Either<R>): Either<R> {
    return when (this) {
        is Either.Success -> transform(value)
        is Either.Failure -> this
    }
}

inline fun <P, T, R> Either<P>.zip(other: Either<T>, transform: (P, T) -> R): Either<R> {
    // This Either is checked first, so if both fail only this error is kept; if both succeed, a
    // throw from transform becomes a Failure.
    return when (val thisEither = this) {
        is Either.Success -> when (other) {
            is Either.Success -> try {
                Either.success(transform(thisEither.value, other.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Either.failure(e)
            }
            is Either.Failure -> Either.failure(other.error)
        }
        is Either.Failure -> Either.failure(thisEither.error)
    }
}

/**
 * Unlike getOrElse, defaultValue is evaluated before the call even when the result is Success.
 */
infix fun <R, T: R> Either<T>.getOrDefault(defaultValue: R): R {
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> defaultValue
    }
}
