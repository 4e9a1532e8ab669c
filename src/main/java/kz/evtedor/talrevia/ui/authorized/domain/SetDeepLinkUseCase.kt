/*
 * Stores the given link in Preference's deepLink, replacing the previous value.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class SetDeepLinkUseCase(
    private val preferenceImpl: Preference
) {

    fun execute(link: String) {
        preferenceImpl.deepLink = link
    }
}
