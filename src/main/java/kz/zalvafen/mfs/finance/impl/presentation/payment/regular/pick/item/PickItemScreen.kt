/*
 * Shows a scrollable panel with rounded top corners: a title, one tappable row per item, and a
 * cancel button. All input goes to the caller as PickItemAction values. PickItemScreen wraps
 * Content in a Box whose nested-scroll interop connection lets the inner vertical scroll cooperate
 * with a View-based scrolling parent. Content keeps no state beyond scroll position, so selection
 * marks change only when the caller passes a new PickItemUiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The interop connection sits on the Box around the scrolling Column, so scroll deltas can be
 * shared with the hosting View parent.
 */
@Composable
fun PickItemScreen(
    uiState: PickItemUiState,
    onAction: (PickItemAction) -> Unit
) = Box(
    modifier = Modifier.nestedScroll(connection = rememberNestedScrollInteropConnection()),
    contentAlignment = Alignment.TopStart
) { Content(uiState = uiState, onAction = onAction) }

/**
 * Modifier order matters here: background comes before padding, so the fill and rounded corners
 * cover the padded area. Padding comes before verticalScroll, so the padding stays outside the
 * scrolled content.
 */
@Composable
private fun Content(
    uiState: PickItemUiState,
    onAction: (PickItemAction) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(
            color = LocalAppTheme.colors.colorFillLight,
            shape = RoundedCornerShape(topStart = LocalAppTheme.sizing.sizeXS, topEnd = LocalAppTheme.sizing.sizeXS)
        )
        .padding(
            top = LocalAppTheme.spacing.paddingL,
            bottom = LocalAppTheme.spacing.paddingM
        )
        .verticalScroll(rememberScrollState())
        .testTagAsId("PickItemScreenColumn"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    Text(
        text = uiState.title,
        modifier = Modifier
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .testTagAsId("PickItemScreenTitle"),
        style = LocalAppTheme.typographies.brandH2
    )

    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeM))

    // Rows appear in list order. An empty list leaves only the title, spacers and button. Each
    // row's test tag ends with the item code, so duplicate codes would give duplicate tags.
    uiState.pickItems.forEach { pickItemUi: PickItemUi ->

        val dataContentItem = DataContentItem(
            title = pickItemUi.title,
        )

        // A tap sends the whole item in ItemClick, and this screen never changes isSelected
        // itself.
        RightIconWrapper(
            item = dataContentItem,
            modifier = Modifier
                .clickableRipple(
                    onClick = { onAction(PickItemAction.ItemClick(item = pickItemUi)) }
                )
                .testTagAsId("PickItemScreenRightIconWrapper${pickItemUi.code}"),
            rightIcon = {
                if (pickItemUi.isSelected) {
                    // The check icon is drawn only for selected items. Unselected rows get an
                    // empty icon slot.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mfs_done_green)
                    )
                }
            }
        )
    }

    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeM))

    // Cancel only emits OnCancelBtnClicked, and what follows is up to the onAction handler.
    MainButton(
        text = stringResource(R.string.mfs_cancel),
        type = MainButtonType.Secondary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .testTagAsId("PickItemScreenCancelButton"),
        onClick = { onAction(PickItemAction.OnCancelBtnClicked) },
    )
}

/**
 * The preview uses mock state and a no-op handler, wrapped in Tele2AppTheme to supply the theme
 * the composables read.
 */
@Preview(showBackground = true)
@Composable
private fun Tele2PickItemScreenPreview() = Tele2AppTheme {
    PickItemScreen(
        uiState = PickItemUiState.getMockup(),
        onAction = {}
    )
}
