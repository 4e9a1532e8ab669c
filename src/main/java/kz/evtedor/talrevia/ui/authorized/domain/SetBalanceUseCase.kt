/*
 * Writes the given string to the balance field of AuthorizedUserDataHolder, replacing any earlier
 * value.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class SetBalanceUseCase(
    private val dataHolder: AuthorizedUserDataHolder,
) {

    fun execute(phoneNumber: String) {
        dataHolder.balance = phoneNumber
    }

}
