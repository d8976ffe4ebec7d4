/*
 * Builds Retrofit service proxies that share one base URL, the RxJava2 call adapter, Gson
 * conversion and one OkHttp setup with 30-second connect and read timeouts. Both builders are made
 * once, when the object is first used. Each createApi call then builds a fresh OkHttpClient and
 * Retrofit from them. Every request passes TokenRequestInterceptor first, then the inline
 * interceptor that adds the fixed headers.
 */
package wp.sp.problemcatcher.api

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import wp.sp.problemcatcher.api.interceptor.TokenRequestInterceptor
import wp.sp.problemcatcher.app.SessionApp
import wp.sp.problemcatcher.util.AppUtil
import wp.sp.problemcatcher.util.LogUtils
import wp.sp.problemcatcher.util.SpUtils

object ApiClient {

    private const val TIME_OUT: Long = 30

    private val mRetrofitBuilder: Retrofit.Builder

    private val mOkHttpClientBuilder: OkHttpClient.Builder

    init {
        mRetrofitBuilder = Retrofit.Builder()
        mRetrofitBuilder
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        mOkHttpClientBuilder = OkHttpClient.Builder()
        mOkHttpClientBuilder.apply {
            connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            readTimeout(TIME_OUT, TimeUnit.SECONDS)
            addInterceptor(TokenRequestInterceptor())
            // This runs after TokenRequestInterceptor, because OkHttp application interceptors run
            // in the order they are added. It logs the stored company id and role type on every
            // request.
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()

                    LogUtils.d("entId:   ${SpUtils.getCompanyId()}")
                    LogUtils.d("roleType:   ${SpUtils.getRoleType()}")

                    // addHeader appends rather than replaces. The method and body are copied so
                    // the rebuilt request keeps the caller's verb and payload.
                    val headerRequest = request.newBuilder()
                        .addHeader("token", SpUtils.getToken())
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("terminalChannel", "2")
                        .addHeader(
                            "appVersion",
                            AppUtil.getInstance().getVersion(SessionApp.instance)
                        )
                        .addHeader("productType", "4")
                        .method(request.method, request.body)
                        .build()
                    return chain.proceed(headerRequest)
                }
            })
        }
    }

    fun <T> createApi(clazz: Class<T>): T {
        return mRetrofitBuilder.client(mOkHttpClientBuilder.build()).build()
            .create(clazz)
    }


    fun <T> createApi(baseUrl: String, clazz: Class<T>): T {
        // This changes the shared builder, so the new base URL stays in effect for every later
        // createApi call, including the one-argument form.
        mRetrofitBuilder.baseUrl(baseUrl)
        return createApi(clazz)
    }
}
