/*
 * Three trust states a value can take: trust, mistrust or on probation.
 */
package ua.midanor.b2b.core.settings.domain.models

enum class TrustStatus {
    TRUST,
    MISTRUST,
    ON_PROBATION
}
