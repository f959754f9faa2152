/*
 * Compile-time constants for service endpoints, branding, currency display, deep-link schemes and
 * a feature flag. Because they are const, Kotlin inlines each value into every use site at compile
 * time, so a change only takes effect in code that is recompiled.
 */
package com.zenrotia

object AppConfig {
    const val API_URL = "https://my.market.example"
    const val PRIVACY_POLICY = "https://market.example/privacy-policy"
    const val TERM_OF_USE = "https://market.example/terms-of-use"
    const val STAT_URL = "https://stat.market.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard"
    const val KOMORA_URL = "https://komora.market.example"
    /**
     * The wss scheme marks this as a secure WebSocket endpoint rather than an HTTP API.
     */
    const val CHAT_URL = "wss://chat.my.market.example/ws"
    const val API_URL_STATIC = "https://tracker.market.example"

    const val APP_NAME = "Market"
    const val CURRENCY_PACKAGE = "грн"
    const val CURRENCY_SYMBOL = "₴"
    const val HANSOLO = "https://delivery.vendor.example"
    const val SUPPORT_EMAIL = "app-market@market.example"
    const val B2C_NAME = "ua.midanor.b2c"
    const val ADJUST_SCHEME = "uapromb2b"
    const val PART_LOGIN = "prom"
    const val APP_SCHEME = "my.market.example"
    const val EVO_PAY_ENABLED = true
    const val USER_AGENT = "promCabinet-android"
    const val PHONE_MASK = "+38"
    const val USER_STATISTIC = "https://ma.vendor.example"
}
