/*
 * Exception subclass that carries only the message its caller passes in.
 */
package ua.midanor.b2c.core.exception

class MissedInputArgumentException(msg: String) : Exception(msg)
