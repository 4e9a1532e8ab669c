package kz.zalvafen.calllogs.impl.presentation.screen.menu

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen in the Talrevia brand, with a background.
 */
@Preview(name = "Talrevia", showBackground = true)
annotation class PreviewTalrevia
