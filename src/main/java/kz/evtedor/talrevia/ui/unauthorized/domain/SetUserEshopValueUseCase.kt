/*
 * Forwards a boolean flag unchanged to the auth repository's setUserEshopValue method.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class SetUserEshopValueUseCase(private val repos: AuthRepository) {
    fun execute(param: Boolean) {
        repos.setUserEshopValue(param)
    }
}
