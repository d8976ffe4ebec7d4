package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import wp.sp.problemcatcher.entity.UserResult

/**
 * mobile and pwd travel as form fields in the POST body, so the password stays out of the URL.
 */
interface Login {
    //登录
    @FormUrlEncoded
    @POST(LOGIN)
    fun login(@Field("mobile") mobile: String, @Field("pwd") pwd: String): Observable<UserResult>
}
