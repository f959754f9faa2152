/*
 * Answers, for each log kind, whether InterruptableLogger should forward messages.
 */
package ua.midanor.b2c.core.logger.interruptable

public interface LogActivityProvider {
    fun isEnabled(
        kind: LogKind,
    ): Boolean
}
