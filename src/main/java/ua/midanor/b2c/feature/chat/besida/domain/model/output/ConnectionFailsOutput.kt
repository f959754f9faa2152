/*
 * Wraps a nullable reason string as a BesidaFailure when a connection fails.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

data class ConnectionFailsOutput(val reason: String?) : BesidaFailure
