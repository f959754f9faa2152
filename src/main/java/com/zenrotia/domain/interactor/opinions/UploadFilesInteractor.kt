/*
 * Uploads one file as a multipart request to the opinion-file endpoint. It checks connectivity
 * first, then builds the request body from the file's detected media type and sends it through
 * ExecutorSingleTransformer.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.goods.product.mimeType

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFilesInteractor(private val apiInterface : ApiInterfaceUploadFiles,
                            private val executorService : ExecutorService,
                            private val networkService : NetworkServiceImplKoin)
    : IUploadFilesInteractor {

    override fun uploadFile(file: File): Single<UploadFilesResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        // If mimeType() returns null or an unparsable type, mediaType is null and the body is sent
        // without a content type.
        val mediaType = file.mimeType()?.toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)

        // The part is named files[] and carries the file's own name as its filename.
        return apiInterface.uploadOpinionFile(
            MultipartBody.Part.createFormData("files[]", file.name, requestFile))
            .compose(ExecutorSingleTransformer(executorService))
    }
}
