/*
 * Result-style helpers over Either: most check for Success or Failure, act on one side and pass
 * the other through untouched. The runCatching builders turn anything thrown into a failure. The
 * Catching variants and zip run their transform inside runCatching, while map and flatMap let a
 * transform's exception escape to the caller.
 */
package ua.midanor.b2b.core_kmm

@Suppress("detekt")
inline fun <R, T : R> Either<T>.getOrElse(onFailure: (error: Throwable) -> R): R {
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> onFailure(error)
    }
}

@Suppress("detekt")
inline fun <T> Either<T>.getOrThrow(): T {
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> throw error
    }
}

@Suppress("detekt")
inline fun <T> Either<T>.exceptionOrNull(): Throwable? {
    return when (this) {
        is Either.Failure -> error
        is Either.Success -> null
    }
}

@Suppress("detekt")
inline fun <T, R> T.runCatching(block: T.() -> R): Either<R> {
    return try {
        // Any Throwable from block, errors included, is caught and becomes a failure instead of
        // propagating.
        Either.success(block())
    } catch (e: Throwable) {
        Either.failure(e)
    }
}

@Suppress("detekt")
inline fun <T> runCatching(block: () -> T): Either<T> {
    return try {
        Either.success(block())
    } catch (e: Throwable) {
        Either.failure(e)
    }
}

@Suppress("detekt")
inline fun <T, R> Either<T>.fold(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> R
): R {
    return when (this) {
        is Either.Success -> onSuccess(value)
        is Either.Failure -> onFailure(error)
    }
}

@Suppress("detekt")
inline fun <T, R> Either<T>.map(
    transform: (value: T) -> R
): Either<R> {
    // Unlike mapCatching, an exception thrown by transform is not caught here.
    return when (this) {
        is Either.Success -> Either.success(transform(value))
        is Either.Failure -> this
    }
}

@Suppress("detekt")
inline fun <T, R> Either<T>.mapCatching(
    transform: (value: T) -> R
): Either<R> {
    return when (this) {
        is Either.Success -> runCatching {
            transform(value)
        }
        is Either.Failure -> this
    }
}

@Suppress("detekt")
inline fun <R, T : R> Either<T>.recoverCatching(
    transform: (value: Throwable) -> R
): Either<R> {
    return when (this) {
        is Either.Success -> this
        is Either.Failure -> runCatching {
            transform(error)
        }
    }
}

@Suppress("detekt")
inline fun <T> Either<T>.onFailure(
    action: (exception: Throwable) -> Unit
): Either<T> {
    when (this) {
        is Either.Failure -> action(error)
        is Either.Success -> Unit
    }
    // Returns the receiver so calls can chain, e.g. onSuccess { }.onFailure { }.
    return this
}

@Suppress("detekt")
inline fun <T> Either<T>.onSuccess(
    action: (value: T) -> Unit
): Either<T> {
    when (this) {
        is Either.Success -> action(value)
        is Either.Failure -> Unit
    }
    return this
}

@Suppress("detekt")
inline fun <T, R> Either<T>.flatMap(
    transform: (value: T) -> Either<R>
): Either<R> {
    return when (this) {
        is Either.Success -> transform(value)
        is Either.Failure -> this
    }
}

@Suppress("detekt")
inline fun <T, R, V> Either<T>.zip(
    other: Either<R>,
    transform: (a: T, b: R) -> V
): Either<V> {
    // this is checked first, so when both fail only this.error is kept.
    return when (this) {
        is Either.Success -> when (other) {
            is Either.Success -> runCatching {
                transform(this.value, other.value)
            }
            is Either.Failure -> Either.failure(other.error)
        }
        is Either.Failure -> Either.failure(this.error)
    }
}

/**
 * Replaces the error of a failure with the one produced by [transform];
 * a success is returned unchanged.
 */
inline fun <T, E : Throwable> Either<T>.mapError(transform: (error: Throwable) -> E): Either<T> {
    return when (this) {
        is Either.Success -> this
        is Either.Failure -> Either.failure(transform(error))
    }
}

/**
 * Returns the value of a success, or [defaultValue] for a failure.
 */
fun <R, T: R> Either<T>.getOrDefault(defaultValue: R): R {
    return when (this) {
        is Either.Success -> this.value
        is Either.Failure -> defaultValue
    }
}
