package wp.sp.problemcatcher.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

import wp.sp.problemcatcher.app.SessionApp
import wp.sp.problemcatcher.base.Config
import wp.sp.problemcatcher.project.login.LoginActivity
import wp.sp.problemcatcher.util.SpUtils

/**
 * Passes the request on. A reply whose code is Config.TokenCode says the token is no longer valid:
 * the stored session is cleared and the login screen comes back.
 */
class TokenRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Replies that are not JSON objects (such as images) carry no code.
        val code = try {
            JSONObject(response.peekBody(Long.MAX_VALUE).string()).optString("code")
        } catch (e: Exception) {
            null
        }
        if (code == Config.TokenCode.toString()) {
            SpUtils.clearSp()
            LoginActivity.start(SessionApp.instance)
        }
        return response
    }
}
