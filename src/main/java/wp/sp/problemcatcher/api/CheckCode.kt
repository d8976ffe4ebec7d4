/*
 * Retrofit contract that sends a mobile number and SMS code as query parameters of a POST and
 * returns SmsResult.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.SmsResult

interface CheckCode {
    //校验短信验证码
    @POST(CHECK_CODE)
    fun checkcode(@Query("mobile") mobile: String, @Query("smsCode") smsCode: String): Observable<SmsResult>
}
