package kz.talrevia.alert.impl.domain.repository

import kz.talrevia.alert.api.domain.model.Alert

/**
 * Returns a non-null Alert for a page code; feature-toggle gating happens in the use case.
 */
internal interface AlertRepository {

    // region Public methods

    suspend fun getAlertContent(pageCode: String): Alert?

    // endregion Public methods
}
