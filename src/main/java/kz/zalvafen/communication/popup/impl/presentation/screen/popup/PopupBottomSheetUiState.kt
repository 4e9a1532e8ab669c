/*
 * Holds the content a popup bottom sheet shows; every field defaults to null except textLinkType,
 * which defaults to "UNKNOWN".
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import kz.zalvafen.communication.popup.api.presentation.model.PopupButtonDvo

data class PopupBottomSheetUiState(
    val slug: String? = null,
    val title: String? = null,
    val description: String? = null,
    val banner: String? = null,
    val primaryButton: PopupButtonDvo? = null,
    val secondaryButton: PopupButtonDvo? = null,
    val textLinkPlaceholder: String? = null,
    val textLink: String? = null,
    val textLinkType: String? = "UNKNOWN"
)
