/*
 * Renders a status screen from an LCEState.Status: a vertically centred column holding a
 * ResultState built from the state's optional image, title, optional description and optional
 * tint. When the state carries buttons, it places them below in a padded, evenly spaced column.
 * Each button hands its own Status.Button back through onButtonClick.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * When onButtonClick is null, the buttons still render with their enabled flag, but clicks do
 * nothing.
 */
@Composable
fun StatusStateWidget(
    state: LCEState.Status,
    onButtonClick: ((LCEState.Status.Button) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then the test tag, then the ambient LocalContentModifier.
    Column(
        modifier = modifier.testTagAsId("statusStateWidgetColumn").then(LocalContentModifier.current),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ResultState(
            painter = state.image?.painter(),
            title = state.title.toStringCompose(),
            description = state.description?.toStringCompose(),
            modifier = Modifier.testTagAsId("statusStateWidgetResultState"),
            colorFilter = state.tint?.invoke(),
        )
        // A null list skips the container entirely, while an empty list still emits the padded,
        // empty column.
        state.buttons?.let {
            Column(
                modifier = Modifier
                    .testTagAsId("statusStateWidgetButtonsContainer")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                horizontalAlignment = Alignment.Start
            ) {
                // Buttons keep the list's order, top to bottom.
                it.forEach { button ->
                    MainButton(
                        text = button.text.toStringCompose(),
                        onClick = { onButtonClick?.invoke(button) },
                        enabled = button.enabled,
                        type = when(button.type) {
                            // Any type other than PRIMARY or SECONDARY falls back to the primary
                            // style.
                            Button.Type.PRIMARY -> MainButtonType.Primary
                            Button.Type.SECONDARY -> MainButtonType.Secondary
                            else -> MainButtonType.Primary
                        },
                        modifier = Modifier.testTagAsId("statusStateWidgetButton${button.type}")
                    )
                }
            }
        }
    }
}
