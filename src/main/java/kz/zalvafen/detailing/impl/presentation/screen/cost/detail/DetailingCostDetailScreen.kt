/*
 * Shows a bottom sheet of cost details: a title above a rounded card that holds one group of
 * label/value rows for each entry in uiState.costDetails. Each entry's type string picks which
 * labels from string resources it pairs with its own fields, and in what order. DetailItemsContent
 * and DetailItem then draw each pair as one row. All colours, spacing, radii and text styles come
 * from LocalAppThemeV3, so these composables must run inside a theme wrapper, as the preview does.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.detailing.impl.domain.model.DetailingCategoryType
import kz.zalvafen.detailing.impl.presentation.model.DetailingCostDetail
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless: the sheet draws only what uiState carries. An empty costDetails still shows the title
 * and a padded, empty card.
 */
@Composable
fun DetailingCostDetailScreen(
    uiState: DetailingCostDetailUiState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .testTagAsId(
                tag = "DetailingCostDetailScreenBottomSheet"
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box adds top padding and the Text adds its own vertical padding, so the title
            // sits two brandSpace400 steps below the sheet's top edge.
            Text(
                text = stringResource(R.string.detailing_cost_bottomsheet_title),
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .fillMaxWidth()
                    .testTagAsId(
                        tag = "DetailingCostDetailScreenBottomSheetTitle"
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
        }

        // Padding comes before clip and background, so the inset lies outside the card. Clip comes
        // before background, so the fill stays inside the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                )
                .clip(
                    RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                )
                .background(color = LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
                .testTagAsId(
                    tag = "DetailingCostDetailScreenBottomSheetDetailContent"
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry's rows follow the previous entry's rows in list order, with nothing drawn
            // between groups.
            uiState.costDetails.forEach { costDetail ->
                DetailItemsContent(
                    list = costDetail.toDetailItems()
                )
            }
        }
    }
}

@Composable
private fun DetailingCostDetail.toDetailItems(): ImmutableList<Pair<String, String>> {
    // The value joins day and time with a comma and space; for example, "Mon" and "14:30" give
    // "Mon, 14:30".
    val dateDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_date_time) to "$day, $time"
    val costDetail = stringResource(id = R.string.detailing_cost_bottomsheet_cost) to costDescription
    val amountDetail = stringResource(id = R.string.detailing_cost_bottomsheet_amount) to amount
    val phoneNumberDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_phone_number) to name
    val costTypeDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_cost_type) to name
    val financeDescriptionDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_finance_description) to costDescription
    val financeSupplierDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_finance_supplier) to name
    val financeDateDetail =
        stringResource(id = R.string.detailing_cost_bottomsheet_finance_date_time) to "$day, $time"

    // For example, an SMS or CALL entry yields four rows: date, cost, phone number, amount.
    // INTERNET drops the phone row and yields three.
    return when (type) {
        DetailingCategoryType.SMS.value,
        DetailingCategoryType.CALL.value -> {
            immutableListOf(
                dateDetail,
                costDetail,
                phoneNumberDetail,
                amountDetail
            )
        }

        DetailingCategoryType.INTERNET.value -> {
            immutableListOf(dateDetail, costDetail, amountDetail)
        }

        DetailingCategoryType.BALANCE.value -> {
            // Whether mfsId is empty decides between the plain balance rows and the
            // financial-operation rows.
            if (mfsId.isEmpty()) {
                immutableListOf(dateDetail, costTypeDetail, amountDetail)
            } else {
                // Financial operation: the description row is shown only when present
                immutableListOf(
                    *buildList {
                        add(financeDateDetail)
                        if (costDescription.isNotBlank()) {
                            add(financeDescriptionDetail)
                        }
                        add(financeSupplierDetail)
                        add(amountDetail)
                    }.toTypedArray()
                )
            }
        }

        else -> {
            // A type string that matches no branch yields no rows, so that entry shows nothing in
            // the card.
            immutableListOf()
        }
    }
}

/**
 * The group's Column takes no modifiers of its own; each row sets its own width with fillMaxWidth.
 */
@Composable
private fun DetailItemsContent(
    list: ImmutableList<Pair<String, String>>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first part of each pair is the row's label and the second is its value.
        list.forEach { item ->
            DetailItem(
                title = item.first,
                subtitle = item.second
            )
        }
    }
}

@Composable
private fun DetailItem(
    title: String,
    subtitle: String
) {
    // Every row uses the same test tag, so UI tests can find all rows as one set and tell them
    // apart by position.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
            .testTagAsId(
                tag = "DetailingCostDetailScreenBottomSheetDetailItem"
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses the subtitle colour and the medium body style, while the value below uses
        // the default text colour and the larger style, so the value stands out.
        Text(
            text = title,
            modifier = Modifier
                .testTagAsId(
                    tag = "DetailingCostDetailScreenBottomSheetDetailTitle"
                ),
            color = LocalAppThemeV3.color.dataContentTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .testTagAsId(
                    tag = "DetailingCostDetailScreenBottomSheetDetailSubtitle"
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}

/**
 * Two preview annotations render the sheet in English and Russian to check the resource labels in
 * both locales.
 */
@Preview(locale = "eng", showBackground = true)
@Preview(
    locale = "ru",
    showBackground = true
)
@Composable
private fun DetailingCostDetailScreenPreviewTele2() {
    Tele2AppThemeV3 {
        // The preview shows whatever DetailingCostDetailUiState holds by default, through
        // mockUiState.
        DetailingCostDetailScreen(
            uiState = mockUiState()
        )
    }
}

/**
 * Builds the state from its constructor defaults only and sets no fields.
 */
internal fun mockUiState(): DetailingCostDetailUiState {
    return DetailingCostDetailUiState()
}
