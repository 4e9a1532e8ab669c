/*
 * Draws the OTP screen's toolbar, a ToolbarWidget titled from the auth_otp_title string resource
 * and carrying a test tag.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.auth.impl.R
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Elevation 0.dp keeps the toolbar flat against the content below it.
 */
internal val authOtpToolbar: @Composable () -> Unit = {
    ToolbarWidget(
        stringResource(R.string.auth_otp_title),
        Modifier.testTagAsId("authOtpScreenToolbar"),
        elevation = 0.dp
    )
}
