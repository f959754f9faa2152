/*
 * Marker type with no members; HttpResponseContext is the implementation shown here.
 */
package ua.midanor.b2c.library.network.rest.context

interface ResponseContext
