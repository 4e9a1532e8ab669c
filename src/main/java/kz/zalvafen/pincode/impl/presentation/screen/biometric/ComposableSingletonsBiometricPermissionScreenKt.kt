package kz.zalvafen.pincode.impl.presentation.screen.biometric

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content of the biometric permission screen in the Talrevia and Tele2 themes.
object `ComposableSingletons$BiometricPermissionScreenKt` {
    /**
     * Renders the screen with an empty callback, so invoking it here has no effect.
     */
    internal val `lambda$-793416787`: @Composable () -> Unit = {
        BiometricPermissionScreen({})
    }
    /**
     * Same screen, wrapped in the Talrevia theme.
     */
    internal val `lambda$2034051770`: @Composable () -> Unit = {
        TalreviaAppTheme(`lambda$-793416787`)
    }
    internal val `lambda$874268773`: @Composable () -> Unit = {
        BiometricPermissionScreen({})
    }
    internal val `lambda$1511843370`: @Composable () -> Unit = {
        Tele2AppTheme(`lambda$874268773`)
    }
}
