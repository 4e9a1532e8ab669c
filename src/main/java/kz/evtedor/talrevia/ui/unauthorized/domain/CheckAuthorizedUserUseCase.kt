/*
 * Answers, without suspending, whether the repository reports the user as authorized.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class CheckAuthorizedUserUseCase (private val repos: AuthRepository) {
    fun execute():Boolean = repos.isUserAuthorized()
}
