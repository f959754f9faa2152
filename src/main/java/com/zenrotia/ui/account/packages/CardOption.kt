/*
 * Defines two options, ACCOUNT and CARD, with no data or behaviour attached.
 */
package com.zenrotia.ui.account.packages

enum class CardOption {
    ACCOUNT, CARD
}
