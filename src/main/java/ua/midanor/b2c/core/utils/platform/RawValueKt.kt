/*
 * Aliases the parcelize RawValue annotation so callers can use it as CommonRawValue.
 */
package ua.midanor.b2c.core.utils.platform

import kotlinx.parcelize.RawValue

public typealias CommonRawValue = RawValue
