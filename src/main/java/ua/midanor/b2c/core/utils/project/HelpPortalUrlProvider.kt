/*
 * Exposes the help portal address as a read-only url property.
 */
package ua.midanor.b2c.core.utils.project

interface HelpPortalUrlProvider {
    val url: String
}
