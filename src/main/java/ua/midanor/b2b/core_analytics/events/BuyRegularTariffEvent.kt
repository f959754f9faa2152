package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//Клик на кнопку “Купить”
data object BuyRegularTariffEvent : BaseEvent
