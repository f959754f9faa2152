/*
 * Actions for the tariff screen; Init is an action that carries no data.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

sealed class TariffAction {
    data object Init: TariffAction()
}
