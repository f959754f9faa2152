package com.zenrotia.ui.dialogs

import android.app.Activity
import kotlin.reflect.KProperty
import ua.midanor.b2b.core.LazyProvider

// Lazily reads the intent extra whose key is the delegated property's name.
class ArgumentDelegate :
    LazyProvider<Activity, DialogActivity.DialogPayload> {

    override fun provideDelegate(
        thisRef: Activity,
        prop: KProperty<*>
    ): Lazy<DialogActivity.DialogPayload> = lazy {
        // A missing intent, a missing extra or a value of another type all end in the error below
        // on first access.
        val bundle = thisRef.intent?.extras
        (bundle?.get(prop.name) as? DialogActivity.DialogPayload)
            ?: error("Missing argument (${prop.name}) in $thisRef")
    }
}
