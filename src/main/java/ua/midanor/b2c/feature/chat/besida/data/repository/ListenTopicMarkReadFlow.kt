/*
 * Presents the network read-receipt stream as a domain flow. Collecting it collects the wrapped
 * flow and maps each value through ListenTopicMarkReadCollector, which needs the repository for
 * sender mapping.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.TopicMarkReadResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicMarkReadFlow(
    private val flow: Flow<TopicMarkReadResponse>,
    private val repository: CommonBesidaRepositoryImpl,
) : Flow<TopicBesidaDomain.MarkRead> {
    override suspend fun collect(collector: FlowCollector<TopicBesidaDomain.MarkRead>) {
        flow.collect(ListenTopicMarkReadCollector(collector, repository))
    }
}
