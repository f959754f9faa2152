/*
 * Has the same fields as the context action button event: company, token, package, room and client
 * identifiers, plus a ChatContextType.
 */
package ua.midanor.b2b.core_analytics.events.chatNew

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.chatNew.param.ChatContextType

class ChatNewContextClickEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val roomId: String,
    val clientId: String,
    val context: ChatContextType
) : BaseEvent
