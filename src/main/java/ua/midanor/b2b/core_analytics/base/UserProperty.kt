/*
 * Marker interface with no members that tags the values that can be delivered as user properties.
 */
package ua.midanor.b2b.core_analytics.base

interface UserProperty
