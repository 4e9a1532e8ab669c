/*
 * Returns, without suspending, the boolean from the repository's isUserEshopValue.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class IsUserEshopValueUseCase (private val repos: AuthRepository) {
    fun execute():Boolean = repos.isUserEshopValue()
}
