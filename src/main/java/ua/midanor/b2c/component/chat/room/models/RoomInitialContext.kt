/*
 * Describes what a chat room was opened about, either a product or an order, each carrying an
 * image URL and a price string. getTitle is composable so that Order can read string resources,
 * while Product just returns its stored name.
 */
package ua.midanor.b2c.component.chat.room.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ua.midanor.b2c.component.chat.R

sealed class RoomInitialContext {

    abstract val imageUrl: String
    abstract val priceWithCurrency: String

    data class Product(
        private val firsProductName: String,
        override val imageUrl: String,
        override val priceWithCurrency: String
    ) : RoomInitialContext() {
        @Composable
        override fun getTitle(): String {
            return firsProductName
        }
    }

    data class Order(
        private val orderId: String,
        override val priceWithCurrency: String,
        override val imageUrl: String,
    ) : RoomInitialContext() {
        @Composable
        override fun getTitle(): String {
            // Formats orderId with the number pattern first, then passes that text as the argument
            // of the order string.
            return stringResource(R.string.order, stringResource(R.string.order_number_formatted, orderId))
        }
    }

    @Composable
    abstract fun getTitle(): String

    companion object {
        /**
         * Product with an empty name, image URL and price, so its title is the empty name.
         */
        fun default() = Product("", "", "")
    }
}
