/*
 * Chooses the currency symbol from the build's project and resolves it through localisation on
 * every call, so PROM gives the UAH symbol and SATU gives the KZT symbol.
 */
package ua.midanor.b2c.core.utils.project

import ua.midanor.b2c.core.localisation.Localisation
import ua.midanor.b2c.core.utils.project.localisation.CoreUtilsProjectStringResource

class DefaultCurrencySymbolProvider(
    private val buildConfigProvider: BuildConfigProvider,
    private val localisation: Localisation
) : CurrencySymbolProvider {
    override fun invoke(): String {
        val project = buildConfigProvider.getProjectType
        // This when has no else branch, so adding a Project value stops compilation until it is
        // mapped here.
        val stringResource = when (project) {
            BuildConfigProvider.Project.PROM -> CoreUtilsProjectStringResource.UAH_CURRENCY_SYMBOL
            BuildConfigProvider.Project.SATU -> CoreUtilsProjectStringResource.KZT_CURRENCY_SYMBOL
        }
        return localisation.resource(stringResource)
    }
}
