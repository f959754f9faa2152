/*
 * Resolves a StringValue to text: literals are returned as is, and resources are looked up through
 * a Context, with args spread as format arguments only when non-empty.
 */
package ua.midanor.b2c.core.utils.platform

import android.content.Context

public fun StringValue.toReadableString(context: Context): String = when (this) {
    is StringValue.Literal -> value
    is StringValue.Resource -> {
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args.toTypedArray())
    }
}
