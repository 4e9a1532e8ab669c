package kz.evtedor.talrevia.common.pref

/**
 * Records whether the app has been launched before; "first launched" is the state when nothing has
 * been stored yet.
 */
@Deprecated("Use other storage outside of the app module")
interface Preference {

    fun setNotFistLaunched()

    fun isFirstLaunched(): Boolean

    /**
     * Removes the stored flag rather than writing true, which restores the first-launch default.
     */
    fun clearFirstLaunched()
}
