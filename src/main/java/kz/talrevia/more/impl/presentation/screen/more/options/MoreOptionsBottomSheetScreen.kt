/*
 * Draws the more-options bottom sheet as a full-size themed column: a toolbar with a localized
 * title and a close icon, a divider, and a scrolling area whose rows all come from listProvider.
 * The screen holds no state of its own. isEnabled and onOptionClick go unchanged to the provider,
 * and onCloseClick fires only from the close icon. Test tags mark the screen, the toolbar and the
 * close icon so tests can find them.
 */
package kz.talrevia.more.impl.presentation.screen.more.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kz.talrevia.more.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.more.options.api.domain.MoreOption
import kz.zalvafen.more.options.api.presentation.feature.screen.MoreOptionsListProvider

@Composable
public fun MoreOptionsBottomSheetScreen(
    isEnabled: Boolean,
    listProvider: MoreOptionsListProvider,
    onOptionClick: (option: MoreOption) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The background comes after fillMaxSize, so its color fills the whole sheet.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .testTagAsId("MoreOptionsBottomSheetScreen")
    ) {
        // In the close icon's modifier, padding comes before clickable, so only the area inside
        // the padding responds to taps.
        ToolbarWidget(
            modifier = Modifier
                .testTagAsId("MoreOptionsBottomSheetToolbar"),
            title = stringResource(id = R.string.more_options_bottom_sheet_title),
            actions = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .clickable(onClick = onCloseClick)
                        .testTagAsId("MoreOptionsBottomSheetClose"),
                    tint = LocalAppThemeV3.color.iconViewIconDefault
                )
            },
        )
        DividerWidget()
        // This column uses fillMaxWidth rather than fillMaxSize because verticalScroll measures
        // its children with unbounded height. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Whatever the provider emits becomes this column's rows, so its content decides the
            // list's order and enabled look.
            listProvider.invoke(isEnabled, onOptionClick)
        }
    }
}
