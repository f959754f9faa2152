/*
 * Property delegate that lazily takes an SmsConfirmPayload from the hosting Activity's intent
 * extras, so nothing is read until first access.
 */
package ua.midanor.b2b.kmm.feature.sms

import android.app.Activity
import kotlin.reflect.KProperty

import ua.midanor.b2b.core.LazyProvider
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

class ArgumentDelegate : LazyProvider<Any?, SmsConfirmPayload> {

    // Reads the intent extra named after the delegated property.
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<SmsConfirmPayload> {
        // Deferring the lookup lets the property be declared as a field before the Activity has an
        // intent.
        return lazy {
            // If the delegate is used outside an Activity, this cast throws ClassCastException.
            val activity = thisRef as Activity
            // Missing extras, a missing key or a value of another type all end in
            // IllegalStateException.
            activity.intent?.extras?.get(prop.name) as? SmsConfirmPayload
                ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
        }
    }
}
