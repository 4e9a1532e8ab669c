package kz.zalvafen.calllogs.impl.presentation.screen.menu

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen in the Tele2 brand, with a background.
 */
@Preview(name = "Tele2", showBackground = true)
annotation class PreviewTele2
