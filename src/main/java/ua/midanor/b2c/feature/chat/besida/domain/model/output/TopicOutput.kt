/*
 * Success result wrapping the domain model of a single topic.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.topics.TopicBesidaDomain

data class TopicOutput(
    val topic: TopicBesidaDomain,
) : BesidaSuccess
