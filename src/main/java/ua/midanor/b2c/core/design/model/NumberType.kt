/*
 * Enum with two constants, INTEGER and REAL, naming kinds of number.
 */
package ua.midanor.b2c.core.design.model

enum class NumberType {
    INTEGER, REAL
}
