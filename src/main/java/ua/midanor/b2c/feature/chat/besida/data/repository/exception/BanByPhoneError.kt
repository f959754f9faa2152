/*
 * A Throwable subclass that carries no message or cause of its own.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository.exception

class BanByPhoneError : Throwable()
