/*
 * Chooses a resource's value for the current language while keeping its type V.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.Resource

interface ResourceLocaliser {
    fun <V> localized(resource: Resource<V>): V
}
