/*
 * Screen state for the popup bottom sheet: text, banner, link, action type, optional service id
 * and an isLoading flag that defaults to false.
 */
package kz.talrevia.popup.impl.feature.root.presentation

import kz.talrevia.popup.api.feature.root.domain.models.PopupAction

data class PopupBottomSheetUiState(
    val isLoading: Boolean = false,
    val code: String,
    val title: String,
    val description: String,
    val banner: String,
    val url: String,
    val type: PopupAction.Type,
    val buttonText: String,
    val serviceId: Long?,
)
