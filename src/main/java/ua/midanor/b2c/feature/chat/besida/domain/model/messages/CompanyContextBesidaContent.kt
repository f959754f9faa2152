package ua.midanor.b2c.feature.chat.besida.domain.model.messages

/**
 * Company context of a last message: the company id and its description (the company name).
 */
data class CompanyContextBesidaContent(
    val id: String,
    val description: String,
)
