/*
 * Pairs a State with optional RecipientResourcesInfo and a visibility flag that defaults to false.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo

data class RecipientResourcesUiModel(
    val state: State,
    val recipientResourcesInfo: RecipientResourcesInfo? = null,
    val isVisible: Boolean = false
)
