/*
 * Extends Throwable rather than Exception; its message is the one given at construction.
 */
package ua.midanor.b2c.core.exception

class UnknownPushNotificationException(override val message: String) : Throwable(message)
