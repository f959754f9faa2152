/*
 * Describes a failed chat request by its numeric code, kind string, operation type and the
 * specific error keys.
 */
package ua.midanor.b2c.feature.chat.besida.domain.model.errors

class ErrorBesidaDomain(
    val errorCode: Int,
    val errorKind: String,
    val type: ErrorType,
    val errorKeys: List<ErrorKeysBesidaDomain>
) {

    enum class ErrorType {
        SEND_MESSAGE,
        JOIN,
        UNKNOWN;

        companion object {
            fun getErrorType(value: String): ErrorType {
                // Matches only lowercase input: "join" gives JOIN, while "JOIN" or any unknown
                // text gives UNKNOWN.
                return entries.find { it.name.lowercase() == value } ?: UNKNOWN
            }
        }
    }

    enum class ErrorCode(val code: Int) {
        PARSING_ERROR(0),
        NO_AUTHORIZED(401),
        BAD_REQUEST(400),
    }
}
