/*
 * Retrofit GET that sends one infoId query parameter and returns SmsResult.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.SmsResult

interface ToOrder {
    //确单接口
    @GET(TO_ORDER)
    fun to_order(@Query("infoId") infoId: String): Observable<SmsResult>
}
