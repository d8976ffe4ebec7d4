/*
 * Hands out one Retrofit proxy per service interface by delegating to ApiClient.createApi.
 */
package wp.sp.problemcatcher.api

/**
 * 各业务接口实例的获取入口
 */
object ServiceApi {

    private inline fun <reified T> getApi(): T = ApiClient.createApi(T::class.java)

    /**
     * Each call builds a new client and proxy with whatever base URL ApiClient's shared builder
     * holds at that moment, so keeping the returned proxy avoids rebuilding the client.
     */
    fun loginApi(): Login = ApiClient.createApi(Login::class.java)

    fun graphicsApi(): Graphics = ApiClient.createApi(Graphics::class.java)

    fun smsApi(): SmsCode = ApiClient.createApi(SmsCode::class.java)

    fun checkCodeApi(): CheckCode = ApiClient.createApi(CheckCode::class.java)

    fun resetPwdApi(): ResetPwd = ApiClient.createApi(ResetPwd::class.java)

    fun NewsListApi(): NewsList = ApiClient.createApi(NewsList::class.java)

    fun OrderRelApi(): OrderRel = ApiClient.createApi(OrderRel::class.java)

    fun ToOrderApi(): ToOrder = ApiClient.createApi(ToOrder::class.java)
}
