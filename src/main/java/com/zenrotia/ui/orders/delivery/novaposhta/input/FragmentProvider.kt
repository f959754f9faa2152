/*
 * Wraps one Fragment as a function returning that same instance.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
