/*
 * Returns a resource's uk or ru value for the provider's current language; the when covers every
 * LocalisationLanguage, so a new language needs a branch here.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.Resource

class PromResourceLocaliser(
    private val localisationLanguageProvider: LocalisationLanguageProvider
) : ResourceLocaliser {

    override fun <V> localized(resource: Resource<V>): V {
        return when (localisationLanguageProvider.language) {
            LocalisationLanguage.UK -> resource.uk
            LocalisationLanguage.RU -> resource.ru
        }
    }
}
