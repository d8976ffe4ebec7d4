/*
 * Retrofit GET taking a mobile number and a nullable type, which is omitted from the query when
 * null.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.SmsResult

interface OrderRel {
    //关联接单
    @GET(ORDER_REL)
    fun order_rel(@Query("mobile") mobile: String, @Query("type") type: Int?): Observable<SmsResult>
}
