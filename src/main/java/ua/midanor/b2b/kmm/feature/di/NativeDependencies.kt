/*
 * Koin module extension with no bindings; verifyPhoneModule calls it last.
 */
package ua.midanor.b2b.kmm.feature.di

import org.koin.core.module.Module

@Suppress("EmptyFunctionBlock")
fun Module.nativeDependencies() {
}
