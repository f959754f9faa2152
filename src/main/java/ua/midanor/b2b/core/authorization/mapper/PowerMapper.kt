/*
 * Turns a proof-of-work challenge into its domain form and solves it during mapping, so this call
 * blocks until a nonce is found; prefix and complexity pass through unchanged.
 */
package ua.midanor.b2b.core.authorization.mapper

import ua.midanor.b2b.core.authorization.data.models.PowerDTO
import ua.midanor.b2b.core.authorization.domain.PowerDomain
import ua.midanor.b2b.core.authorization.utils.PowCalculator
import ua.midanor.b2b.core.authorization.utils.nonce

fun PowerDTO.toPowerDomain(): PowerDomain {
    return PowerDomain(
        nonce = PowCalculator.nonce(this),
        prefix = prefix,
        complexity = complexity
    )
}
