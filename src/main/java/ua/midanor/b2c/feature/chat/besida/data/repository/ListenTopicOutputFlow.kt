/*
 * Turns a nullable domain topic stream into a TopicOutput flow. Each collect subscribes to the
 * source again and filters out nulls through ListenTopicOutputCollector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicOutputFlow(
    private val flow: Flow<TopicBesidaDomain?>
) : Flow<TopicOutput> {
    override suspend fun collect(collector: FlowCollector<TopicOutput>) {
        flow.collect(ListenTopicOutputCollector(collector))
    }

}
