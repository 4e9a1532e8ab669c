/*
 * Shows three passport fields (full name, birthday and document number) on a phone registration
 * screen, with a back arrow and two buttons. PassportScannedInfoScreen holds no state of its own.
 * It reads everything from PassportScannedInfoUiState and reports each tap as a
 * PassportScannedInfoAction through onAction, so the caller decides what happens next.
 * getTableItems turns the three state fields into table rows, each paired with its label string.
 * Two previews render the screen under two brand themes.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.table.TableItem
import kz.zalvafen.core.ui.compose.widget.table.TableWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * User input leaves the screen only as one of three actions: back, primary or secondary. The same
 * uiState therefore always gives the same layout.
 */
@Composable
internal fun PassportScannedInfoScreen(
    uiState: PassportScannedInfoUiState,
    onAction: (PassportScannedInfoAction) -> Unit
) {
    // The whole Scaffold is the content of LCEStateWidget, together with uiState.lceState. Whether
    // the toolbar, fields and buttons appear at all is decided by that widget, not here.
    LCEStateWidget(
        state = uiState.lceState,
    ) {
        // paddingValues holds the space taken by the toolbar and the bottom buttons. Applying it
        // to the Column keeps the title and table from lying under either bar.
        Scaffold(
            topBar = {
                ToolbarWidget(
                    modifier = Modifier.testTagAsId("PassportScannedInfoScreenToolbarWidget"),
                    title = stringResource(R.string.phone_register_title),
                    onBackClick = { onAction(PassportScannedInfoAction.OnBackClicked) },
                    elevation = 0.dp
                )
            },
            bottomBar = {
                GroupButton(
                    primaryButton = GroupButtonItem(
                        text = stringResource(R.string.phone_register_passport_scanned_info_button_primary),
                        onClick = { onAction(PassportScannedInfoAction.OnPrimaryButtonClicked) }
                    ),
                    secondaryButton = GroupButtonItem(
                        text = stringResource(R.string.phone_register_passport_scanned_info_button_secondary),
                        onClick = { onAction(PassportScannedInfoAction.OnSecondaryButtonClicked) }
                    ),
                    modifier = Modifier.testTagAsId("PassportScannedInfoScreenGroupButton")
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTagAsId("PassportScannedInfoScreenColumn"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is padded by brandSpace400 on all sides. The table below uses the same
                // value for start and end, so the two line up horizontally.
                Text(
                    text = stringResource(R.string.phone_register_passport_scanned_info_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("PassportScannedInfoScreenTitle"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                )

                // The table's top padding of brandSpace500 adds to the title's bottom padding of
                // brandSpace400 to form the gap between them.
                TableWidget(
                    items = getTableItems(uiState),
                    color = BannerWrapperDefaults.Color.Inverse,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace500
                        )
                        .testTagAsId("PassportScannedInfoScreenTableWidget")
                )
            }
        }
    }
}

@Composable
private fun getTableItems(
    state: PassportScannedInfoUiState
): List<TableItem> {
    // Rows come in a fixed order of name, birthday and document number, labelled by text_1, text_2
    // and text_3 in turn. Each row gets an empty lambda as its first argument.
    return immutableListOf(
        TableItem(
            {},
            DataContentItem(
                state.fullName,
                true,
                description = stringResource(R.string.phone_register_passport_scanned_info_text_1)
            )
        ),
        TableItem(
            {},
            DataContentItem(
                state.birthday,
                true,
                description = stringResource(R.string.phone_register_passport_scanned_info_text_2)
            )
        ),
        TableItem(
            {},
            DataContentItem(
                state.documentNumber,
                true,
                description = stringResource(R.string.phone_register_passport_scanned_info_text_3)
            )
        )
    )
}

/**
 * Renders under the Tele2 theme with a default-constructed state, so the values shown are the
 * state's defaults. onAction ignores every action.
 */
@Composable
@Preview(showBackground = true)
private fun PassportScannedInfoScreenT2Preview() {
    Tele2AppThemeV3 {
        PassportScannedInfoScreen(
            uiState = PassportScannedInfoUiState(),
            onAction = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PassportScannedInfoScreenTalreviaPreview() {
    // The same screen under the Talrevia theme, for comparing the two brands.
    TalreviaAppThemeV3 {
        // Passes the same default state as the Tele2 preview, so only the theme differs between
        // the two.
        PassportScannedInfoScreen(
            uiState = PassportScannedInfoUiState(),
            onAction = {}
        )
    }
}
