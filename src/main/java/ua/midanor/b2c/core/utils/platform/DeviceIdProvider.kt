/*
 * Exposes two device identifier strings, named stable and not stable.
 */
package ua.midanor.b2c.core.utils.platform

interface DeviceIdProvider {

	val stableId: String

	val notStableId: String
}
