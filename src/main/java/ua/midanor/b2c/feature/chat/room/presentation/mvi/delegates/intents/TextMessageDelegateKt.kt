/*
 * Declares two private file constants: a 1000 symbol cap and a counter id.
 */
@file:JvmName("TextMessageDelegateKt")

package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

private const val MAX_MESSAGE_SYMBOLS = 1000
private const val MY_TYPING_COUNTER_ID = "MyTypingCounterId"
