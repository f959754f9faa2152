/*
 * Maps a user transfer object to the domain user. The birthday, email, names, language, phone and
 * token fields fall back to an empty string when null, and the three boolean flags are copied as
 * they are.
 */
package ua.midanor.b2b.core.authorization.mapper

import ua.midanor.b2b.core.authorization.data.models.UserDTO
import ua.midanor.b2b.core.authorization.domain.UserDomain

fun UserDTO.mapToDomain(): UserDomain {
    return UserDomain(
        birthday = birthday.orEmpty(),
        email = email.orEmpty(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        hasCompany = hasCompany,
        hasSetPassword = hasSetPassword,
        hasValidEmail = hasValidEmail,
        language = language.orEmpty(),
        phone = phone.orEmpty(),
        token = token.orEmpty()
    )
}
