/*
 * Supplies chat UI text from Android string resources and the language code from
 * LanguageCodeProvider. Properties are getters, so every read calls getString or getCode again
 * instead of caching.
 */
package com.zenrotia.feature.chat.dependencies.providers

import android.content.Context

import com.zenrotia.R

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2c.feature.chat.LocalizationProvider

class MessagingLocalizationProviderImpl(
    private val context: Context,
    private val languageCodeProvider: LanguageCodeProvider,
) : LocalizationProvider {
    override val locale: String get() = languageCodeProvider.getCode()

    override val newMessagesText: String get() = context.getString(R.string.feature_chat_new_messages)

    override fun getEditMessageErrorText(): String = context.getString(R.string.feature_chat_edit_message_error)

    /**
     * maxSymbols fills the format argument of the length string, so 500 is inserted where the
     * resource puts its placeholder.
     */
    override fun getMaxMessageLengthText(maxSymbols: Int): String =
        context.getString(
            R.string.feature_chat_message_length_format,
            maxSymbols
        )

    override val sectionHeaderTodayText: String get() = context.getString(R.string.feature_chat_today)

    override fun getStopWordsErrorText(): String = context.getString(R.string.feature_chat_stop_words_error)
}
