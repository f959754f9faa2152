/*
 * Models a chat's last message as a closed set of Parcelable variants that all share
 * LastMessageProperties. Text adds a body. Product, order and company context variants add their
 * content. Media, opinion and unknown-type variants carry only the properties.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LastMessage : Parcelable {
    /**
     * Every variant must supply this, so the date can be read without matching on the type.
     */
    val properties: LastMessageProperties

    @Parcelize
    data class TextMessage(
        override val properties: LastMessageProperties,
        val body: String
    ) : LastMessage

    @Parcelize
    data class MediaMessage(
        override val properties: LastMessageProperties
    ) : LastMessage

    @Parcelize
    data class UnknownTypeMessage(
        override val properties: LastMessageProperties
    ) : LastMessage

    /**
     * Nesting the context kinds under one sealed interface lets a single is-check match all four.
     */
    sealed interface ContextMessage : LastMessage {

        @Parcelize
        data class Product(
            override val properties: LastMessageProperties,
            val content: ProductContextContent
        ) : ContextMessage

        @Parcelize
        data class Opinion(
            override val properties: LastMessageProperties
        ) : ContextMessage

        @Parcelize
        data class Order(
            override val properties: LastMessageProperties,
            val content: OrderContextContent
        ) : ContextMessage

        @Parcelize
        data class Company(
            override val properties: LastMessageProperties,
            val content: CompanyContextContent
        ) : ContextMessage
    }
}
