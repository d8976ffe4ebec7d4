package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import wp.sp.problemcatcher.entity.SmsResult

/**
 * All three arguments are sent as form fields in the POST body, so the passwords stay out of the URL.
 */
interface ResetPwd {
    //重置密码
    @FormUrlEncoded
    @POST(RESETPWD)
    fun resetpwd(@Field("mobile") mobile: String?, @Field("pwd") pwd: String, @Field("confirmPwd") confirmPwd: String): Observable<SmsResult>
}
