/*
 * Reads and writes boolean flags by caller-supplied key in plain shared preferences. One editor is
 * created at construction and reused for every write.
 */
package kz.zalvafen.mfs.finance.impl.data.local

import android.content.SharedPreferences

class TooltipLocalDataSource(private val preferences: SharedPreferences) {
    private val editor: SharedPreferences.Editor = preferences.edit()

    fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
