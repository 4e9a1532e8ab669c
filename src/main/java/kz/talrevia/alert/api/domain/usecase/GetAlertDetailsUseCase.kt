/*
 * Suspending lookup of the alert for a page code, which may return null.
 */
package kz.talrevia.alert.api.domain.usecase

import kz.talrevia.alert.api.domain.model.Alert

interface GetAlertDetailsUseCase {

    suspend operator fun invoke(pageCode: String): Alert?
}
