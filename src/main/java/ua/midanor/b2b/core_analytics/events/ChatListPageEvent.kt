package ua.midanor.b2b.core_analytics.events

//ЭКРАН СПИСКА ДИАЛОГОВ
class ChatListPageEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
