package wp.sp.problemcatcher.api

/**
 * RELEASE_IP is a const val inlined at compile time, so using it above its declaration is fine.
 */
val BASE_URL: String = RELEASE_IP

const val RELEASE_IP: String = "https://app-service.example/"
const val DEGUG_IP: String = "https://www.app-service.example/"

/**
 * Absolute URLs: Retrofit ignores the base URL for these, so BASE_URL never applies to them.
 */
const val LOGIN: String = "https://www.app-service.example/eims-app-web/ntbs/login.do"
const val GRAPHICS: String = "https://www.app-service.example/eims-app-web/user/getImgCode.do"
const val SMS_CODE: String = "https://www.app-service.example/eims-app-web/ntbs/getSmsCode.do"
const val CHECK_CODE: String = "https://www.app-service.example/eims-app-web/ntbs/validSmsCode.do"
const val RESETPWD: String = "https://www.app-service.example/eims-app-web/ntbs/resetPwd.do"
const val NEWS_LIST: String = "https://www.app-service.example/eims-app-web/ntbs/newsList.htm"
const val ORDER_REL: String = "https://www.app-service.example/eims-app-web/ntbs/orderRel.htm"
const val TO_ORDER: String = "https://www.app-service.example/eims-app-web/ntbs/toOrder.htm"
