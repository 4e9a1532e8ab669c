package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Returned from a DisposableEffect; holds the color to reapply once that effect is disposed.
 */
private class InternetSecureStatusBarDisposable(
    private val systemUiController: SystemUiController,
    private val defaultStatusBarColor: Color,
) : DisposableEffectResult {

    // Restores the default status bar color when the effect leaves composition
    override fun dispose() {
        systemUiController.setStatusBarColor(color = defaultStatusBarColor)
    }
}
