/*
 * Lists three trust levels: trusted, mistrusted, or on probation.
 */
package ua.midanor.b2b.core.settings.data.models

enum class TrustAssortmentStatusDTO {
    TRUST,
    MISTRUST,
    ON_PROBATION;
}
