/*
 * Declares a suspending image upload that returns the uploaded-photo response wrapped in Either.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.komora

import ua.midanor.b2c.core.utils.common.Either

interface KomoraApi {

    suspend fun sendImage(request: PhotoRequest): Either<UploadedPhotoResponse>

}
