/*
 * Holds everything the error screen displays as resource references, with defaults chosen so that
 * ErrorUiState() alone yields a complete error page.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.phone.registration.impl.R

/**
 * lceState defaults to Content, so LCEStateWidget receives the content state unless a caller
 * overrides it.
 */
data class ErrorUiState(
    val icon: ResourceImage = ResourceImage.Res(R.drawable.ic_phone_register_error),
    val title: ResourceText = ResourceText.Res(R.string.phone_register_error_title_1),
    val description: ResourceText = ResourceText.Res(R.string.phone_register_error_description_tele2),
    val buttonText: ResourceText =
    ResourceText.Res(R.string.phone_register_error_button_text_1),
    val lceState: LCEState = LCEState.Content
)
