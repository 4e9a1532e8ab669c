/*
 * Hands a pair of flags unchanged to the services repository, which records that service data
 * changed.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kotlin.Pair
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class SetServiceDataChangedUseCase(
    private val repo: UserServicesRepository
) {
    fun execute(params: Pair<Boolean, Boolean>) {
        repo.setServiceDataChanged(params)
    }
}
