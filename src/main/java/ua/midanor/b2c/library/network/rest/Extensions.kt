package ua.midanor.b2c.library.network.rest

import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.Either
import ua.midanor.b2c.library.network.common.interceptor.StandaloneInterceptor
import ua.midanor.b2c.library.network.common.provider.BaseUrlProvider
import ua.midanor.b2c.library.network.common.validation.RequestFailureValidator
import ua.midanor.b2c.library.network.rest.client.KtorRestNetworkClientImpl
import ua.midanor.b2c.library.network.rest.context.FailureContext
import ua.midanor.b2c.library.network.rest.context.ResponseContext
import ua.midanor.b2c.library.network.rest.context.SerializableFailureContext
import ua.midanor.b2c.library.network.rest.context.ThrowableFailureContext
import ua.midanor.b2c.performance.http.HttpPerformance

/**
 * This function executes a request to network via passed [operation] while using [caller] in logs,
 * and handles expected failures by passed [onFailure].
 * Having expected failure handled by [onFailure] won't return Failure result type as it would
 * throw an error by default.
 * */
suspend inline fun <reified Error> RestNetworkClient.execute(
    caller: String,
    noinline onFailure: suspend (Error) -> Unit,
    noinline operation: suspend HttpClient.() -> HttpResponse,
): Either<HttpResponse> {
    // Error is reified so its concrete type reaches SerializableFailureContext through inlining.
    // The lambdas are noinline because they are handed on to a non-inline call rather than invoked
    // here.
    return execute(
        failureContext = SerializableFailureContext<Error>(
            errorType = typeOf<Error>(),
            caller = caller,
            onFailure = onFailure,
        ),
        operation = operation,
    )
}

/**
 * This function executes a request to network via passed [operation] adding failure handling by [onFailure].
 * */
suspend inline fun RestNetworkClient.execute(
    noinline onFailure: suspend (Throwable) -> Unit,
    noinline operation: suspend HttpClient.() -> HttpResponse,
): Either<HttpResponse> {
    // The handler takes the raw Throwable, so no Error type or caller name is involved.
    return execute(
        failureContext = ThrowableFailureContext(onFailure),
        operation = operation,
    )
}

/**
 * This function executes a request to network via passed [operation] type encoded response to be [Data] type
 * */
suspend inline fun <reified Data> RestNetworkClient.executeWithSerialization(
    responseContext: ResponseContext? = null,
    failureContext: FailureContext? = null,
    noinline operation: suspend HttpClient.() -> HttpResponse,
): Either<Data> {
    // Both contexts default to null and go straight to execute; a Failure from it is returned
    // unchanged.
    return when (
        val result = execute(
            responseContext = responseContext,
            failureContext = failureContext,
            operation = operation,
        )
    ) {
        is Either.Success -> try {
            // Decoding runs only after execute succeeded, and a body that cannot be read as Data
            // yields Failure instead of an exception. Data is reified so body() knows the target
            // type at runtime.
            Either.success(result.value.body<Data>())
        } catch (e: CancellationException) {
            // Cancellation must propagate so the coroutine actually stops; letting the Throwable
            // branch below catch it would turn a cancelled call into an ordinary Failure. On the
            // JVM this is the same class coroutine cancellation throws.
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
        is Either.Failure -> result
    }
}

/**
 * This function executes a request to network via passed [operation] while using [caller] in logs,
 * handles expected failures by passed [onFailure], and types a response to be [Data] type.
 * Having expected failure handled by [onFailure] won't return Failure result type as it would
 * throw an error by default.
 * */
suspend inline fun <reified Data, reified Error> RestNetworkClient.executeWithSerialization(
    caller: String,
    noinline onFailure: suspend (Error) -> Unit,
    noinline operation: suspend HttpClient.() -> HttpResponse,
): Either<Data> {
    return when (
        val result = execute(
            failureContext = SerializableFailureContext<Error>(
                errorType = typeOf<Error>(),
                caller = caller,
                onFailure = onFailure,
            ),
            operation = operation,
        )
    ) {
        is Either.Success -> try {
            // Same cancellation and decoding rules as the first executeWithSerialization overload.
            Either.success(result.value.body<Data>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
        is Either.Failure -> result
    }
}

/**
 * This function executes a request to network via passed [operation] adding failure handling by [onFailure],
 * and types a response to be [Data] type
 * */
suspend inline fun <reified Data> RestNetworkClient.executeWithSerialization(
    noinline onFailure: suspend (Throwable) -> Unit,
    noinline operation: suspend HttpClient.() -> HttpResponse,
): Either<Data> {
    return when (
        val result = execute(
            failureContext = ThrowableFailureContext(onFailure),
            operation = operation,
        )
    ) {
        is Either.Success -> try {
            Either.success(result.value.body<Data>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
        is Either.Failure -> result
    }
}

/**
 * This function executes a request to network via passed [operation] while using [caller] in logs,
 * handles expected failures by passed [transformError], and types a response to be [Data] type
 * Having expected failure transformed by [transformError] will return Failure result type with
 * the result of [transformError].
 * */
suspend inline fun <reified Data, reified Error> RestNetworkClient.executeWithSerialization(
    caller: String,
    noinline operation: suspend HttpClient.() -> HttpResponse,
    noinline transformError: (Error) -> Throwable,
): Either<Data> {
    // transformError runs inside onFailure and throws its result instead of handling the failure,
    // so the expected failure is not consumed as in the onFailure overloads. As documented above,
    // the mapped Throwable is what comes back as Failure.
    return when (
        val result = execute(
            failureContext = SerializableFailureContext<Error>(
                errorType = typeOf<Error>(),
                caller = caller,
                onFailure = { throw transformError(it) },
            ),
            operation = operation,
        )
    ) {
        is Either.Success -> try {
            Either.success(result.value.body<Data>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.failure(e)
        }
        is Either.Failure -> result
    }
}

/**
 * The factory returns the interface so callers never depend on KtorRestNetworkClientImpl directly;
 * extra request failure validators are optional and default to none.
 */
fun ktorRestNetworkClient(
    urlProvider: BaseUrlProvider,
    logger: Logger,
    httpPerformance: HttpPerformance,
    interceptors: List<StandaloneInterceptor>,
    additionalRequestFailureValidators: List<RequestFailureValidator> = emptyList(),
): RestNetworkClient {
    return KtorRestNetworkClientImpl(
        urlProvider = urlProvider,
        interceptors = interceptors,
        additionalRequestFailureValidators = additionalRequestFailureValidators,
        logger = logger,
        httpPerformance = httpPerformance,
    )
}
