/*
 * Callback contract for requests to open the payments, orders or store tabs.
 */
package com.zenrotia.ui.main

interface OpenTabListener {
    fun openPayments()
    fun openOrders()
    fun openStore()
}
