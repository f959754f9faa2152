/*
 * Gives an Activity property lazy access to an `OrderDetailsPayload` taken from its intent extras,
 * looked up by the property's own name.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import android.app.Activity
import kotlin.reflect.KProperty
import ua.midanor.b2b.core.LazyProvider
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

class OrderDetailsArgumentDelegate : LazyProvider<Any?, OrderDetailsPayload> {

    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<OrderDetailsPayload> {
        return lazy {
            // This cast throws if the delegated property does not belong to an Activity.
            val activity: Activity = thisRef as Activity
            val value = activity.intent?.extras?.get(prop.name)
            // A missing extra and an extra of another type both end in `error`, which throws an
            // IllegalStateException.
            value as? OrderDetailsPayload ?: error("Missing argument (${prop.name}) in $thisRef")
        }
    }
}
