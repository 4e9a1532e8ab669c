/*
 * Clears the deep link stored in Preference and returns the call's result.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class ClearDeepLinkUseCase(
    private val preference: Preference
) {
    fun execute()  = preference.clearDeepLInk()

}
