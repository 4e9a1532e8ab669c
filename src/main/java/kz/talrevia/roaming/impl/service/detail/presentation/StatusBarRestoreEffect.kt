package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * [StatusBarRestoreEffect] restores the default status bar color when the effect is disposed.
 *
 * [systemUiController] is the [SystemUiController] that sets the status bar color.
 *
 * [defaultStatusBarColor] is the status bar color to restore.
 */
class StatusBarRestoreEffect(
    private val systemUiController: SystemUiController,
    private val defaultStatusBarColor: Color,
) : DisposableEffectResult {
    /**
     * Runs when the owning DisposableEffect leaves composition or its keys change, so a color set
     * by the screen does not remain afterwards.
     */
    override fun dispose() = systemUiController.setStatusBarColor(defaultStatusBarColor)
}
