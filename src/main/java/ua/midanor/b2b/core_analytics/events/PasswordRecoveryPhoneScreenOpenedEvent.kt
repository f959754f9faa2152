package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

/**
 * Открыт экран ввода телефона для восстановления пароля.
 */
data object PasswordRecoveryPhoneScreenOpenedEvent : BaseEvent
