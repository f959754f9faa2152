/*
 * Marker annotation without members, kept at runtime for reflection.
 */
package ua.midanor.b2c.core.design.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class ThemedPreviews
