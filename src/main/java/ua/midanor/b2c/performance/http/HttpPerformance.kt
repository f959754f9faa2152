package ua.midanor.b2c.performance.http

/**
 * Starts performance traces of HTTP requests for a monitoring platform.
 */
interface HttpPerformance {
    fun startTrace(path: String, httpMethod: String): HttpPerformanceTrace
}
