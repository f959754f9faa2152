package com.zenrotia.ui.opinions.company.dispute

/**
 * The file uploaded for a dispute: its server id, local path, name and readable size.
 */
class FileOpinionModel(
    var id: Long,
    var path: String,
    var name: String,
    var size: String
)
