/*
 * Retrofit POST that sends the image code and mobile number as query parameters and returns
 * SmsResult.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.SmsResult

interface SmsCode {
    //获取短信验证码
    @POST(SMS_CODE)
    fun smscode(@Query("imgCode") imgCode: String ,@Query("mobile") mobile: String): Observable<SmsResult>
}
