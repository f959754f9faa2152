/*
 * Merges incoming messages into the existing sections and returns the sections sorted by id. Each
 * message goes to a section titled by its formatted date, or to the localized new-messages section
 * if it is a SENT message from the opponent. A message not older than the first message of an
 * existing new-messages section joins that section instead. Sections are looked up by title in a
 * map, and updateSectionWithMessage replaces any earlier copy of the message and reorders the
 * section.
 */
package ua.midanor.b2c.feature.chat.room.domain.usecases

import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.common.domain.ChatDateFormatter
import ua.midanor.b2c.feature.chat.room.domain.models.Message
import ua.midanor.b2c.feature.chat.room.domain.models.MessageSender
import ua.midanor.b2c.feature.chat.room.domain.models.MessageStatus
import ua.midanor.b2c.feature.chat.room.domain.models.Section

/**
 * Used to avoid duplication of data and to form the correct order of messages.
 */
class SectionsUseCase(
    private val chatDateFormatter: ChatDateFormatter,
    private val localizationProvider: LocalizationProvider,
) {

    fun invoke(
        allSections: List<Section>,
        newMessages: List<Message>,
        skippedMessageId: String? = null,
    ): List<Section> {
        val sections = allSections.toMutableList()

        // Keyed by title, so if two sections share a title, the later one wins.
        val sectionsMap = mutableMapOf<String, Section>().apply {
            sections.associateByTo(this) { it.title }
        }

        val newMessagesText = localizationProvider.newMessagesText

        for (message in newMessages) {
            if (skippedMessageId != null && skippedMessageId == message.id) {
                continue
            }

            val isSentFromOpponent = message.status == MessageStatus.SENT &&
                    message.sender == MessageSender.OPPONENT

            val sectionTitle =
                if (isSentFromOpponent) newMessagesText else chatDateFormatter.formatSectionDate(message.timestamp)

            // messages not older than the first one in the 'new messages' section go into that section
            val newMessagesSection = sectionsMap[newMessagesText]
            val firstMessageInNewMessagesSection = newMessagesSection?.messages?.firstOrNull()
            // For example, if that first message has timestamp 100, a message at 120 joins the
            // new-messages section whatever its date title would be.
            if (newMessagesSection != null
                && firstMessageInNewMessagesSection != null
                && message.timestamp >= firstMessageInNewMessagesSection.timestamp
            ) {
                sectionsMap[newMessagesText] = updateSectionWithMessage(newMessagesSection, message)
                continue
            }

            var section = sectionsMap[sectionTitle]
            if (section == null) {
                // A new section takes its id from the timestamp of the message that opens it,
                // which fixes the section's place in the final sort.
                section = Section(
                    id = message.timestamp,
                    title = sectionTitle,
                    isUnreadMessageSection = isSentFromOpponent
                )
                sections.add(section)
                sectionsMap[sectionTitle] = section
            }

            sectionsMap[sectionTitle] = updateSectionWithMessage(section, message)
        }

        return sectionsMap.values
            .sortedBy { it.id }
    }

    private fun updateSectionWithMessage(section: Section, message: Message): Section {
        // A message counts as a duplicate by offlineId when both have one, otherwise by id. The
        // old copy is dropped and the incoming one appended, so a pending message with offlineId
        // "a" is replaced by a server copy carrying the same offlineId.
        val messages = section.messages.asSequence()
            .filterNot { if (it.offlineId != null && message.offlineId != null) (it.offlineId == message.offlineId) else it.id == message.id }
            .let { it + message }
        // Messages with a non-empty id are ordered by comparing their ids as strings.
        val readyMessages = messages.filter { it.id.isNotEmpty() }
            .sortedBy { it.id }
            .let { preReadyMessages ->
                // messages without an id go last, ordered by timestamp
                preReadyMessages + messages.filter { it.id.isEmpty() }.sortedBy { it.timestamp }
            }
            .toList()

        return section.copy(messages = readyMessages)
    }
}
