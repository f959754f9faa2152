/*
 * Payment flows a list state can carry; PROM is the default.
 */
package ua.midanor.b2b.packages.list

enum class PaymentFlow {
    PROM, TIU, DEAL, SATU
}
