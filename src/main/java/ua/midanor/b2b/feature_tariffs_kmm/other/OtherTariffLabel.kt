/*
 * One-shot navigation events that the store publishes to its label observers.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

public sealed class OtherTariffLabel {
    public data object GoBack : OtherTariffLabel()
    public data class OpenBuyTariffScreen(val id: Long) : OtherTariffLabel()
}
