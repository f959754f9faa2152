/*
 * Declares a single-file upload that emits the server's UploadFilesResponse.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.uploadFiles.UploadFilesResponse

import io.reactivex.Single

import java.io.File

interface IUploadFilesInteractor {

    fun uploadFile(file : File) : Single<UploadFilesResponse>
}
