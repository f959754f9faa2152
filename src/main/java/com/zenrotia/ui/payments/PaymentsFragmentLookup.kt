/*
 * Hands back the fragment it was built with, unchanged, every time it is invoked.
 */
package com.zenrotia.ui.payments

import androidx.fragment.app.Fragment

class PaymentsFragmentLookup(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
