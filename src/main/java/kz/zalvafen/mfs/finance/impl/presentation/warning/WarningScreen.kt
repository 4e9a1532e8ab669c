/*
 * Draws a warning panel from a WarningUiState: a surface with rounded top corners, a small
 * centered bar, an error-styled result block showing the title and text, and one main button. The
 * composable keeps no state of its own. The caller supplies uiState and receives
 * WarningAction.OnBtnClicked through onAction when the button is tapped.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun WarningScreen(
    uiState: WarningUiState,
    onAction: (WarningAction) -> Unit
) {
    // Background comes before padding, so the fill and shape cover the padded area. Only the top
    // corners are rounded, leaving the bottom square. The two padding calls add up to paddingL on
    // the left, right and top, and margin3XL at the bottom.
    val modifier = Modifier
        .background(
            shape = RoundedCornerShape(
                topStart = LocalAppTheme.sizing.sizeXS,
                topEnd = LocalAppTheme.sizing.sizeXS
            ),
            color = LocalAppTheme.colors.colorFillLight
        )
        .padding(horizontal = LocalAppTheme.spacing.paddingL)
        .padding(
            top = LocalAppTheme.spacing.paddingL,
            bottom = LocalAppTheme.spacing.margin3XL
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a 5 dp gap above the 36×5 dp bar. The 100 dp corner radius is far more than half
        // the bar's height, so both ends come out fully round.
        Spacer(modifier = Modifier.height(5.dp))
        // The align call overrides the column's Start alignment for this bar only, so the bar sits
        // centered while the other children stay start-aligned.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    shape = RoundedCornerShape(100.dp),
                    color = LocalAppTheme.colors.gray5
                )
                .align(Alignment.CenterHorizontally),
        )

        // The Error type is fixed here whatever the content. Title and description are taken from
        // uiState as they are.
        ResultState(
            type = ResultStateType.Error,
            title = uiState.title,
            description = uiState.text,
            modifier = Modifier.testTagAsId("WarningScreenState")
        )

        // This padding is added inside the column's own horizontal padding, so the button is inset
        // by paddingL twice on each side.
        MainButton(
            text = uiState.btnText,
            onClick = { onAction(WarningAction.OnBtnClicked) },
            modifier = Modifier
                .testTagAsId("WarningScreenBtn")
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
        )
    }
}

/**
 * Sample rendering with placeholder strings inside an app theme. onAction ignores the click.
 */
@Composable
private fun Tele2WarningScreenPreview() {
    Tele2AppTheme {
        WarningScreen(
            uiState = WarningUiState(
                title = "title",
                text = "text",
                btnText = "btnText"
            ),
            onAction = {}
        )
    }
}
