/*
 * Keeps session and profile values in the private preferences file sx_sp, which is opened once,
 * when the object is first used. Each getter reads one key with a fallback. Each setter writes
 * through the single shared editor and calls apply, so getters see the new value at once while the
 * disk write happens in the background. String getters turn a missing value into an empty string,
 * the two Long getters fall back to 0, and the first-time flags fall back to true. Because this is
 * a separate file from housekeeper_sp, its UserName and password keys hold their own values.
 */
package wp.sp.problemcatcher.util

import android.content.Context
import android.content.SharedPreferences
import wp.sp.problemcatcher.app.SessionApp

/**
 * Values are found only by the exact key strings in the constants below, so changing a constant's
 * text would leave values already stored under the old key unreadable.
 */
object SpUtils {

    /**
     * sharePrefence 文件名
     */
    const val PREFERENCE_NAME = "sx_sp"

    /**
     * token
     */
    const val TOKEN = "token"

    /**
     * userId
     */
    const val USERID = "UserId"

    /**
     * serviceId
     */
    const val SERVICE_ID = "service_id"

    /**
     * province
     */
    const val PROVINCE = "province"

    /**
     * city
     */
    const val CITY = "city"

    /**
     * area
     */
    const val AREA = "area"

    /**
     * userName
     * USERNAME
     */
    const val USERNAME = "UserName"

    /**
     * mobile
     */
    const val MOBILE = "mobile"

    /**
     * roleType
     */
    const val ROLETYPE = "roleType"

    /**
     * password
     */
    const val PASSWORD = "password"

    /**
     * user_info
     */
    const val USER_INFO = "user_info"

    /**
     * userNo
     */
    const val USERNO = "userNo"

    /**
     * header
     */
    const val HEADER_ICON = "header"

    /**
     * work_status
     */
    const val WORK_STATUS = "work_status"

    /**
     * isFirstUse
     */
    const val ISFIRSTUSE = "isFirstUse"

    /**
     * is_fist_cloud
     */
    const val IS_FIST_CLOUD = "is_fist_cloud"

    /**
     * is_fist_eamil
     */
    const val IS_FIST_EAMIL = "is_fist_eamil"

    /**
     * is_fist_mobile
     */
    const val IS_FIST_MOBILE = "is_fist_mobile"


    /**
     * CompanyId
     */
    const val COMPANYID = "CompanyId"

    /**
     * CompanyName
     */
    const val COMPANYNAME = "CompanyName"

    /**
     * getSharedPreferences
     */
    private val mSharedPreferences: SharedPreferences = SessionApp.getInstance()
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * edit()
     */
    private val editor: SharedPreferences.Editor = mSharedPreferences.edit()


    /**
     * token
     */
    fun getToken(): String {
        // Returns an empty string both when no token was ever saved and after clearSp, so callers
        // cannot tell the two cases apart.
        return mSharedPreferences.getString(TOKEN, "") ?: ""
    }

    fun setToken(token: String?) {
        // A null token makes putString remove the key, so the next getToken returns an empty
        // string.
        editor.putString(TOKEN, token)
        editor.apply()
    }

    /**
     * userId
     */
    fun getUserId(): String {
        return mSharedPreferences.getString(USERID, "") ?: ""
    }

    fun setUserId(userId: String?) {
        editor.putString(USERID, userId)
        editor.apply()
    }

    /**
     * serviceId
     */
    fun getServiceId(): Long? {
        // Returns 0 when no service id was stored; the value is never null, because getLong
        // returns a primitive.
        return mSharedPreferences.getLong(SERVICE_ID, 0L)
    }

    fun setServiceId(serviceId: Long?) {
        // A null serviceId throws NullPointerException at the non-null assertion, before anything
        // is written.
        editor.putLong(SERVICE_ID, serviceId!!)
        editor.apply()
    }

    /**
     * 省
     */
    fun getProvince(): String {
        // Province, city and area are independent keys, so setting one leaves the other two
        // unchanged.
        return mSharedPreferences.getString(PROVINCE, "") ?: ""
    }

    fun setProvince(province: String?) {
        editor.putString(PROVINCE, province)
        editor.apply()
    }

    /**
     * 城市
     */
    fun getCity(): String {
        return mSharedPreferences.getString(CITY, "") ?: ""
    }

    fun setCity(city: String?) {
        editor.putString(CITY, city)
        editor.apply()
    }

    /**
     * 区县
     */
    fun getArea(): String {
        return mSharedPreferences.getString(AREA, "") ?: ""
    }

    fun setArea(area: String?) {
        editor.putString(AREA, area)
        editor.apply()
    }


    /**
     * user_name
     */
    fun getUserName(): String {
        return mSharedPreferences.getString(USERNAME, "") ?: ""
    }

    /**
     * As with the other String setters here, null removes the key instead of storing a value.
     */
    fun setUerName(userName: String?) {
        editor.putString(USERNAME, userName)
        editor.apply()
    }

    /**
     * mobile
     */
    fun getMobile(): String {
        return mSharedPreferences.getString(MOBILE, "") ?: ""
    }

    fun setMobile(mobile: String?) {
        editor.putString(MOBILE, mobile)
        editor.apply()
    }

    /**
     * 角色
     */
    fun getRoleType(): String {
        return mSharedPreferences.getString(ROLETYPE, "") ?: ""
    }

    fun setRoleType(roleType: String?) {
        editor.putString(ROLETYPE, roleType)
        editor.apply()
    }


    /**
     * password
     */
    fun getPwd(): String {
        return mSharedPreferences.getString(PASSWORD, "") ?: ""
    }

    fun setPwd(pwd: String?) {
        editor.putString(PASSWORD, pwd)
        editor.apply()
    }


    /**
     * header icon
     */
    fun getHeaderIcon(): String {
        return mSharedPreferences.getString(HEADER_ICON, "") ?: ""
    }

    fun setHeaderIcon(header: String?) {
        editor.putString(HEADER_ICON, header)
        editor.apply()
    }

    /**
     * work status
     */
    fun getWorkStatus(): String {
        return mSharedPreferences.getString(WORK_STATUS, "") ?: ""
    }

    fun setWorkStatus(work_status: String?) {
        editor.putString(WORK_STATUS, work_status)
        editor.apply()
    }

    /**
     * 是否第一次使用
     */
    fun getIsFirstUse(): Boolean {
        // Defaults to true, so a fresh install or a cleared file reads as first use until
        // setIsFirstUse(false) is called.
        return mSharedPreferences.getBoolean(ISFIRSTUSE, true)
    }

    fun setIsFirstUse(firstUse: Boolean) {
        editor.putBoolean(ISFIRSTUSE, firstUse)
        editor.apply()
    }

    /**
     * is_fist_cloud
     */
    fun getIsFirstCloud(): Boolean {
        // Follows the same default-true rule under its own key, which is matched exactly as
        // spelled in the constant.
        return mSharedPreferences.getBoolean(IS_FIST_CLOUD, true)
    }

    fun setIsFirstCloud(firstUse: Boolean) {
        editor.putBoolean(IS_FIST_CLOUD, firstUse)
        editor.apply()
    }

    /**
     * is_fist_eamil
     */
    fun getIsFirstEmail(): Boolean {
        return mSharedPreferences.getBoolean(IS_FIST_EAMIL, true)
    }

    fun setIsFirstEmail(firstUse: Boolean) {
        editor.putBoolean(IS_FIST_EAMIL, firstUse)
        editor.apply()
    }

    /**
     * is_fist_mobile
     */
    fun getIsFirstMobile(): Boolean {
        return mSharedPreferences.getBoolean(IS_FIST_MOBILE, true)
    }

    fun setIsFirstMobile(firstUse: Boolean) {
        editor.putBoolean(IS_FIST_MOBILE, firstUse)
        editor.apply()
    }


    /**
     * companyId
     */
    fun getCompanyId(): Long {
        return mSharedPreferences.getLong(COMPANYID, 0)
    }

    /**
     * Takes a non-null Long, so unlike setServiceId it cannot fail on null input.
     */
    fun setCompanyId(companyId: Long) {
        editor.putLong(COMPANYID, companyId)
        editor.apply()
    }

    /**
     * companyName
     */
    fun getCompanyName(): String {
        return mSharedPreferences.getString(COMPANYNAME, "") ?: ""
    }

    /**
     * Takes a non-null String, so unlike most setters here it never removes the key.
     */
    fun setCompanyName(companyName: String) {
        editor.putString(COMPANYNAME, companyName)
        editor.apply()
    }

    /**
     * userNo
     */
    fun getUserNo(): String {
        return mSharedPreferences.getString(USERNO, "") ?: ""
    }

    fun setUserNo(userNo: String?) {
        editor.putString(USERNO, userNo)
        editor.apply()
    }


    /**
     * Empties all of sx_sp, including the first-time flags, so afterwards every getIsFirst call
     * returns true, every String getter returns an empty string and both Long getters return 0.
     */
    fun clearSp() {
        editor.clear().apply()
    }


}
