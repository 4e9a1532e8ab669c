/*
 * Returns the deep link held in the given Preference.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class GetDeepLinkUseCase(private val preferenceImpl: Preference) {
    fun execute() = preferenceImpl.deepLink
}
