package ua.midanor.b2c.core.utils.platform

/**
 * [StringResolver] exists to avoid working with Context in logic, such that logic can use string or [StringValue] without any dependencies
 */
public interface StringResolver {
    public fun getString(resId: Int): String

    public fun getString(stringRes: Int, vararg formatArgs: Any): String

    /**
     * quantity picks the plural form, and formatArgs fill that form's placeholders.
     */
    public fun getQuantityString(stringRes: Int, quantity: Int, vararg formatArgs: Any): String

    public fun getStringArray(stringRes: Int): Array<String>
}
