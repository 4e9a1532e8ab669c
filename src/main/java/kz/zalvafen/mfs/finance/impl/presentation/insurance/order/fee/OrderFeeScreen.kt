/*
 * Renders the insurance order payment sheet from an OrderFeeUiState and reports every user
 * interaction upward as an OrderFeeAction through a single onAction callback. The screen keeps no
 * state of its own: checkbox ticks, link taps and button presses are only sent out, and what is
 * shown changes only when the caller supplies a new uiState. OrderFeeScreen stacks a title, a fee
 * summary built from InfoWidget rows, two consent checkboxes with inline links, and the confirm
 * and cancel buttons. Two previews draw the same mock state under each of two app themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFeeUi
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Stateless entry point. Whether confirm is enabled comes from uiState.isConfirmButtonEnabled and
 * is not worked out here from the two checkbox flags, so any rule tying them together belongs to
 * whoever builds the state.
 */
@Composable
internal fun OrderFeeScreen(
    uiState: OrderFeeUiState,
    onAction: (OrderFeeAction) -> Unit,
) {
    // Because background and padding come after verticalScroll, they belong to the scrolled
    // content, so the sheet's rounded top corners move with it when scrolling.
    Column(
        modifier = Modifier
            .testTagAsId("OrderFeeScreenContent")
            .verticalScroll(state = rememberScrollState())
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusS,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusS
                )
            )
            .padding(bottom = LocalAppTheme.spacing.paddingS)
    ) {
        // The product title is put into the format argument of the pay string, so the title text
        // depends on that resource's placeholder.
        Text(
            text = stringResource(
                id = R.string.mfs_insurance_pay,
                uiState.productTitle
            ),
            modifier = Modifier.testTagAsId("OrderFeeScreenTextTitle").padding(
                LocalAppTheme.spacing.paddingL
            ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2,
        )
        InfoWidget(
            ui = uiState.orderFee, modifier = Modifier.testTagAsId("OrderFeeScreenInfoWidget").padding(
                LocalAppTheme.spacing.paddingL
            )
        )
        // Ticking the box only sends OnOfferCheckChanged; the checkbox shows as checked once the
        // caller updates isOfferChecked. A link tap sends the offer URL from orderFee and does not
        // open anything itself.
        CheckboxContentWidget(
            checked = uiState.isOfferChecked,
            text = stringResource(id = R.string.mfs_insurance_offer),
            linkText = stringResource(id = R.string.mfs_insurance_offer_link),
            onCheckedChange = { isChecked ->
                onAction.invoke(OrderFeeAction.OnOfferCheckChanged(isChecked))
            },
            onLinkClick = { onAction.invoke(OrderFeeAction.OnLinkClicked(uiState.orderFee.offerLink)) },
            modifier = Modifier.testTagAsId("OrderFeeScreenCheckboxContentWidgetOffer").padding(
                LocalAppTheme.spacing.paddingL
            )
        )
        // Same pattern as the offer checkbox, but bound to isAgreementChecked and
        // orderFee.agreementLink.
        CheckboxContentWidget(
            checked = uiState.isAgreementChecked,
            text = stringResource(id = R.string.mfs_personal_data_agreement),
            linkText = stringResource(id = R.string.mfs_personal_data_agreement_link),
            onCheckedChange = { isChecked ->
                onAction.invoke(OrderFeeAction.OnAgreementCheckChanged(isChecked))
            },
            onLinkClick = { onAction.invoke(OrderFeeAction.OnLinkClicked(uiState.orderFee.agreementLink)) },
            modifier = Modifier.testTagAsId("OrderFeeScreenCheckboxContentWidgetAgreement").padding(
                LocalAppTheme.spacing.paddingL
            )
        )
        // Only the confirm item is gated by state; cancel is given no enabled flag, so it keeps
        // GroupButtonItem's default.
        GroupButton(
            GroupButtonItem(
                text = stringResource(id = R.string.mfs_payment_confirm),
                onClick = { onAction.invoke(OrderFeeAction.OnConfirmButtonClicked) },
                enabled = uiState.isConfirmButtonEnabled
            ),
            GroupButtonItem(
                text = stringResource(id = R.string.mfs_cancel),
                onClick = { onAction.invoke(OrderFeeAction.OnCancelButtonClicked) },
            ),
            modifier = Modifier.testTagAsId("OrderFeeScreenGroupButton")
        )
    }
}

/**
 * Fee summary of five label and value rows. The order here sets the order on screen, and only the
 * total row swaps in a heavier text style.
 */
@Composable
private fun InfoWidget(
    ui: OrderFeeUi,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppTheme.spacing.paddingL
        )
    ) {
        // The tariff price is formatted with toThousandsSeparatedString before it goes into the
        // per-day string, and the total row below does the same.
        InfoItemWidget(
            label = stringResource(id = R.string.mfs_price_per_person),
            value = stringResource(
                id = R.string.mfs_price_per_day,
                ui.tariffPrice.toThousandsSeparatedString()
            ),
            modifier = Modifier.testTagAsId("OrderFeeScreenInfoItemWidgetTariffPrice")
        )
        InfoItemWidget(
            label = stringResource(id = R.string.mfs_period),
            value = ui.period,
            modifier = Modifier.testTagAsId("OrderFeeScreenInfoItemWidgetPeriod")
        )
        // Day and holder counts are shown as raw toString values, with no formatting or
        // pluralization.
        InfoItemWidget(
            label = stringResource(id = R.string.mfs_number_of_days),
            value = ui.numberOfDays.toString(),
            modifier = Modifier.testTagAsId("OrderFeeScreenInfoItemWidgetDays")
        )
        InfoItemWidget(
            label = stringResource(id = R.string.mfs_number_of_people),
            value = ui.numberOfHolders.toString(),
            modifier = Modifier.testTagAsId("OrderFeeScreenInfoItemWidgetPersons")
        )
        InfoItemWidget(
            label = stringResource(id = R.string.mfs_total),
            value = stringResource(
                id = R.string.mfs_amount_text,
                ui.totalPrice.toThousandsSeparatedString()
            ),
            modifier = Modifier.testTagAsId("OrderFeeScreenInfoItemWidgetTotal"),
            style = LocalAppTheme.typographies.mediumMedium
        )
    }
}

/**
 * One summary row. The style parameter is shared by label and value, so overriding it restyles
 * both sides together.
 */
@Composable
private fun InfoItemWidget(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTheme.typographies.smallRegular
) {
    // SpaceBetween pushes the label to the start and the value to the end of the full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every row reuses the same label and value test tags, so a test must first narrow to the
        // row's own tag to tell rows apart.
        Text(
            text = label,
            modifier = Modifier.testTagAsId("OrderFeeScreenTextLabel"),
            color = LocalAppTheme.colors.colorTextTertiary,
            style = style,
        )
        // Keeps at least paddingL between label and value when the two texts are long enough to
        // meet.
        Spacer(modifier = Modifier.width(width = LocalAppTheme.spacing.paddingL))
        Text(
            text = value,
            modifier = Modifier.testTagAsId("OrderFeeScreenTextValue"),
            color = LocalAppTheme.colors.colorText,
            style = style,
        )
    }
}

/**
 * A checkbox beside text in which only the first occurrence of linkText can be clicked and is
 * shown in link color. If text does not contain linkText, the whole text stays plain and
 * onLinkClick can never fire.
 */
@Composable
private fun CheckboxContentWidget(
    checked: Boolean,
    text: String,
    linkText: String,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        CheckboxWidget(
            checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTagAsId(
                "OrderFeeScreenCheckboxWidget"
            )
        )
        // The full text gets the base color first, and the link annotation is laid over a range of
        // it, so link styling overrides color only inside that range.
        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(color = LocalAppTheme.colors.colorText)) {
                append(text)
            }
            // Makes the link part of the text clickable
            if (text.contains(linkText)) {
                val start = text.indexOf(linkText)
                val end = start + linkText.length
                // The link tag is the link text itself, and the click lambda ignores the
                // annotation and just calls onLinkClick.
                addLink(
                    LinkAnnotation.Clickable(
                        tag = linkText,
                        styles = TextLinkStyles(
                            style = SpanStyle(color = LocalAppTheme.colors.colorTextLink)
                        )
                    ) { onLinkClick() },
                    start = start,
                    end = end
                )
            }
        }
        Text(
            text = annotatedString,
            modifier = Modifier.testTagAsId("OrderFeeScreenTextLink").padding(
                start = LocalAppTheme.spacing.paddingS
            ),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.smallRegular,
        )
    }
}

/**
 * Both previews use mockUiState with both boxes unticked, so they show the confirm button in
 * whatever state isConfirmButtonEnabled defaults to in OrderFeeUiState.
 */
@Preview
@Composable
private fun OrderFeeScreenPreviewTele2() {
    Tele2AppTheme {
        OrderFeeScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun OrderFeeScreenPreviewTalrevia() {
    TalreviaAppTheme {
        OrderFeeScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Fixed sample data, internal rather than private, so other code in the module can reuse it. The
 * totals are literal values and are not computed from price, days or holders.
 */
internal fun mockUiState() = OrderFeeUiState(
    orderFee = OrderFeeUi(
        tariffPrice = 1500,
        period = "03.08.2024 — 05.08.2024",
        numberOfDays = 3,
        numberOfHolders = 2,
        totalPrice = 3000,
        offerLink = String.empty,
        agreementLink = String.empty,
    ),
    productTitle = "«Турист» от несчастного случая",
    isOfferChecked = false,
    isAgreementChecked = false,
)
