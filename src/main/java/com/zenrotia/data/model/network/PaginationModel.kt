package com.zenrotia.data.model.network

/**
 * The page block of a list answer: the page returned and the last page there is.
 */
class PaginationModel {
    var currentPage: Int = 1
    var lastPage: Int = 1
}
