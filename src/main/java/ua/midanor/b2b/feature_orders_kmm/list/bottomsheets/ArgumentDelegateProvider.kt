package ua.midanor.b2b.feature_orders_kmm.list.bottomsheets

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ua.midanor.b2b.core.LazyProvider

// Lazily reads the property's value from the fragment arguments under the property name
internal class ArgumentDelegateProvider : LazyProvider<Any?, OrderActionsBottomDialogFragment.Config> {
    /**
     * The value is read on first access, not at creation. It throws if the argument is missing or
     * is not a Config.
     */
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<OrderActionsBottomDialogFragment.Config> = lazy {
        (thisRef as Fragment).arguments?.get(prop.name) as? OrderActionsBottomDialogFragment.Config ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
    }
}
