/*
 * Renders a confirmation panel purely from ConfirmUiState and sends every user choice to the
 * onAction callback instead of handling it. The column stacks a small bar, the title, an optional
 * subtitle and a two-button group. A lifecycle observer also sends OnCancelBtnClick on destroy, so
 * the caller receives a cancel even if no button was pressed.
 */
package kz.zalvafen.mfs.finance.impl.presentation.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.util.DisposableEffectWithLifecycle
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ConfirmScreen(
    uiState: ConfirmUiState,
    onAction: (ConfirmAction) -> Unit,
) {
    // Leaving the screen without a choice counts as a cancel
    DisposableEffectWithLifecycle {
        // Only ON_DESTROY produces an action; every other lifecycle event is ignored.
        when (it) {
            Lifecycle.Event.ON_DESTROY -> onAction(ConfirmAction.OnCancelBtnClick)
            else -> Unit
        }
    }
    // Only the two top corners are rounded with sizeXS, and the bottom corners stay square; the
    // bottom padding uses margin3XL rather than the paddingL used on top.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS
                )
            )
            .padding(
                top = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin3XL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds 5 dp above the bar, on top of the column's paddingL top padding.
        Spacer(modifier = Modifier.height(5.dp))
        // A 36 by 5 dp bar centred horizontally; a 100 dp corner radius is more than half the 5 dp
        // height, so both ends come out fully round.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = LocalAppTheme.colors.gray5,
                    shape = RoundedCornerShape(100.dp)
                )
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = uiState.title,
            modifier = Modifier
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingM,
                    end = LocalAppTheme.spacing.paddingL,
                    bottom = LocalAppTheme.spacing.paddingM
                )
                .testTagAsId("ConfirmScreenTitle"),
            style = LocalAppTheme.typographies.heading1Medium
        )
        // A null subTitle removes the row, so the buttons follow the title directly; the null
        // check also lets subTitle be passed below as a non-null String.
        if (uiState.subTitle != null) {
            Text(
                text = uiState.subTitle,
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL
                    )
                    .testTagAsId("ConfirmScreenSubTitle"),
                style = LocalAppTheme.typographies.mediumRegular
            )
        }
        // Item order matters: the first item sends OnActionBtnClick and the second sends
        // OnCancelBtnClick, so a dismiss press and a destroy reach the caller as the same action.
        GroupButton(
            GroupButtonItem(
                text = uiState.actionBtnText,
                onClick = { onAction(ConfirmAction.OnActionBtnClick) }
            ),
            GroupButtonItem(
                text = uiState.dismissBtnText,
                onClick = { onAction(ConfirmAction.OnCancelBtnClick) }
            ),
            modifier = Modifier.testTagAsId("ConfirmScreenGroupButton")
        )
    }
}


/**
 * Preview shows the screen inside the app theme with sample texts, including a subtitle, and a
 * no-op onAction.
 */
@Preview(group = "main")
@Composable
private fun Tele2ConfirmScreenPreview() {
    Tele2AppTheme {
        ConfirmScreen(
            uiState = ConfirmUiState(
                title = "Lorem ipsum",
                subTitle = "Are you sure you want to close the form?",
                actionBtnText = "Close the application",
                dismissBtnText = "Continue application",
            ),
            onAction = {}
        )
    }
}
