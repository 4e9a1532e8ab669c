/*
 * Draws the version-check screen entirely from a CheckVersionUiState and keeps no state of its
 * own. Button taps go back to the caller as CheckVersionAction values through onAction. The
 * isForce flag makes three choices together: whether the outer Box fills the screen, which
 * background shape is used, and which icon ResultState shows. The secondary button is built only
 * when its text is non-null.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import kz.zalvafen.checkversion.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun CheckVersionScreen(
    uiState: CheckVersionUiState,
    onAction: (CheckVersionAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // When not forced, the caller's modifier passes through unchanged, so the Box wraps the
    // Column's height instead of taking the whole screen.
    val fillMaxSizeModifier = if (uiState.isForce) {
        modifier.fillMaxSize()
    } else {
        modifier
    }
    // The colour is the same in both modes; only size and shape differ between forced and soft.
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    // Forced updates fill the screen; soft updates are shown as a sheet with rounded top corners
    val shapeByConfig = if (uiState.isForce) {
        RectangleShape
    } else {
        RoundedCornerShape(
            topStart = LocalAppThemeV3.spacing.brandSpace300,
            topEnd = LocalAppThemeV3.spacing.brandSpace300
        )
    }

    // Center alignment has a visible effect only when the Box fills the screen; in soft mode the
    // Box is as tall as its content.
    Box(
        modifier = fillMaxSizeModifier
            .background(
                color = backgroundColor,
                shape = shapeByConfig
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("CheckVersionScreenColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The forced and soft states use separate drawables, so both resources must exist.
            ResultState(
                painter = painterResource(
                    id = if (uiState.isForce) R.drawable.ic_force_update else R.drawable.ic_soft_update
                ),
                title = uiState.title,
                description = uiState.description,
                modifier = Modifier.testTagAsId("CheckVersionScreenResultState")
            )

            // The primary button is always present and sends OnPrimaryButtonClicked on each tap.
            GroupButton(
                primaryButton = GroupButtonItem(
                    text = uiState.primaryButtonText,
                    onClick = {
                        onAction(CheckVersionAction.OnPrimaryButtonClicked)
                    }
                ),
                secondaryButton = uiState.secondaryButtonText?.let {
                    // Reached only for non-null secondaryButtonText; when it is null, let returns
                    // null and GroupButton gets no secondary button.
                    GroupButtonItem(
                        text = it,
                        onClick = {
                            onAction(CheckVersionAction.OnSecondaryButtonClicked)
                        }
                    )
                },
                modifier = Modifier.testTagAsId("CheckVersionScreenGroupButton")
            )
        }
    }
}

@Composable
private fun CheckVersionScreenPreview() {
    // isForce is left at its default of false, so this shows the soft variant: rounded sheet,
    // soft-update icon and both buttons.
    val state = CheckVersionUiState(
        title = "Обновим приложение?",
        description = "Новая версия лучше работает, а ещё появились новые функции и дизайн",
        primaryButtonText = "Как-нибудь потом",
        secondaryButtonText = "Обновить сейчас"
    )

    CheckVersionScreen(
        uiState = state,
        onAction = {}
    )
}
