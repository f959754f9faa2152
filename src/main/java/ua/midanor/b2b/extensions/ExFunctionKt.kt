/*
 * Swaps a few fixed Russian UI strings for Ukrainian ones when the language is "uk".
 */
package ua.midanor.b2b.extensions

fun String.getUk(language: String?): String {
    // Any other language, including null, returns the receiver untouched.
    if (language == "uk") {
        val translations = mutableMapOf<String, String>(
            "еще" to "ще",
            "место" to "місце",
            "места" to "місця",
            "мест" to "місць",
            "Не сохранено, проверьте правильность заполнения полей" to
                "Не збережено, перевірте правильність заповнення полів",
        )

        // Only exact whole-string keys match, so "места" becomes "місця" but "места " stays as it
        // is.
        return translations[this] ?: this
    }

    return this
}
