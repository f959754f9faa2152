/*
 * Makes a text-change handler that writes each new string straight into the helper's debounced
 * state.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2c.core.design.util.InputHelper

fun InputHelperValueChangeCallback(inputHelper: InputHelper<String>) = { it: String ->
    inputHelper.debouncedState.value = it
}
