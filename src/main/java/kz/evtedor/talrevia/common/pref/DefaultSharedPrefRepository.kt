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
}
