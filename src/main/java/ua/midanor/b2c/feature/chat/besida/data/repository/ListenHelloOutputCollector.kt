/*
 * Converts each hello response into a HelloOutput for the downstream collector. When the cached
 * user role is BUYER, it first sends a ban-phone topic request for that user over the connection.
 * The send comes before the emit, so if the send throws, no output is produced for that response.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.requests.SendBanPhoneTopic
import ua.midanor.b2c.feature.chat.besida.data.network.response.HelloResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.knockKnock.UserRoleBesidaDomain
import ua.midanor.b2c.feature.chat.besida.domain.model.output.HelloOutput

class ListenHelloOutputCollector(
    private val collector: FlowCollector<HelloOutput>,
    private val repository: CommonBesidaRepositoryImpl,
) : FlowCollector<HelloResponse> {
    override suspend fun emit(value: HelloResponse) {
        if (repository.besidaCache.userRole == UserRoleBesidaDomain.BUYER) {
            // The topic title is built from the user id; for example, user id 42 gives
            // "system-42".
            repository.besidaConnection.send(
                SendBanPhoneTopic(
                    topicTitle = "system-${value.userId}",
                    subject = SendBanPhoneTopic.TopicSubject.BANPHONE,
                ),
            )
        }

        val output = HelloOutput(
            userId = value.userId,
            isPhoneBanned = value.isPhoneBanned ?: false,
        )
        collector.emit(output)
    }
}
