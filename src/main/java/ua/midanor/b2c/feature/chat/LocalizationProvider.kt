package ua.midanor.b2c.feature.chat

/**
 * Texts and the language code the chat takes from the app.
 */
interface LocalizationProvider {
    val locale: String
    val newMessagesText: String
    val sectionHeaderTodayText: String

    fun getEditMessageErrorText(): String

    fun getMaxMessageLengthText(maxSymbols: Int): String

    fun getStopWordsErrorText(): String
}
