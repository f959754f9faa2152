/*
 * Converts an account transfer object into the domain account by copying email, full name and
 * token through toString().
 */
package ua.midanor.b2b.core.authorization.mapper

import ua.midanor.b2b.core.authorization.data.models.AccountDTO
import ua.midanor.b2b.core.authorization.domain.AccountDomain

fun AccountDTO.toDomain(): AccountDomain {
    return AccountDomain(
        email = email.toString(),
        fullName = fullName.toString(),
        token = token.toString()
    )
}
