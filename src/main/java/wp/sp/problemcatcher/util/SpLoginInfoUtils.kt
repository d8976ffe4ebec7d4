/*
 * Stores the login user name and password in the private preferences file housekeeper_sp, which is
 * opened once, when the object is first used. Getters return an empty string for a missing value.
 * Each setter writes through one shared editor and applies at once, and passing null removes that
 * key.
 */
package wp.sp.problemcatcher.util

import android.content.Context
import android.content.SharedPreferences
import wp.sp.problemcatcher.app.SessionApp

object SpLoginInfoUtils {

    /**
     * sharePrefence 文件名
     */
    const val PREFERENCE_NAME = "housekeeper_sp"

    /**
     * userName
     * USERNAME
     */
    const val USERNAME = "UserName"

    /**
     * password
     */
    const val PASSWORD = "password"

    /**
     * getSharedPreferences
     */
    private val mSharedPreferences: SharedPreferences =
        SessionApp.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * edit()
     */
    private val editor: SharedPreferences.Editor = mSharedPreferences.edit()

    /**
     * user_name
     */
    val userName: String
        get() = mSharedPreferences.getString(USERNAME, "") ?: ""

    fun setUerName(userName: String?) {
        editor.putString(USERNAME, userName)
        editor.apply()
    }


    /**
     * password
     */
    val pwd: String
        get() = mSharedPreferences.getString(PASSWORD, "") ?: ""

    fun setPwd(pwd: String?) {
        editor.putString(PASSWORD, pwd)
        editor.apply()
    }

    /**
     * Clears every key in housekeeper_sp, not only the two handled here, so both getters then
     * return an empty string.
     */
    fun clearSp() {
        editor.clear().apply()
    }


}
