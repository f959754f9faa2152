/*
 * Runs the side effects of the prime package store: on the LoadPackage action it fetches the
 * package from the remote data source on the io dispatcher and turns the outcome into Result
 * messages and labels on the main dispatcher. Each load first dispatches Loading with isLoading
 * true, then either PackageUpdated followed by a Loading that shows content, or a Loading that
 * hides content plus an error label. Intents map straight to labels, and Buy reads the package id
 * from the current state, so it depends on an earlier PackageUpdated.
 */
package ua.midanor.b2b.feature_prime_package_kmm.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.exceptions.NetworkException
import ua.midanor.b2b.feature_prime_package_kmm.domain.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Action
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Intent
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Label
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Result
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.State

class PrimePackageExecutor(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: PrimePackageRemoteDataSource
) : CoroutineExecutor<Intent, Action, State, Result, Label>(
    mainContext = dispatcherProvider.main
) {

    // Uncaught errors from loading are reported to the user on the main dispatcher
    private val errorHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Reports the failure through a new coroutine on scope and switches to main before
                // dispatching, whatever thread the exception arrived on.
                scope.launch {
                    withContext(dispatcherProvider.main) {
                        dispatch(Result.Loading(isLoading = false, isContentVisible = false))
                        publish(Label.ShowErrorMessage(exception.message ?: "Error"))
                    }
                }
            }
        }

    override fun executeAction(action: Action) {
        when (action) {
            is Action.LoadPackage -> {
                dispatch(Result.Loading(isLoading = true, isContentVisible = false))
                // The SupervisorJob is a child of the scope's Job, so cancelling the scope cancels
                // the load, while an exception thrown by the fetch goes to errorHandler instead of
                // cancelling the scope.
                scope.launch((dispatcherProvider.io + errorHandler + SupervisorJob(scope.coroutineContext[Job]))) {
                    val result = remoteDataSource.getPrimePackage()
                    if (result is Either.Success) {
                        withContext(dispatcherProvider.main) {
                            // PackageUpdated is sent before the visible Loading so that the view
                            // never shows content without a package.
                            dispatch(Result.PackageUpdated(result.value))
                            dispatch(Result.Loading(isLoading = false, isContentVisible = true))
                        }
                    }
                    if (result is Either.Failure) {
                        withContext(dispatcherProvider.main) {
                            dispatch(Result.Loading(isLoading = false, isContentVisible = false))
                            showError(result.error)
                        }
                    }
                }
            }
        }
    }

    override fun executeIntent(intent: Intent) {
        when (intent) {
            is Intent.OpenUrl -> {
                publish(Label.OpenUrl(url = intent.url))
            }
            is Intent.Buy -> {
                publish(Label.BuyPackage(state().primePackage.service_id))
            }
        }
    }

    private fun showError(error: Throwable) {
        // A NetworkException carries its text in reason, while other errors use message; a null
        // from either becomes "Error".
        val message = when (error) {
            is NetworkException -> error.reason
            else -> error.message
        }
        publish(Label.ShowErrorMessage(message ?: "Error"))
    }
}
