package com.zenrotia.ui.deeplink

class AdjustMapper(private val adjustUrl: String) {
    fun invoke(): String {
        return adjustUrl.replace("uapromb2b://", "https://my.seller.example/")
    }

    companion object {
        fun isAdjustUrl(url: String?): Boolean {
            // A null url gives false, and the text counts wherever it appears in the url.
            return url?.contains("uapromb2b") ?: false
        }
    }
}
