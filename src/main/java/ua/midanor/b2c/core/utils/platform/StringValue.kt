package ua.midanor.b2c.core.utils.platform

/**
 * обёртка для строк, которые могут быть как локализованными с Res, так и от сервера
 */
public sealed interface StringValue {
    /**
     * Text shown as is, such as strings from the server.
     */
    public data class Literal(
        val value: String,
    ) : StringValue

    /**
     * Localized resource text; args are its format arguments.
     */
    public data class Resource(
        val resId: Int,
        val args: List<Any> = emptyList(),
    ) : StringValue
}
