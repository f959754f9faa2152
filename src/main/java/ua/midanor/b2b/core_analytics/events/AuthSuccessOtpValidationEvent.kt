package ua.midanor.b2b.core_analytics.events

//МУЛЬТИФАКТОРНАЯ АВТОРИЗАЦИЯ
data class AuthSuccessOtpValidationEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) :
    BaseAppEvent(companyId, token, packageType)
