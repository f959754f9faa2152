/*
 * Exposes one contact address, skkEmail, as a read-only property.
 */
package ua.midanor.b2c.core.utils.project

interface SkkEmailProvider {
    val skkEmail: String
}
