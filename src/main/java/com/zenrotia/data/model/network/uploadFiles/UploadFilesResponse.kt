package com.zenrotia.data.model.network.uploadFiles

import com.zenrotia.data.model.network.goods.ImageModel

/**
 * The no-arg constructor lets Gson run the initializers. A body without `result` therefore still
 * yields an empty list.
 */
class UploadFilesResponse {
    /**
     * Статусс загрузки
     */
    var success: Boolean? = null

    /**
     * В случае успешной операции - список загруженных файлов
     */
    var result: ArrayList<ImageModel> = ArrayList()
}
