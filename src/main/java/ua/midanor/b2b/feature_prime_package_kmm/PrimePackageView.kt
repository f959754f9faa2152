/*
 * Declares the prime package screen contract: Model is rendered state, Event carries user input,
 * and Effects are one-off actions kept outside the MviView type parameters.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import com.arkivanov.mvikotlin.core.view.MviView
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel

interface PrimePackageView : MviView<PrimePackageView.Model, PrimePackageView.Event> {

    data class Model(
        val isLoading: Boolean,
        val isContentVisible: Boolean,
        val packageData: PackageDomainModel
    )

    sealed class Event {
        object BuyPackageClicked : Event()
        data class OnUrlClicked(val url: String) : Event()
    }

    sealed class Effects {
        /**
         * The id is nullable, so receivers must handle its absence.
         */
        class BuyPackage(val packageId: Int?) : Effects()
        class OpenUrl(val url: String) : Effects()
        class ShowError(val message: String) : Effects()
    }
}
