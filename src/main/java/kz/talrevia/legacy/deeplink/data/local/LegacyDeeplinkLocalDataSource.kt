/*
 * Stores one deeplink value and two sub values under separate keys in a private SharedPreferences
 * file, so they outlive the process. Every setter and clear goes through one shared editor and
 * ends with apply(), which updates memory at once and writes to disk in the background. Each key
 * is read and cleared on its own.
 */
package kz.talrevia.legacy.deeplink.data.local

import android.content.Context
import android.content.SharedPreferences
import kz.zalvafen.core.domain.util.ext.empty

private const val DEEPLINK_PREFERENCES = "DeeplinkPreferences"
private const val DEEPLINK_VALUE_KEY = "DEEPLINK_VALUE_KEY"
private const val DEEPLINK_SUB_1_KEY = "DEEPLINK_SUB_1_KEY"
private const val DEEPLINK_SUB_2_KEY = "DEEPLINK_SUB_2_KEY"

@Deprecated("Use DeeplinkNavigator instead")
class LegacyDeeplinkLocalDataSource(val context: Context) {

    private val deeplinkPreferences: SharedPreferences =
        context.getSharedPreferences(DEEPLINK_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Created once and reused by every setter and clear. Each call applies only its own single
     * change.
     */
    private val preferencesEditor: SharedPreferences.Editor = deeplinkPreferences.edit()

    /**
     * Never returns null. A missing key falls back to the default, and orEmpty covers a null
     * result.
     */
    fun getDeeplinkValue() = deeplinkPreferences.getString(DEEPLINK_VALUE_KEY, String.empty).orEmpty()

    fun setDeeplinkValue(newDeeplinkValue: String) {
        preferencesEditor.putString(DEEPLINK_VALUE_KEY, newDeeplinkValue).apply()
    }

    fun clearDeeplinkValue() {
        preferencesEditor.remove(DEEPLINK_VALUE_KEY).apply()
    }

    fun getDeeplinkSub1() = deeplinkPreferences.getString(DEEPLINK_SUB_1_KEY, String.empty).orEmpty()

    fun setDeeplinkSub1(newSub1: String) {
        preferencesEditor.putString(DEEPLINK_SUB_1_KEY, newSub1).apply()
    }

    fun getDeeplinkSub2() = deeplinkPreferences.getString(DEEPLINK_SUB_2_KEY, String.empty).orEmpty()

    fun setDeeplinkSub2(newSub2: String) {
        preferencesEditor.putString(DEEPLINK_SUB_2_KEY, newSub2).apply()
    }

    fun clearDeeplinkSub1() {
        preferencesEditor.remove(DEEPLINK_SUB_1_KEY).apply()
    }

    fun clearDeeplinkSub2() {
        preferencesEditor.remove(DEEPLINK_SUB_2_KEY).apply()
    }
}
