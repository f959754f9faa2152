package com.zenrotia.ui.deeplink.base

/**
 * Интерфейс для данных, через которые происходит переход с помощью ссылки
 */
interface UrlRoteData : RouteData {
    val linkRow: String
}
