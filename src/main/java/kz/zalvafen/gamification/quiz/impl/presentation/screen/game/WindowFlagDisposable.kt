package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

// Lifts the screenshot block from the window when the effect leaves composition.
class WindowFlagDisposable(
    private val window: Window?,
) : DisposableEffectResult {

    /**
     * A null window leaves nothing to clear. The flag is cleared even if other code also set it.
     */
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
