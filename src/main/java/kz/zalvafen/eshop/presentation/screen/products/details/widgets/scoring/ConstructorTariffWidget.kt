/*
 * Renders a product page's tariff constructor from ProductDetailsUiState. It holds no state of its
 * own: every choice goes back to the caller as a ProductDetailsAction through onAction. From top
 * to bottom, ConstructorTariffWidget shows a title, three chip rows for period, internet and
 * calls, the prepayment section, a payment-condition banner, a divider and the payment breakdown.
 * Every section reads the same state object, so a highlighted chip or an entered amount changes
 * only when the caller passes in a new state. Most sections return early and draw nothing when
 * their part of the template is null.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.content.api.domain.model.scoring.tariff.PaymentBlockTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffDetailsTemplate
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringOptions
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentType
import kz.zalvafen.libraries.common.presentation.toFormattedPrice
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Suppress("LongMethod")
@Composable
fun ColumnScope.ConstructorTariffWidget(
    uiState: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit
) {
    // The return happens before anything is emitted, so a null template or a null tariff removes
    // the whole constructor, including the banner and totals, instead of leaving empty rows.
    val scoringTariff: ScoringTariffDetailsTemplate = uiState.scoringTariffTemplate?.tariff ?: return

    // Modifier.align is only available because this function is an extension on ColumnScope, so
    // callers must place it inside a Column.
    Column(
        modifier = Modifier.align(Alignment.Start)
    ) {
        Text(
            text = scoringTariff.title,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                .align(Alignment.Start)
                .testTagAsId("ProductDetailsScreenConstructorSelectTariffTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )
        // Each row gets its selected value from state and only reports clicks. The highlighted
        // chip moves only after the state holder stores the new value, for example in
        // selectedConstructorPeriod.
        ConstructorChipsRow(
            title = scoringTariff.fields.contractPeriod,
            items = uiState.contractPeriods,
            selected = uiState.selectedConstructorPeriod,
            testTagPrefix = "ProductDetailsScreenConstructorPeriodChip",
            onSelect = { onAction(ProductDetailsAction.OnConstructorTariffPeriodSelected(it)) }
        )
        ConstructorChipsRow(
            title = scoringTariff.fields.internet,
            items = uiState.contractInternet,
            selected = uiState.selectedConstructorInternet,
            testTagPrefix = "ProductDetailsScreenConstructorInternetChip",
            onSelect = { onAction(ProductDetailsAction.OnConstructorTariffInternetSelected(it)) }
        )
        ConstructorChipsRow(
            title = scoringTariff.fields.calls,
            items = uiState.contractCalls,
            selected = uiState.selectedConstructorCalls,
            testTagPrefix = "ProductDetailsScreenConstructorCallsChip",
            onSelect = { onAction(ProductDetailsAction.OnConstructorTariffCallsSelected(it)) }
        )
        // PrepaymentContent and ScoringPaymentConditionWidget each check their own template parts
        // and may draw nothing. TariffPaymentContent below always draws at least its title and
        // totals.
        PrepaymentContent(state = uiState, onAction = onAction)
        ScoringPaymentConditionWidget(
            uiState = uiState
        )
        Divider(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                .testTagAsId("ProductDetailsScreenConstructorDivider")
        )
        TariffPaymentContent(state = uiState, onAction = onAction)
    }
}

/**
 * Shows a labelled, horizontally scrolling row of single-choice chips. A chip is selected when its
 * string equals selected, so a null selected highlights nothing. Duplicate entries, for example
 * ["12", "12"] with selected "12", would both highlight and share one test tag.
 */
@Composable
fun ColumnScope.ConstructorChipsRow(
    title: String,
    items: ImmutableList<String>,
    selected: String?,
    testTagPrefix: String,
    onSelect: (String) -> Unit
) {
    // Test tags are built from the prefix. The period row's title, for example, is tagged
    // "ProductDetailsScreenConstructorPeriodChipTitle".
    Text(
        text = title,
        modifier = Modifier
            .padding(start = LocalAppThemeV3.spacing.brandSpace400, top = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("${testTagPrefix}Title"),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.bodyAccentLarge
    )
    // The horizontal inset is set through contentPadding rather than padding. This keeps the first
    // and last chips indented while items can still scroll out to the row's edges.
    LazyRow(
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
            .align(Alignment.Start)
            .testTagAsId("${testTagPrefix}Row"),
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        // The chip's value is also its label and the payload passed to onSelect. The caller gets
        // back exactly the string it supplied in items.
        items(items) { item ->
            ChipWidget(
                name = item,
                selected = selected == item,
                onClick = { onSelect(item) },
                modifier = Modifier.testTagAsId("${testTagPrefix}Value_$item")
            )
        }
    }
}

/**
 * Draws nothing when the tariff has no prepayment template. Otherwise it shows one chip per entry
 * in visiblePrepaymentType. Option chips and an amount field appear only while WITH_PREPAYMENT is
 * selected.
 */
@Composable
private fun PrepaymentContent(
    state: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit
) {
    val prepayment = state.scoringTariffTemplate?.tariff?.prepayment ?: return
    Text(
        text = prepayment.prepaymentTitle,
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.bodyAccentLarge
    )
    ChipsGroup(
        {
            // visiblePrepaymentType decides which chips exist and in what order; the template only
            // supplies their labels. The when covers both enum values, so adding a value to
            // ScoringPrepaymentType requires a label here.
            state.visiblePrepaymentType.forEach { chipType ->
                ChipWidget(
                    name = when (chipType) {
                        ScoringPrepaymentType.WITHOUT_PREPAYMENT -> prepayment.without
                        ScoringPrepaymentType.WITH_PREPAYMENT -> prepayment.with
                    },
                    selected = state.selectedPrepaymentType == chipType,
                    onClick = remember(onAction, chipType) {
                        { onAction(ProductDetailsAction.OnConstructorTariffPrepaymentTypeClicked(chipType)) }
                    },
                    modifier = Modifier.testTagAsId("ProductDetailsScreenConstructorPaymentChipValue_${chipType.name}")
                )
            }
        },
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ProductDetailsScreenConstructorPaymentChipGroups"),
    )
    // The extra controls depend only on the selected type. Switching to WITHOUT_PREPAYMENT removes
    // them from composition, but the amount they show is still read from state.
    if (state.selectedPrepaymentType == ScoringPrepaymentType.WITH_PREPAYMENT) {
        // If tariffPrepayment or its options list is null, orEmpty yields an empty list. In that
        // case no option chips appear, but the spacers and the input field are still drawn.
        val options = state.tariffPrepayment?.prepaymentOptions?.options.orEmpty()
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
        ChipsGroup(
            {
                options.forEach { option ->
                    ChipWidget(
                        name = option.label,
                        selected = state.selectedPrepaymentOption?.label == option.label,
                        onClick = { onAction(ProductDetailsAction.OnConstructorTariffPrepaymentOptionClicked(option)) },
                        modifier = Modifier.testTagAsId("PrepaymentChip_${option.label}")
                    )
                }
            },
            modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
        // The amount field is controlled. It shows state.prepaymentAmount, with null shown as
        // empty text, and sends each edit as an action. Typed text appears only once the state
        // holder writes it back.
        InputWidget(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("ProductDetailsScreenConstructorPaymentInputWidget"),
            fieldModifier = Modifier.fillMaxWidth(),
            label = prepayment.placeholder,
            value = state.prepaymentAmount.orEmpty(),
            onValueChange = remember(onAction) {
                { onAction(ProductDetailsAction.OnConstructorTariffPrepaymentEntered(it)) }
            },
            error = state.prepaymentErrorText?.toStringCompose(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            maxLines = 1
        )
    }
}

/**
 * Shows the paymentWithTariff title and description as an inverse banner with an empty content
 * slot. Nothing is drawn when the template or that block is null. It takes no onAction, so the
 * banner is display-only.
 */
@Composable
fun ScoringPaymentConditionWidget(
    uiState: ProductDetailsUiState
) {
    val paymentInfo: PaymentBlockTemplate = uiState.scoringTariffTemplate?.paymentWithTariff ?: return
    BannerWrapper(
        item = DataContentItem(
            title = paymentInfo.title,
            description = paymentInfo.description
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {},
        modifier = Modifier
            .testTagAsId("ProductDeviceTariffWidgetPaymentInfoBannerWrapper")
            .padding(top = LocalAppThemeV3.spacing.brandSpace500)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
    )
}

/**
 * Lists each item in tariffPrepayment as a title and a formatted price, followed by the totals. It
 * never returns early: a missing template gives an empty title, a missing tariffPrepayment gives
 * no rows, and the totals widget then receives empty strings.
 */
@Composable
private fun TariffPaymentContent(
    state: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit
) {
    Column(
        modifier = Modifier.testTagAsId("ProductDetailsScreenConstructorPaymentContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.scoringTariffTemplate?.total.orEmpty(),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ProductDetailsScreenConstructorPaymentContentTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
        // This spacer adds to the top padding of the first row, so the gap above it is larger than
        // the gaps between later rows.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // The loop index goes into every test tag. The first row, for example, is tagged
        // "ProductDetailsScreenConstructorPaymentContentRow_0", so tests can address rows by
        // position.
        state.tariffPrepayment?.items?.forEachIndexed { index, calculation ->
            Row(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("ProductDetailsScreenConstructorPaymentContentRow_$index")
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title group whatever width the price text leaves over. A
                // long title therefore wraps instead of pushing the price off the right edge.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .weight(1f)
                        .testTagAsId("ProductDetailsScreenConstructorPaymentContentRowTitle_$index")
                ) {
                    Text(
                        text = calculation.title,
                        color = LocalAppThemeV3.color.textBaseSecondary,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                        modifier = Modifier.testTagAsId("ProductDetailsScreenConstructorPaymentContentInfoItem_$index")
                    )
                    // The info icon appears only when showTariffInfoIcon() returns true. Tapping
                    // it sends the item's id. The remember is keyed on calculation, so a new item
                    // object gets a new lambda holding its own id.
                    if (calculation.showTariffInfoIcon()) {
                        IconWidget(
                            painter = painterResource(R.drawable.ic_info),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                            modifier = Modifier
                                .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                                .testTagAsId("ProductDetailsScreenConstructorPaymentContentIconWidget_$index"),
                            onClick = remember(calculation, onAction) {
                                { onAction(ProductDetailsAction.OnRecommendedTariffDetailsClicked(calculation.id)) }
                            }
                        )
                    }
                }

                // toFormattedPrice is applied to the raw price here. The totals below are
                // formatted the same way before being passed on.
                Text(
                    text = calculation.price.toFormattedPrice(),
                    color = LocalAppThemeV3.color.textBaseSecondary,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("ProductDetailsScreenConstructorPaymentContentPrice_$index")
                )
            }
        }
        // The arguments are positional: monthly payment, installment period, total contract price,
        // then a test-tag prefix. Each value falls back to an empty string when any step of
        // tariffPrepayment.total is null.
        ScoringTotalInstallmentWidget(
            state.tariffPrepayment?.total?.monthlyPayment?.toFormattedPrice().orEmpty(),
            state.tariffPrepayment?.total?.getInstallmentPeriod().orEmpty(),
            state.tariffPrepayment?.total?.totalContractPrice?.toFormattedPrice().orEmpty(),
            "ProductDetailsScreenConstructor"
        )
    }
}

/**
 * Two previews are registered for the same function: this one with the device frame and a black
 * background, and the next one with default settings.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFF000000
)
@Preview
@Composable
private fun ConstructorTariffWidgetPreview() {
    Tele2AppThemeV3 {
        BoxWithConstraints {
        }
    }
}
