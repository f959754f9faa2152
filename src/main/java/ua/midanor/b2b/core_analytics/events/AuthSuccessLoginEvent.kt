package ua.midanor.b2b.core_analytics.events

//ВХОД В АККАУНТ
data class AuthSuccessLoginEvent(val companyId: Long, val token: Long, val packageType: String) :
    BaseAppEvent(companyId, token, packageType)
