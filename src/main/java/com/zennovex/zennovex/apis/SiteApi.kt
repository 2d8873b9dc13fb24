package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Site

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface SiteApi {
    /**
     * location is "[lat,lng]"; with it the sites come nearest first, a null leaves it out.
     */
    @GET("operator-groups/{operatorGroupId}/sites")
    fun list(@Path("operatorGroupId") operatorGroupId: Int, @Query("location") location: String?): Observable<List<Site>>

    @GET("sites/{id}")
    fun get(@Path("id") id: Int): Observable<Site>
}
