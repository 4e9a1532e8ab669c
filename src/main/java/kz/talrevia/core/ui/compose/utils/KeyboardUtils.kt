/*
 * Reports whether the soft keyboard is visible as Compose state, rereading the hosting view's root
 * window insets after every global layout pass.
 */
package kz.talrevia.core.ui.compose.utils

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

    return produceState(initialValue = false) {
        val viewTreeObserver = view.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Root insets can be null, for example before the view is attached, and the comparison
            // with true then yields false.
            value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removes the listener when the state leaves composition.
        awaitDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
