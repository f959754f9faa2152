package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//ПЕРЕХОД НА ЭКРАН ВВОДА ПАРОЛЯ
data object AuthInputPasswordOpenedEvent : BaseEvent
