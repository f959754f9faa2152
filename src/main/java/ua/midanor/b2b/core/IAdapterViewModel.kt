package ua.midanor.b2b.core

/**
 * Maps one data model to the view model a list item binds.
 */
interface IAdapterViewModel<M, VM> {
    fun map(model: M): VM
}
