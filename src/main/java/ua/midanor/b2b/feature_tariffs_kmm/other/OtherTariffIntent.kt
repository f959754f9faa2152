/*
 * The user inputs that the other-tariffs screen sends to the store.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

public sealed class OtherTariffIntent {
    public data object OnBackClicked : OtherTariffIntent()
    public data class BuyTariffClicked(val id: Long) : OtherTariffIntent()
}
