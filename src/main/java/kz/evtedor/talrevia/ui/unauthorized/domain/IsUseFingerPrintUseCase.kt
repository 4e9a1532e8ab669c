/*
 * Returns, without suspending, the repository's flag for fingerprint use.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class IsUseFingerPrintUseCase  (private val repos: AuthRepository) {
    fun execute():Boolean = repos.isUseFingerPrint()
}
