package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a screen in the Talrevia brand, with a background.
 */
@Preview(name = "Talrevia", showBackground = true)
annotation class PreviewTalrevia
