package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.SmsResult

/**
 * All three arguments are sent as URL query parameters, not in the POST body.
 */
interface ResetPwd {
    //重置密码
    @POST(RESETPWD)
    fun resetpwd(@Query("mobile") mobile: String?, @Query("pwd") pwd: String, @Query("confirmPwd") confirmPwd: String): Observable<SmsResult>
}
