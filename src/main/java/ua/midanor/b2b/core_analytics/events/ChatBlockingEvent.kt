package ua.midanor.b2b.core_analytics.events

//ЭКРАН БЛОКИРОВКИ ЧАТА
class ChatBlockingEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
