/*
 * Returns the current tariff id read straight from the preference store.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class GetCurrentTariffIdUseCase(private val preferenceImpl: Preference) {

    fun execute(): String{
        return preferenceImpl.currentTariffID
    }

}
