package kz.evtedor.talrevia.ui.authorized.data.repository

import kz.evtedor.talrevia.common.pref.Preference

class UserDataRepository(
    private val preferenceImpl: Preference
) {

    /**
     * This class offers no way to set the first-launch flag again.
     */
    fun isFirstLaunched() = preferenceImpl.isFirstLaunched()

    fun setNotFirstLaunched() {
        preferenceImpl.setNotFistLaunched()
    }
}
