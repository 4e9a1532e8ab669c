package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import androidx.compose.runtime.Composable
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Passport screen content wrapped in each brand theme, with a no-op action handler.
internal object PassportScreenComposableSingletons {
    val tele2PassportContent: @Composable () -> Unit = {
        Tele2AppTheme {
            // Read when this lambda runs, not when the object initialises, so referring to a
            // property declared below is fine.
            defaultPassportContent()
        }
    }

    /**
     * Uses the PassportUiState defaults; only the Talrevia variant overrides the image.
     */
    val defaultPassportContent: @Composable () -> Unit = {
        PassportScreen(uiState = PassportUiState(), onAction = {})
    }

    val talreviaThemedPassportContent: @Composable () -> Unit = {
        TalreviaAppTheme {
            talreviaPassportContent()
        }
    }

    val talreviaPassportContent: @Composable () -> Unit = {
        PassportScreen(
            uiState = PassportUiState(
                icon = R.drawable.ic_scan_passport_talrevia
            ),
            onAction = {}
        )
    }
}
