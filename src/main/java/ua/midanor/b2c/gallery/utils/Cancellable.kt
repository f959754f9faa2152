/*
 * Handle that stops a running job, such as a flow collection.
 */
package ua.midanor.b2c.gallery.utils

interface Cancellable {

    fun cancel()
}
