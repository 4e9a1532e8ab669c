package kz.zalvafen.pincode.impl.presentation.screen.biometric

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content of the biometric permission screen in the Talrevia and Tele2 themes.
object `ComposableSingletons$BiometricPermissionScreenKt` {
    /**
     * Renders the screen with an empty callback, so invoking it here has no effect.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        BiometricPermissionScreen({})
    }
    /**
     * Same screen, wrapped in the Talrevia theme.
     */
    internal val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
    internal val tele2PreviewContent: @Composable () -> Unit = {
        BiometricPermissionScreen({})
    }
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }
}
