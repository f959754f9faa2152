/*
 * Uploads one multipart file part and returns a Single with the success flag and the uploaded
 * images as ImageModel entries.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceUploadFiles {

    @Multipart
    @POST("/api/_/mobile/v2/upload_files")
    fun uploadOpinionFile(@Part body: MultipartBody.Part): Single<UploadFilesResponse>
}
