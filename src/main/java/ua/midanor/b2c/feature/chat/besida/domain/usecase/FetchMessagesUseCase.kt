/*
 * Combines the repository's message-list stream and its new-message stream into one flow of
 * message outputs.
 */
package ua.midanor.b2c.feature.chat.besida.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import ua.midanor.b2c.feature.chat.besida.domain.model.output.MessagesOutput
import ua.midanor.b2c.feature.chat.besida.domain.repository.MessagesBesidaRepository

class FetchMessagesUseCase(
    private val messagesBesidaRepository: MessagesBesidaRepository
) {
    /**
     * merge collects both sources at the same time and emits values in arrival order, with no
     * ordering between the two.
     */
    operator fun invoke(): Flow<MessagesOutput> =
        merge(
            messagesBesidaRepository.listenMessages(),
            messagesBesidaRepository.listenNewMessage()
        )
}
