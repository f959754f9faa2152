package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

//Клик на кнопку “Купить” специального предложения
data object BuySpecialOfferEvent : BaseEvent
