/*
 * Holds preview lambdas that render PhoneRegistrationWidget with sample data and no-op click
 * handlers, filling the screen and scrolling vertically; each content lambda is passed to a theme
 * lambda, so LocalAppThemeV3 colors come from that theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsPhoneRegistrationWidgetKt {

    /**
     * Paints backgroundBaseDefault, while the Talrevia content uses backgroundBaseConstant.
     */
    val tele2PreviewContent: @Composable () -> Unit = {
        PhoneRegistrationWidget(
            data = getPreviewsData(),
            onButtonClick = {},
            onUrlClick = {},
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
                .verticalScroll(rememberScrollState())
        )
    }

    /**
     * Wraps tele2PreviewContent so its LocalAppThemeV3 reads resolve inside the Tele2 theme.
     */
    val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    val talreviaPreviewContent: @Composable () -> Unit = {
        PhoneRegistrationWidget(
            data = getPreviewsData(),
            onButtonClick = {},
            onUrlClick = {},
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .verticalScroll(rememberScrollState())
        )
    }

    /**
     * Shows that variant inside the Talrevia theme.
     */
    val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
