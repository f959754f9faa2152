/*
 * Packs company, token, package type and room identifiers with a ChatContextType into a BaseEvent,
 * and unlike most of its siblings has no clientId.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatContextType

class ChatNewImageSentClickEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val roomId: String,
    val context: ChatContextType
) : BaseEvent
