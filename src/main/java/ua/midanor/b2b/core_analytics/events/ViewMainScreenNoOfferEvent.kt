/*
 * A single field-less BaseEvent; every reference points to one instance, so any two compare equal.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

data object ViewMainScreenNoOfferEvent: BaseEvent
