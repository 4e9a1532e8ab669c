/*
 * Passes a session value, possibly null, straight to the auth repository's makeSession.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class SetSessionUseCase(
    private val repos: AuthRepository
) {
    fun execute(session: String?) {
        repos.makeSession(session)
    }
}
