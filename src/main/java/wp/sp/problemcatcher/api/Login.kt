package wp.sp.problemcatcher.api

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query

import wp.sp.problemcatcher.entity.UserResult

/**
 * mobile and pwd travel as URL query parameters of the POST, not in its body.
 */
interface Login {
    //登录
    @POST(LOGIN)
    fun login(@Query("mobile") mobile: String, @Query("pwd") pwd: String): Observable<UserResult>
}
