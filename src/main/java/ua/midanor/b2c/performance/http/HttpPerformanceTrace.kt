package ua.midanor.b2c.performance.http

/**
 * One measured HTTP request: sizes and status are filled in while it runs, stop() ends it.
 */
interface HttpPerformanceTrace {
    var requestPayloadSize: Int
    var responsePayloadSize: Int
    var httpResponseCode: Int

    fun putAttribute(name: String, value: String)

    fun stop()
}
