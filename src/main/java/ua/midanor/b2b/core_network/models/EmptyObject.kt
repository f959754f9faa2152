/*
 * Serializable class without properties, so it encodes as an empty object.
 */
package ua.midanor.b2b.core_network.models

import kotlinx.serialization.Serializable

@Serializable
class EmptyObject
