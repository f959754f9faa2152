package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//НАЖАТИЕ ОТПРАВИТЬ ЕЩЁ РАЗ
data object AuthResendOtpClickedEvent : BaseEvent
