package kz.evtedor.talrevia.common.pref

import kz.talrevia.core.common.SharedPrefRepository

/**
 * Adapts the app-module Preference to the core SharedPrefRepository contract, so core code can
 * reset the first-launch flag without depending on this module.
 */
internal class DefaultSharedPrefRepository(
    private val preference: Preference,
) : SharedPrefRepository {

    /**
     * After this call, isFirstLaunched reports true again because the stored key is gone.
     */
    override fun clearFirstLaunched() {
        preference.clearFirstLaunched()
    }

    override fun getDeviceId(): String = preference.getDeviceId()

    override fun getAccessToken(): String? = preference.getAccessToken()

    override fun setAccessToken(value: String?) = preference.setAccessToken(value)

    override fun getRefreshToken(): String? = preference.getRefreshToken()

    override fun setRefreshToken(value: String?) = preference.setRefreshToken(value)

    override fun getSession(): String? = preference.getSession()

    override fun setSession(value: String?) = preference.setSession(value)

    override fun getSubscriberId(): String? = preference.getSubscriberId()

    override fun setSubscriberId(value: String?) = preference.setSubscriberId(value)

    override fun getMsisdnNumber(): String? = preference.getMsisdnNumber()

    override fun setMsisdnNumber(value: String?) = preference.setMsisdnNumber(value)
}
