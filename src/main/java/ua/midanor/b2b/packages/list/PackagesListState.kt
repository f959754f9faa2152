/*
 * State the list screen renders: loading flag, last action or error, payment flow, package view
 * models and their JSON form.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

/**
 * paymentFlow defaults to PROM, and no reducer branch changes it.
 */
data class PackagesListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val paymentFlow: PaymentFlow = PaymentFlow.PROM,
    val packagesViewModels: ArrayList<PaidPackageViewModel>? = null,
    val packagesViewModelsJSON: String? = null
) : State
