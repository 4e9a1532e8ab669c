/*
 * Exposes whether the soft keyboard is visible as Compose state, rechecked on each global layout
 * pass of the hosting view.
 */
package kz.zalvafen.core.ui.compose.state

import android.view.ViewTreeObserver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberImeState(): State<Boolean> {
    val view = LocalView.current

    // The state stays false until a layout pass after attachment reports insets.
    return produceState(initialValue = false) {
        val viewTree = view.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rootInsets = ViewCompat.getRootWindowInsets(view)
            // Missing root insets count as a hidden keyboard.
            value = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }

        viewTree.addOnGlobalLayoutListener(listener)

        // The listener is removed from the same observer it was added to when the state leaves
        // composition.
        awaitDispose {
            viewTree.removeOnGlobalLayoutListener(listener)
        }
    }
}
