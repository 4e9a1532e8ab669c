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

    fun clearFirstLaunched() = preferenceImpl.clearFirstLaunched()

    /**
     * The signed-in number; empty when none is stored.
     */
    val phoneNumber: String
        @JvmName("phoneNumberValue")
        get() = preferenceImpl.getMsisdnNumber().orEmpty()

    fun getPhoneNumber(): String = phoneNumber

    fun setPhoneNumber(phoneNumber: String) {
        preferenceImpl.setMsisdnNumber(phoneNumber)
    }

    /**
     * An empty name means the main account is selected.
     */
    fun setSelectedChildAccountName(name: String) {
        preferenceImpl.setSelectedChildAccountName(name)
    }
}
