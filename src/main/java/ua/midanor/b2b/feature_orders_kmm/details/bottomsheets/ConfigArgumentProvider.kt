/*
 * Backs the config property. On first read it looks up the arguments entry named after the
 * property. It fails if that entry is missing or is not a Config.
 */
package ua.midanor.b2b.feature_orders_kmm.details.bottomsheets

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.reflect.KProperty
import ua.midanor.b2b.core.LazyProvider

class ConfigArgumentProvider : LazyProvider<Any, ChangeStatusBottomDialogFragment.Config> {

    override operator fun provideDelegate(
        thisRef: Any,
        prop: KProperty<*>,
    ): Lazy<ChangeStatusBottomDialogFragment.Config> = lazy {
        // Throws ClassCastException if the owner is not a Fragment.
        val fragment = thisRef as Fragment

        checkNotNull(fragment.arguments?.get(prop.name) as? ChangeStatusBottomDialogFragment.Config) {
            "Missing argument (${prop.name}) in $thisRef"
        }
    }
}
