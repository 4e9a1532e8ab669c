/*
 * Renders a details screen that is driven only by the state and callback it is given.
 * DetailsScreen connects the system back gesture, the top bar, a loading/content/error switch and
 * a blocking progress dialog to a single `onAction` callback. Content stacks optional section
 * widgets in a fixed order and skips any section whose data is null. Most sections share the
 * rounded CardWidget styling, and LoadingContent draws shimmer placeholders while data loads. Two
 * previews render a fully filled sample under two themes, each exercising a different optional
 * field of the monthly payment.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.BlockingProgressDialog
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.topbar.AppTopBarV3
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Details
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Keeps no state of its own: every user event goes out through `onAction`, and what is shown is
 * decided entirely by `uiState`. The snackbar host state can be passed in so that the caller can
 * show messages. By default it is remembered here, so it survives recomposition.
 */
@Composable
internal fun DetailsScreen(
    uiState: DetailsUiState,
    onAction: (DetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Intercepts the system back press while this screen is composed, so that back navigation goes
    // through the same action path as other events instead of popping directly.
    BackHandler {
        onAction(DetailsAction.OnBackClick)
    }

    // The `DetailsScreenScaffold` test tag and the other tags below are the ids that UI tests use
    // to find these nodes.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("DetailsScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            AppTopBarV3(
                title = stringResource(R.string.details_toolbar),
                containerColor = LocalAppThemeV3.color.backgroundBaseSecondary,
            )
        },
        content = {
            Box(
                modifier = Modifier.padding(it),
                contentAlignment = Alignment.TopStart,
            ) {
                // `lceState` chooses between the shimmer placeholder, the real content and the
                // widget's own error view. The widget's button dispatches OnRefreshClick, so a
                // retry is handled wherever the other actions are.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = @Composable { LoadingContent() },
                    onButtonClick = { onAction(DetailsAction.OnRefreshClick) },
                ) {
                    // Content receives the whole `uiState` rather than just `details`, because its
                    // document section needs `onAction` as well.
                    Content(uiState = uiState, onAction = onAction)
                }
            }
        },
    )

    // Drawn after the scaffold, so whenever `isBlockingDialog` is true the dialog overlays
    // everything above, including loaded content.
    BlockingProgressDialog(uiState.isBlockingDialog)
}

/**
 * Builds the loaded view as one scrolling column. The sections appear in this order: payment
 * progress, monthly payment, term, pricing, conditions, document. If `details` is null, or all of
 * its fields are null, the column is empty but still padded.
 */
@Composable
private fun Content(
    uiState: DetailsUiState,
    onAction: (DetailsAction) -> Unit,
) {
    val modifier = Modifier.testTagAsId("DetailsScreenContent")

    // The scroll state is remembered inside Content, so the scroll position resets whenever the
    // LCE widget removes Content and composes it again.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace500,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace500),
    ) {
        // Each `?.let` renders its widget only when both `details` and that field are non-null. A
        // missing section therefore leaves no gap, because the spacing comes from `spacedBy` and
        // not from fixed spacers.
        uiState.details?.paymentsProgress?.let { PaymentsProgressWidget(progress = it) }
        uiState.details?.monthlyPayment?.let { MonthlyPaymentWidget(payment = it) }
        uiState.details?.term?.let { TermWidget(term = it) }
        uiState.details?.pricing?.let { PricingWidget(pricing = it) }
        uiState.details?.conditions?.let { ConditionsWidget(conditions = it) }
        // The click sends OnDocumentClick with no payload, so this widget does not pass the
        // document's `url` along with it.
        uiState.details?.document?.let {
            DocumentWidget(
                document = it,
                onAction = { onAction(DetailsAction.OnDocumentClick) },
            )
        }
    }
}

/**
 * Shows the document title as a banner in the inverse colour, with RightIcon as the trailing
 * element that fires `onAction`. The arguments are positional, so their order must match
 * BannerWrapper's parameter order.
 */
@Composable
private fun DocumentWidget(
    document: Details.Document,
    onAction: () -> Unit,
) {
    BannerWrapper(
        DataContentItem(document.title),
        BannerWrapperDefaults.Color.Inverse,
        { RightIcon(onAction) },
        Modifier.testTagAsId("DetailsScreenDocumentWidget"),
    )
}

/**
 * Styled like CardWidget but built separately. It has top padding only, and horizontal padding is
 * applied to the title alone, so each FaqWidget lays out across the full card width. With an empty
 * `faq` list, only the title is drawn.
 */
@Composable
private fun ConditionsWidget(conditions: Details.Conditions) {
    Column(
        modifier = Modifier
            .testTagAsId("DetailsScreenConditionsWidget")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(top = LocalAppThemeV3.spacing.brandSpace300),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("DetailsScreenConditionsWidget_Title")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = conditions.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        // Adds one FaqWidget per entry, in list order. Each entry supplies its title and
        // description.
        conditions.faq.forEach { FaqWidget(it.title, it.description) }
    }
}

/**
 * Draws a title, then one row per payment. With an empty `payments` list the card holds only the
 * title.
 */
@Composable
private fun PricingWidget(pricing: Details.Pricing) {
    CardWidget(
        modifier = Modifier.testTagAsId("DetailsScreenPricingWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        Text(
            modifier = Modifier.testTagAsId("DetailsScreenPricingWidget_Title"),
            text = pricing.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // In each row, `weight(1f)` gives the title all the width the price does not need. Long
        // titles wrap while the price stays at the right edge at its natural width.
        pricing.payments.forEach { payment ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .testTagAsId("DetailsScreenPricingWidget_Payment_Title")
                        .weight(1f),
                    text = payment.title,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )

                Text(
                    modifier = Modifier.testTagAsId("DetailsScreenPricingWidget_Payment_Price"),
                    text = payment.price,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }
        }
    }
}

/**
 * Draws a title, then a single row with the subtitle on the left and the end date on the right,
 * laid out like the pricing rows.
 */
@Composable
private fun TermWidget(term: Details.Term) {
    CardWidget(
        modifier = Modifier.testTagAsId("DetailsScreenTermWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        Text(
            modifier = Modifier.testTagAsId("DetailsScreenTermWidget_Title"),
            text = term.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("DetailsScreenTermWidget_Subtitle")
                    .weight(1f),
                text = term.subtitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )

            Text(
                modifier = Modifier.testTagAsId("DetailsScreenTermWidget_EndDate"),
                text = term.endDate,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
}

/**
 * The left column holds the title and optional lines, and the amount sits on the right. Because
 * the row is vertically centred, the amount lines up with the middle of the column however many
 * optional lines are present.
 */
@Composable
private fun MonthlyPaymentWidget(payment: Details.MonthlyPayment) {
    CardWidget(
        modifier = Modifier.testTagAsId("DetailsScreenMonthlyPaymentWidget"),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            ) {
                Text(
                    modifier = Modifier.testTagAsId("DetailsScreenMonthlyPaymentWidget_Title"),
                    text = payment.title,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )

                // The null checks let the compiler smart-cast `subtitle` and `warning` to non-null
                // for Text. A null value removes the line entirely rather than leaving an empty
                // one.
                if (payment.subtitle != null) {
                    Text(
                        modifier = Modifier.testTagAsId("DetailsScreenMonthlyPaymentWidget_Subtitle"),
                        text = payment.subtitle,
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                    )
                }

                // The warning uses the negative text colour, which sets it apart from the
                // tertiary-coloured subtitle.
                if (payment.warning != null) {
                    Text(
                        modifier = Modifier.testTagAsId("DetailsScreenMonthlyPaymentWidget_Warning"),
                        text = payment.warning,
                        color = LocalAppThemeV3.color.textNegativeDefault,
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                    )
                }
            }

            Text(
                modifier = Modifier.testTagAsId("DetailsScreenMonthlyPaymentWidget_Amount"),
                text = payment.amount,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
}

/**
 * Shared card shell for the progress, monthly payment, term and pricing sections. The caller's
 * modifier, usually a test tag, comes first in the chain. `clip` precedes `background`, so the
 * fill follows the rounded corners. Padding comes last, so it insets the content inside the
 * coloured area.
 */
@Composable
private fun CardWidget(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/**
 * Shows a title above a bar whose fill is the share of payments already made.
 */
@Composable
private fun PaymentsProgressWidget(progress: Details.PaymentsProgress) {
    CardWidget(
        modifier = Modifier.testTagAsId("DetailsScreenPaymentsProgressWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
    ) {
        Text(
            modifier = Modifier.testTagAsId("DetailsScreenPaymentsProgressWidget_Title"),
            text = progress.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // `toFloat()` forces floating-point division, so a partial share is not truncated to 0.
        // For example, `paid` = 100 and `total` = 1000 give 0.1, so a tenth of the bar is filled.
        // The ratio is not clamped here before it reaches the indicator.
        val value = progress.paid.toFloat() / progress.total
        val indicatorModifier = Modifier
            .testTagAsId("DetailsScreenPaymentsProgressWidget_Progress")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
        LinearProgressIndicator(
            modifier = indicatorModifier,
            progress = value,
            color = LocalAppThemeV3.color.progressBarBackgroundBarBlue,
            backgroundColor = LocalAppThemeV3.color.progressBarBackgroundDefault,
        )
    }
}

/**
 * Placeholder shown while `lceState` is loading: six full-width shimmer blocks with fixed heights.
 * They use lighter vertical padding than Content, and their sizes do not adapt to real data.
 */
@Composable
private fun LoadingContent() {
    val modifier = Modifier.testTagAsId("DetailsScreenLoadingContent")

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .shimmerEffect(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp)
                .shimmerEffect(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp)
                .shimmerEffect(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .shimmerEffect(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .shimmerEffect(),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .shimmerEffect(),
        )
    }
}

/**
 * Fills every section and sets only the warning, so the warning branch of MonthlyPaymentWidget is
 * previewed under this theme.
 */
@Preview
@Composable
private fun TalreviaDetailsScreenPreview() {
    TalreviaAppThemeV3 {
        DetailsScreen(
            uiState = DetailsUiState(details = sampleDetails(null, "warning")),
            onAction = { _ -> },
        )
    }
}

/**
 * The mirror case of the other preview: only the subtitle is set, so the subtitle branch is
 * previewed under this theme.
 */
@Preview
@Composable
private fun Tele2DetailsScreenPreview() {
    Tele2AppThemeV3 {
        DetailsScreen(
            uiState = DetailsUiState(details = sampleDetails("subtitle", null)),
            onAction = { _ -> },
        )
    }
}

/**
 * Builds a Details with all six sections present, so Content renders every widget in a preview.
 * Only the two monthly payment lines vary. The progress values 100 of 1000 produce a bar one tenth
 * full, as traced above.
 */
private fun sampleDetails(subtitle: String?, warning: String?): Details {
    return Details(
        paymentsProgress = Details.PaymentsProgress(
            title = "title",
            paid = 100,
            total = 1000,
        ),
        monthlyPayment = Details.MonthlyPayment(
            title = "title",
            subtitle = subtitle,
            warning = warning,
            amount = "amount",
        ),
        term = Details.Term(
            title = "title",
            subtitle = "subtitle",
            endDate = "endDate",
        ),
        pricing = Details.Pricing(
            title = "title",
            payments = listOf(
                Details.Pricing.Payment(
                    title = "title",
                    price = "price",
                )
            ),
        ),
        conditions = Details.Conditions(
            title = "title",
            faq = listOf(
                Details.Conditions.Faq(
                    title = "title",
                    description = "description",
                )
            ),
        ),
        document = Details.Document(
            title = "title",
            url = "url",
        ),
    )
}
