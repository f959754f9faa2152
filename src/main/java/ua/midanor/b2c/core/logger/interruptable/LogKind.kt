/*
 * Kinds of logging that LogActivityProvider can enable or disable.
 */
package ua.midanor.b2c.core.logger.interruptable

public enum class LogKind {
    HDFS_ANALYTICS
}
