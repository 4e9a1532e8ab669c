package kz.zalvafen.mobile.number.impl.presentation.screen.face

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen in the Tele2 brand, with a background.
 */
@Preview(name = "Tele2", showBackground = true)
annotation class TeleTwoPreview
