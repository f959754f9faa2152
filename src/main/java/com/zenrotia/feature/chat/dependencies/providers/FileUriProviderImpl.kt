/*
 * Creates a fresh image file on each call and returns a FileProvider content Uri for it.
 */
package com.zenrotia.feature.chat.dependencies.providers

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.zenrotia.utils.extensions.createImageFile

import ua.midanor.b2c.core.utils.platform.FileUriProvider

class FileUriProviderImpl(private val context: Context) : FileUriProvider {

    override fun getUriForFile(): Uri {
        val file = context.createImageFile()
        return FileProvider.getUriForFile(
            context,
            "com.zenrotia.prom.fileprovider",
            file
        )
    }
}
