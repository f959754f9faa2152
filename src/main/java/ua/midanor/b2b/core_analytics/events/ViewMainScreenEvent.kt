/*
 * A BaseEvent with no fields; being a data object, its toString gives just its name.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

data object ViewMainScreenEvent: BaseEvent
