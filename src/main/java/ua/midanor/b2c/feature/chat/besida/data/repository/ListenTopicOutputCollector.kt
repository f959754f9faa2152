/*
 * Wraps each non-null domain topic event in TopicOutput for downstream consumers, keeping their
 * order.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.TopicOutput
import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

class ListenTopicOutputCollector(
    private val collector: FlowCollector<TopicOutput>,
) : FlowCollector<TopicBesidaDomain?> {
    override suspend fun emit(value: TopicBesidaDomain?) {
        // Null values are dropped without notice, so the output flow never carries nulls.
        value?.let { collector.emit(TopicOutput(it)) }
    }
}
