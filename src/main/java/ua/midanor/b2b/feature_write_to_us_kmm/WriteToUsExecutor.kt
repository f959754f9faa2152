/*
 * Drives the "write to us" screen by turning store actions and user intents into state results and
 * one-off labels. The LoadFields action fetches the subject types on the IO dispatcher, then
 * switches to main to dispatch the loading flags and fields, or to publish an error. Subject and
 * detail choices are kept in store state. The popups, send-button check and report request all
 * read them back through state(). Every dispatch and publish after a network call runs on the main
 * dispatcher, and every request failure becomes a ShowError label.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_write_to_us_kmm.data.models.CreateReportRequest
import ua.midanor.b2b.feature_write_to_us_kmm.domain.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapNetworkModelToDomain
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreAction
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreLabel
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreResult
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreState

internal class WriteToUsExecutor(
    private val remoteDataSource: WriteUsRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val statUrlProvider: StatUrlProvider,
) :
    CoroutineExecutor<WriteToUsStoreIntent, WriteToUsStoreAction, WriteToUsStoreState, WriteToUsStoreResult, WriteToUsStoreLabel>() {

    /**
     * Maps any exception it catches to a domain error and publishes it as ShowError from a new
     * coroutine on the main dispatcher. It is attached only to the context that handles
     * successfully loaded fields.
     */
    private val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        scope.launch(dispatcherProvider.main) {
            publish(WriteToUsStoreLabel.ShowError(error = mapNetworkErrorToDomainError(exception)))
        }
    }

    override fun executeAction(action: WriteToUsStoreAction) {
        super.executeAction(action)
        when (action) {
            WriteToUsStoreAction.LoadFields -> {
                // Hides the content while loading so an empty form is not shown before the subject
                // types arrive.
                dispatch(WriteToUsStoreResult.Loading(isLoading = true, isContentVisible = false))
                scope.launch(dispatcherProvider.io) {
                    when (val eitherResult = remoteDataSource.getFields()) {
                        is Either.Success -> {
                            val writeUs = eitherResult.value
                            // Exceptions thrown while mapping the fields go to errorHandler rather
                            // than to the Failure branch.
                            withContext(dispatcherProvider.main + errorHandler) {
                                val fields = writeUs.result
                                // A null result or null types list is dispatched as null
                                // fieldTypes, so both popup intents later return without
                                // publishing.
                                dispatch(WriteToUsStoreResult.FieldsUploaded(fieldTypes = fields?.types?.map { mapNetworkModelToDomain(it) }))
                                dispatch(WriteToUsStoreResult.Loading(isLoading = false, isContentVisible = true))
                            }
                        }
                        is Either.Failure -> {
                            // On failure both the spinner and the content are hidden, and only the
                            // error label is left to inform the user.
                            withContext(dispatcherProvider.main) {
                                dispatch(WriteToUsStoreResult.Loading(isLoading = false, isContentVisible = false))
                                publish(WriteToUsStoreLabel.ShowError(mapNetworkErrorToDomainError(eitherResult.error)))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun executeIntent(intent: WriteToUsStoreIntent) {
        super.executeIntent(intent)
        when (intent) {
            is WriteToUsStoreIntent.ShowFirstFieldPopUp -> {
                // Nothing happens until LoadFields has stored the subject types.
                val fieldTypes = state().fieldTypes ?: return
                publish(WriteToUsStoreLabel.ShowFieldSubjectPopup(fieldTypes))
            }

            is WriteToUsStoreIntent.OpenUrl -> {
                publish(WriteToUsStoreLabel.OpenUrl(statUrlProvider.getStatUrl()))
            }

            is WriteToUsStoreIntent.ShowSecondFieldPopUp -> {
                val fieldTypes = state().fieldTypes ?: return
                // Finds the loaded type whose text equals the selected subject's text. If no
                // subject is selected, none matches, or the match has no child list, no popup is
                // published.
                val childType = fieldTypes
                    .firstOrNull { type ->
                        type.text == state().selectSubjectField?.text
                    }
                    ?.child ?: return
                publish(WriteToUsStoreLabel.ShowFieldSubjectDetailsPopup(childType))
            }

            is WriteToUsStoreIntent.SubjectSelected -> {
                // Only subjects with a non-empty child list set this flag. For example, children
                // [a, b] give true, while null or empty children give false.
                val isSubjectFieldLoading = !intent.item.child.isNullOrEmpty()
                dispatch(WriteToUsStoreResult.SubjectFieldSelected(intent.item, isSubjectFieldLoading))
                // state() is read after the dispatch so the send-button check sees the newly
                // selected subject.
                enableSendBtn(state())
            }

            is WriteToUsStoreIntent.SubjectDetailsSelected -> {
                dispatch(WriteToUsStoreResult.SubjectDetailsFieldSelected(intent.item))
                enableSendBtn(state())
            }

            is WriteToUsStoreIntent.Send -> {
                createReport(state())
            }

            is WriteToUsStoreIntent.MessageTextChanged -> {
                dispatch(WriteToUsStoreResult.MessageTextChanged(intent.message))
                enableSendBtn(state())
            }
        }
    }

    private fun createReport(state: WriteToUsStoreState) {
        val request = CreateReportRequest(
            messageText = state.messageText,
            reportType = state.selectSubjectField?.value,
            reportSubtype = state.selectSubjectDetailsField?.value,
        )
        // The content stays visible while sending, so the form remains on screen under the
        // spinner. Both outcomes below clear the spinner the same way.
        dispatch(WriteToUsStoreResult.Loading(isLoading = true, isContentVisible = true))
        scope.launch(dispatcherProvider.io) {
            when (val result = remoteDataSource.createReport(request)) {
                is Either.Success -> {
                    withContext(dispatcherProvider.main) {
                        dispatch(WriteToUsStoreResult.Loading(isLoading = false, isContentVisible = true))
                        publish(WriteToUsStoreLabel.CloseScreen)
                    }
                }
                is Either.Failure -> {
                    withContext(dispatcherProvider.main) {
                        dispatch(WriteToUsStoreResult.Loading(isLoading = false, isContentVisible = true))
                        publish(WriteToUsStoreLabel.ShowError(mapNetworkErrorToDomainError(result.error)))
                    }
                }
            }
        }
    }

    /**
     * For example, message "hi" with a subject whose children are [a, b] and no detail chosen
     * gives false, and picking a detail gives true. A null or whitespace-only message always gives
     * false.
     */
    private fun enableSendBtn(state: WriteToUsStoreState) {
        if (state.messageText.isNullOrBlank()) {
            dispatch(WriteToUsStoreResult.EnableSendButton(false))
            return
        }

        // A subject with sub-items also needs a selected detail before sending
        val isDetailsFilled = if (state.selectSubjectField?.child.isNullOrEmpty()) {
            // A subject without sub-items only needs to be selected. With no subject at all, this
            // is false.
            state.selectSubjectField != null
        } else {
            state.selectSubjectDetailsField != null
        }

        dispatch(WriteToUsStoreResult.EnableSendButton(isDetailsFilled))
    }
}
