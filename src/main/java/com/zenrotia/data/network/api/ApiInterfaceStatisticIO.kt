/*
 * Two views of the same company stats endpoint: a suspend call parsed as NewStatisticModel, and an
 * RxJava Observable parsed as StatisticModelIO.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.statistic.NewStatisticModel
import com.zenrotia.ui.statistic.models.StatisticModelIO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceStatisticIO {
    /**
     * The parameters here are nullable, and Retrofit leaves a null query value out of the URL.
     */
    @GET("/api/v1/ontheio/get_company_stats")
    suspend fun getCompanyStats(@Query("company_id") id: Long?, @Query("period") period: String?,
                                @Query("site") site: String?): NewStatisticModel

    @GET("/api/v1/ontheio/get_company_stats")
    fun getHitsHostsIO(@Query("company_id") id: Long, @Query("period") period: String, @Query("site") site: String): Observable<StatisticModelIO>

}
