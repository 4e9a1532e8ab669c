/*
 * Draws a scrollable phone picker: a title, one tappable row per connected phone, and a secondary
 * cancel button, all on a light fill with rounded top corners. The screen keeps no state of its
 * own; it reads everything from the SelectPhoneUiState passed in. It only reports taps to the
 * caller through onAction, as OnPhoneSelected with the tapped phone or as OnCancelBtnClicked, so
 * the caller must update uiState for the check mark to move.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The preview's selected phone has the same field values as the first list entry. If
 * ConnectedPhoneDvo compares by value, the first row shows the check icon.
 */
@Preview
@Composable
private fun Tele2SelectPhoneScreenPreview() {
    Tele2AppTheme {
        SelectPhoneScreen(
            uiState = SelectPhoneUiState(
                selectedPhone = ConnectedPhoneDvo(
                    phone = "7771234567",
                    name = "Мой телефон",
                    caption = "",
                    subscriberId = 1234567890
                ),
                connectedPhones = immutableListOf(
                    ConnectedPhoneDvo(
                        phone = "7771234567",
                        name = "Мой телефон",
                        caption = "",
                        subscriberId = 1234567890
                    ),
                    ConnectedPhoneDvo(
                        phone = "7771234568",
                        name = "Мой телефон2",
                        caption = "",
                        subscriberId = 1234567891
                    )
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Modifier order matters here. The background comes before padding, so the fill also covers the
 * padded area. Padding comes before verticalScroll, so the top and bottom insets stay fixed while
 * the title, rows and button scroll inside them.
 */
@Composable
internal fun SelectPhoneScreen(
    uiState: SelectPhoneUiState,
    onAction: (SelectPhoneAction) -> Unit
) =
    Column(
        Modifier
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
            )
            .verticalScroll(rememberScrollState())
            .testTagAsId("SelectPhoneScreenColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.mfs_select_phone_title),
            modifier = Modifier
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.paddingM
                )
                .testTagAsId("SelectPhoneScreenTitle"),
            style = LocalAppTheme.typographies.brandH2
        )
        // Rows follow the list order of connected phones, and an empty list leaves just the title
        // and the cancel button. Each test tag ends in the subscriberId, so tests can tell rows
        // apart only when subscriber ids are distinct.
        uiState.connectedPhones.forEach { phone ->
            RightIconWrapper(
                item = DataContentItem(
                    title = phone.phone.toPhoneFormat(),
                    subTitle = phone.name,
                ),
                modifier = Modifier
                    .clickableRipple(onClick = { onAction(SelectPhoneAction.OnPhoneSelected(phone)) })
                    .testTagAsId("SelectPhoneScreenRightIconWrapper${phone.subscriberId}"),
                rightIcon = {
                    // Mark the currently selected phone with a check icon
                    if (phone == uiState.selectedPhone) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mfs_done_green)
                        )
                    }
                }
            )
        }
        // testTagAsId comes before padding, so the tagged node spans the padded area around the
        // button, not just the button itself.
        MainButton(
            text = stringResource(R.string.mfs_cancel),
            onClick = {
                onAction(SelectPhoneAction.OnCancelBtnClicked)
            },
            modifier = Modifier
                .testTagAsId("SelectPhoneScreenCancelButton")
                .padding(LocalAppTheme.spacing.paddingL),
            type = MainButtonType.Secondary,
        )
    }
