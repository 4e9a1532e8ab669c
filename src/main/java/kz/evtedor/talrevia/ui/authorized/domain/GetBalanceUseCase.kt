/*
 * Reads the stored user balance, giving an empty string in place of null.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class GetBalanceUseCase(private val dataHolder: AuthorizedUserDataHolder) {

    fun execute(): String{
        return dataHolder.balance.orEmpty()
    }

}
