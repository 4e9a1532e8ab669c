/*
 * Builds a screen from the core toolbar and the LCE state widget, with the widget in the error
 * state that the default error mapper gives a socket timeout, and renders it under the app theme
 * in Robolectric. The test then checks that the toolbar title and the error's title are displayed,
 * and clicks the error's default button. That click must reach the widget's callback, carrying the
 * status button whose action is TIMEOUT.
 */
package kz.zalvafen.core

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.SocketTimeoutException
import kz.evtedor.talrevia.testing.ComposeScreenRule
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application set here replaces the manifest's application class for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreScreenTest {

    @get:Rule
    val screen = ComposeScreenRule()

    @Test
    fun `a screen of core widgets shows the error state that a timeout maps to, and its button answers`() {
        // The error comes from the real mapper, so this test follows whatever that mapper gives a
        // timeout.
        val error = DefaultBaseErrorMapper().map(SocketTimeoutException())
        // Only the button callback sets this, so it stays null, and the final assertion fails, if
        // the click never reaches it.
        var pressed: LCEState.Status.Button? = null
        screen.compose.setContent {
            AppTheme {
                Column {
                    ToolbarWidget(title = "Balance")
                    LCEStateWidget(state = LCEState.Error(error), onButtonClick = { pressed = it }) {}
                }
            }
        }
        val activity = screen.compose.activity
        screen.compose.onNodeWithText("Balance").assertIsDisplayed()
        // Both texts are read from the activity's resources, so the checks follow the strings'
        // current wording.
        screen.compose.onNodeWithText(activity.getString(R.string.result_error_3_title)).assertIsDisplayed()
        screen.compose.onNodeWithText(activity.getString(R.string.result_error_default_button)).performClick()
        assertEquals("TIMEOUT", pressed?.action)
    }
}
