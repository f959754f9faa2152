package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Пароль успешно изменен.
 */
data object PasswordRecoverySuccessEvent : BaseEvent
