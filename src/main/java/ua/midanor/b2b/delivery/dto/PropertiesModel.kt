/*
 * Abstract base for property models; concrete subclasses must be registered in a SerializersModule
 * to decode.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
@Polymorphic
abstract class PropertiesModel
