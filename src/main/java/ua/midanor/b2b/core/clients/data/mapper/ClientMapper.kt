package ua.midanor.b2b.core.clients.data.mapper

import ua.midanor.b2b.core.clients.data.dto.ClientDTO
import ua.midanor.b2b.core.clients.data.dto.ClientOrderCurrencyDTO
import ua.midanor.b2b.core.clients.data.dto.ClientOrdersSumDTO
import ua.midanor.b2b.core.clients.data.dto.ClientRatingDTO
import ua.midanor.b2b.core.clients.domain.models.AvatarStyle
import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core.clients.domain.models.ClientOrderCurrencyDomain
import ua.midanor.b2b.core.clients.domain.models.ClientOrdersSumDomain
import ua.midanor.b2b.core.clients.domain.models.ClientRating

fun ClientDTO.toDomain() = ClientDomain(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phone = phone,
    note = note,
    ordersCount = ordersCount,
    ordersSum = ordersSum?.toDomain(),
    avatarStyle = getAvatarStyleByClientId(id),
    rating = rating.toDomain(),
)

/**
 * A null receiver and a null percent both give NewClient. Any present percent, zero included,
 * gives Rating.
 */
private fun ClientRatingDTO?.toDomain(): ClientRating {
    val successfulPurchasesPercent = this?.successfulPurchasesPercent
    return if (successfulPurchasesPercent != null) {
        ClientRating.Rating(successfulPurchasesPercent)
    } else {
        ClientRating.NewClient
    }
}

private fun getAvatarStyleByClientId(id: Long): AvatarStyle {
    // The remainder picks an entry by position, so a given id always gets the same style. For
    // example, with five entries, id 12 gives 12 % 5 = 2, the third style.
    val index = id % AvatarStyle.entries.size
    return AvatarStyle.entries[index.toInt()]
}

fun ClientOrdersSumDTO.toDomain() = ClientOrdersSumDomain(
    currency = currency?.toDomain(),
    value = value
)

fun ClientOrderCurrencyDTO.toDomain() = ClientOrderCurrencyDomain(
    code = code,
    name = name
)
