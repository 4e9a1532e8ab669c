package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen in the Tele2 brand, with a background.
 */
@Preview(name = "Tele2", showBackground = true)
annotation class PreviewT2
