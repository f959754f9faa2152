/*
 * Exposes the buyer support email address as a read-only property.
 */
package ua.midanor.b2c.core.utils.project

interface SupportEmailProvider {
    val supportEmail: String
}
