package com.zenrotia.ui.imagesPreview

import android.app.Activity
import ua.midanor.b2c.core.utils.platform.LazyProvider
import kotlin.reflect.KProperty

// Reads the payload from the activity's intent extras, keyed by the property name.
class PayloadArgumentProvider : LazyProvider<Activity, ImagesPreviewActivity.Payload> {
    override fun provideDelegate(
        thisRef: Activity,
        prop: KProperty<*>
    ): Lazy<ImagesPreviewActivity.Payload> = lazy {
        // Runs on first access, not at construction; a missing or wrongly typed extra fails with
        // an error then.
        thisRef.intent
            ?.extras
            ?.get(prop.name)
            as? ImagesPreviewActivity.Payload
            ?: error("Missing argument (${prop.name}) in $thisRef")
    }
}
