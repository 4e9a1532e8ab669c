/*
 * Forwards the Face ID on/off choice unchanged to the auth repository.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class UseFaceIdUseCase(private val repos: AuthRepository) {
    fun execute(use: Boolean){
        repos.setUseFaceId(use)
    }
}
