/*
 * withArgs sets a freshly built Bundle as a fragment's arguments and returns the same fragment for
 * chaining. The two replaceFragment variants run the same replace transaction, on a fragment's
 * child manager or on an activity's support manager.
 */
package com.zenrotia.utils.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        // Any earlier arguments are replaced, not merged.
        arguments = Bundle().apply(argsBuilder)
    }

fun <T : Fragment> T.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    tag: String,
    isAddToStack: Boolean = false
) {
    // commit() schedules the transaction rather than running it at once. addToBackStack(null) lets
    // Back undo the replace.
    childFragmentManager.beginTransaction().replace(containerViewId, fragment, tag).apply {
        if (isAddToStack) addToBackStack(null)
    }
        .commit()
}

fun FragmentActivity.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    tag: String,
    isAddToStack: Boolean = false
) {
    supportFragmentManager.beginTransaction().replace(containerViewId, fragment, tag).apply {
        if (isAddToStack) addToBackStack(null)
    }
        .commit()
}
