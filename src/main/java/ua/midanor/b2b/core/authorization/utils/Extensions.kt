/*
 * Adapts a challenge object to the calculator by handing its prefix and complexity to
 * getPowSolution.
 */
package ua.midanor.b2b.core.authorization.utils

import ua.midanor.b2b.core.authorization.data.models.PowerDTO

internal fun PowCalculator.nonce(power: PowerDTO): String {
    return getPowSolution(
        prefix = power.prefix,
        complexity = power.complexity
    )
}
