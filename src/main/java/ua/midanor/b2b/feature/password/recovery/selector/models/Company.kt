/*
 * One displayed company row: email, shown name and selection flag.
 */
package ua.midanor.b2b.feature.password.recovery.selector.models

data class Company(
    val email: String,
    val name: String,
    val isSelected: Boolean,
)
