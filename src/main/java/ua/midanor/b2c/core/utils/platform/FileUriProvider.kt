/*
 * Declares a single call that yields a Uri for a file, taking no arguments.
 */
package ua.midanor.b2c.core.utils.platform

import android.net.Uri

public interface FileUriProvider {
    public fun getUriForFile(): Uri
}
