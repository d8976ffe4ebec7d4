/*
 * POSTs with no parameters and returns the raw, unparsed response body.
 */
package wp.sp.problemcatcher.api

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.POST

interface Graphics {
    //图形验证码
    @POST(GRAPHICS)
    fun graphics(): Observable<ResponseBody>
}
