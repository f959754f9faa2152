package ua.midanor.b2b.feature.grades.bottomsheets

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ua.midanor.b2b.core.LazyProvider

/**
 * Lazily reads the [LevelInfoBottomSheetDialogFragment.Config] stored in the fragment arguments
 * under the delegated property's name.
 */
internal class ArgumentDelegateProvider<A> : LazyProvider<A, LevelInfoBottomSheetDialogFragment.Config> {

    /**
     * Reads on first access; throws if thisRef is not a Fragment, or if the argument is absent or
     * not a Config.
     */
    override operator fun provideDelegate(
        thisRef: A,
        prop: KProperty<*>
    ): Lazy<LevelInfoBottomSheetDialogFragment.Config> = lazy {
        ((thisRef as Fragment).arguments?.get(prop.name) as? LevelInfoBottomSheetDialogFragment.Config
            ?: error("Missing argument (${prop.name}) in $thisRef"))
    }

}
