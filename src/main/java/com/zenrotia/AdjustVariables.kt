/*
 * Fixed Adjust SDK settings: production environment with logging suppressed.
 */
package com.zenrotia

import com.adjust.sdk.LogLevel

object AdjustVariables {

    @JvmStatic
    val logLevel: LogLevel = LogLevel.SUPRESS

    const val ENVIRONMENT = "production"

}
