/*
 * Reads the selected child account name straight from Preference, synchronously and without
 * launch.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.common.pref.Preference

class GetSelectedChildAccountNameUseCase (
    private val preferenceImpl: Preference,
) {
    fun execute(): String {
        return preferenceImpl.getSelectedChildAccountName()
    }
}
