/*
 * Declares the actions the grades feature accepts; Init is the only one.
 */
package ua.midanor.b2b.feature.grades.mvi

sealed class GradeAction {
    data object Init: GradeAction()
}
