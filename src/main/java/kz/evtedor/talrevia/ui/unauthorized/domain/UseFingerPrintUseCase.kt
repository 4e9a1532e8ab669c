/*
 * Forwards the fingerprint on/off choice unchanged to the auth repository's setUseFingerPrint.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class UseFingerPrintUseCase(
    private val repos: AuthRepository
) {
    fun execute(param: Boolean) {
        repos.setUseFingerPrint(param)
    }
}
