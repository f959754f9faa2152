/*
 * Log severity levels; CompositeLogger accepts all of these entries.
 */
package ua.midanor.b2c.core.logger

public enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
