package kz.evtedor.talrevia.common.pref

import android.content.Context

/**
 * Name of the preferences file on disk; renaming it makes previously stored values unreachable.
 */
private const val GLOBAL_KEY_PREF = "TalreviaAndroidAlabsTeamShrdPref"

private const val KEY_IS_FIRST_LAUNCHED = "KEY_IS_FIRST_LAUNCHED"

@Deprecated("Use other storage outside of the app module")
internal class PreferenceImpl(
    context: Context,
) : Preference {

    private val sharedPreferences = context.getSharedPreferences(
        GLOBAL_KEY_PREF,
        Context.MODE_PRIVATE,
    )
    /**
     * One editor is created per instance and reused by every write; each apply() commits its
     * pending changes.
     */
    private var editor = sharedPreferences.edit()

    override fun setNotFistLaunched() {
        // apply() writes to disk asynchronously, but the in-memory value is visible to the next
        // read at once.
        editor.putBoolean(KEY_IS_FIRST_LAUNCHED, false).apply()
    }

    override fun isFirstLaunched(): Boolean {
        // A missing key defaults to true, so a fresh install or a cleared flag both count as a
        // first launch.
        return sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCHED, true)
    }

    override fun clearFirstLaunched() {
        editor.remove(KEY_IS_FIRST_LAUNCHED).apply()
    }
}
