/*
 * Wraps a single ErrorBesidaDomain value so that it can travel as a BesidaFailure.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.output

import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain

data class ErrorOutput(val error: ErrorBesidaDomain) : BesidaFailure
