/*
 * Holds a reassignable map of header names to values, so callers can swap in a whole new map.
 */
package ua.midanor.b2c.library.network.common.provider

interface UITestsHeadersProvider {
    var headers: Map<String, String>
}
