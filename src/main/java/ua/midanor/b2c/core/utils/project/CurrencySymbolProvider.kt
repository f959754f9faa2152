/*
 * Supplies a single currency symbol string through an invoke operator that takes no input.
 */
package ua.midanor.b2c.core.utils.project

interface CurrencySymbolProvider {
    operator fun invoke(): String
}
