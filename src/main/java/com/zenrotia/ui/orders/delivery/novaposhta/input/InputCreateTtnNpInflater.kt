/*
 * Singleton inflater used where a binding factory function is expected, producing
 * FragmentInputCreateTtnNpBinding from an inflater, optional parent and attach flag.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding

internal object InputCreateTtnNpInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentInputCreateTtnNpBinding {

    /**
     * Passes all three arguments straight to the generated binding's inflate.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentInputCreateTtnNpBinding = FragmentInputCreateTtnNpBinding.inflate(
        layoutInflater,
        viewGroup,
        attachToRoot
    )
}
