/*
 * Lists the same four selling types with their ids as strings, matching SellingType ids 1 to 4.
 */
package com.zenrotia.data.model.hardcode

enum class SellingTypeString(val id: String) {
    RETAIL("1"),
    WHOLESALE("2"),
    UNIVERSAL("3"),
    SERVICE("4")
}
