/*
 * Marker type with no members; both failure-handler contexts in this package implement it.
 */
package ua.midanor.b2c.library.network.rest.context

interface FailureContext
