/*
 * Loads grade data and turns user clicks into navigation labels for the grades store. Init and
 * Retry both run fetchData, which flags loading, calls the repository in a coroutine and
 * dispatches Display on the main dispatcher. Failures reach the reducer as ShowError through the
 * exception handler.
 */
package ua.midanor.b2b.feature.grades.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.grades.repository.GradeRepository

class GradeExecutor(
    private val dispatcherProvider: DispatcherProvider,
    private val repository: GradeRepository
) : CoroutineExecutor<GradeIntent, GradeAction, GradeState, GradeMessage, GradeLabel>() {

    /**
     * Handles exceptions from fetchData's coroutine. It maps each one to a domain error and
     * dispatches it, which also clears the loading flag in GradeReducer.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        val e = mapNetworkErrorToDomainError(exception)
        dispatch(GradeMessage.ShowError(e))
    }

    override fun executeIntent(intent: GradeIntent) {
        when (intent) {
            GradeIntent.Retry -> fetchData()
            GradeIntent.LevelInfoClicked -> {
                // Until the first Display, info is null, so a click publishes nothing.
                state().info?.let { info ->
                    publish(GradeLabel.OpenLevelInfo(info.segmentsSchema, info.companySegment.segment))
                }
            }
            GradeIntent.LevelGradationInfoClicked -> {
                state().info?.let { info ->
                    publish(GradeLabel.OpenLevelGradationInfo(info))
                }
            }
            GradeIntent.DeactivationCountInfoClicked -> {
                publish(GradeLabel.OpenDeactivationCountInfo)
            }
        }
    }

    override fun executeAction(action: GradeAction) {
        when (action) {
            is GradeAction.Init -> fetchData()
        }
    }

    private fun fetchData() {
        // This is dispatched before the launch, so loading shows at once.
        dispatch(GradeMessage.ShowLoading(true))
        scope.launch(SupervisorJob() + coroutineExceptionHandler) {
            val domain = repository.getGrades()
            withContext(dispatcherProvider.main) {
                dispatch(GradeMessage.Display(domain))
            }
        }
    }
}
