/*
 * Contract exposing a single SerializersModule that implementers must supply.
 */
package ua.midanor.b2b.core_network.providers

import kotlinx.serialization.modules.SerializersModule

interface SerializersModuleProvider {
    val serializersModule: SerializersModule
}
