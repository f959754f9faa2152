/*
 * Adds no bindings to a Koin module; the core utilities module calls it first.
 */
package ua.midanor.b2c.core.utils.project.di

import org.koin.core.module.Module

public fun Module.nativeDependencies() {}
