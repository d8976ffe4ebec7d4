package wp.sp.problemcatcher.api

/**
 * The server address is a setting: the JVM system property app.base.url, else RELEASE_IP.
 * RELEASE_IP is a const val inlined at compile time, so using it above its declaration is fine.
 */
val BASE_URL: String = System.getProperty("app.base.url", RELEASE_IP)

const val RELEASE_IP: String = "https://app-service.example/"
const val DEGUG_IP: String = "https://www.app-service.example/"

/**
 * Paths relative to BASE_URL.
 */
const val LOGIN: String = "eims-app-web/ntbs/login.do"
const val GRAPHICS: String = "eims-app-web/user/getImgCode.do"
const val SMS_CODE: String = "eims-app-web/ntbs/getSmsCode.do"
const val CHECK_CODE: String = "eims-app-web/ntbs/validSmsCode.do"
const val RESETPWD: String = "eims-app-web/ntbs/resetPwd.do"
const val NEWS_LIST: String = "eims-app-web/ntbs/newsList.htm"
const val ORDER_REL: String = "eims-app-web/ntbs/orderRel.htm"
const val TO_ORDER: String = "eims-app-web/ntbs/toOrder.htm"
