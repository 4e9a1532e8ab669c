/*
 * Stores the given tariff id in Preference's currentTariffID, overwriting the previous value.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class SetCurrentTariffIdUseCase(
    private val preferenceImpl: Preference
) {

    fun execute(currentTariffId: String) {
        preferenceImpl.currentTariffID = currentTariffId
    }
}
