/*
 * Asks the user-services repository whether service data changed and returns its pair of flags
 * unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class IsServiceDataChangedUseCase(private val repo: UserServicesRepository) {

    fun execute(): Pair<Boolean, Boolean> {
        return repo.isServiceDataChanged()
    }
}
