/*
 * Shows the account balance area in one of three states: a shimmer placeholder while loading, a
 * tappable error row that asks for a retry, or a balance card with a refill button. BalanceWidget
 * picks the state from two flags, and the caller's modifier goes to whichever block is shown.
 * Theme values come from LocalAppTheme inside each block.
 */
package kz.talrevia.tariff.impl.balance.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.balance.domain.model.Balance
import kz.talrevia.tariff.impl.balance.presentation.extension.formatWithCurrency
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.balance.BalanceCard
import kz.zalvafen.core.ui.compose.widget.balance.BalanceShapeType
import kz.zalvafen.core.ui.extension.clickableRipple

@Composable
internal fun BalanceWidget(
    balance: Balance?,
    errorStateVisible: Boolean,
    loadingStateVisible: Boolean,
    errorText: String,
    onRefillButtonClick: () -> Unit,
    onErrorRepeatClick: () -> Unit,
    isMainAccount: Boolean,
    modifier: Modifier = Modifier,
) {
    // Loading is checked first, so if both flags are true the shimmer shows and the error text
    // stays hidden; a null balance only matters in the data branch.
    if (loadingStateVisible) {
        LoadingStateBlock(modifier = modifier)
    } else if (errorStateVisible) {
        ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )
    } else {
        DataStateBlock(
            balance = balance,
            isMainAccount = isMainAccount,
            onRefillButtonClick = onRefillButtonClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun LoadingStateBlock(
    modifier: Modifier = Modifier,
) {
    // The fixed 78.dp height keeps the placeholder from collapsing, since the Box has no content.
    // The clip comes before shimmerEffect, so whatever that modifier draws is cut to the rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(78.dp)
            .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .shimmerEffect()
    )
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before clickableRipple, so the ripple stays inside the rounded shape, and the
    // whole row is the tap target for a retry. Padding is applied after background, so the fill
    // also covers the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple(onClick = { onErrorRepeatClick() })
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = 27.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text all the width the icon does not need, so a long message wraps
        // and the icon stays at the end of the row.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = errorText,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium.copy(fontWeight = FontWeight.W600),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_repeat),
            contentDescription = null,
        )
    }
}

@Composable
private fun DataStateBlock(
    balance: Balance?,
    isMainAccount: Boolean,
    onRefillButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A missing balance becomes an empty string, so the card still renders with its label and
    // refill button.
    val balanceText = balance?.formatWithCurrency() ?: ""

    val balanceLabel = stringResource(id = R.string.balance_text)
    val refillLabel = stringResource(id = R.string.refill_balance_text)

    // Every data state uses the CUT shape; isMainAccount changes only the color.
    val type = BalanceShapeType.CUT

    // The main account gets the primary base color, and any other account gets blue9.
    val cardColor = if (isMainAccount) {
        LocalAppTheme.colors.colorPrimaryBase
    } else {
        LocalAppTheme.colors.blue9
    }

    // The card's icon is always hidden here, and the refill tap is forwarded to the caller
    // unchanged.
    BalanceCard(
        balance = balanceText,
        label = balanceLabel,
        buttonText = refillLabel,
        type = type,
        onRefillButtonClick = onRefillButtonClick,
        modifier = modifier,
        isIconVisible = false,
        color = cardColor,
    )
}

@Composable
@Preview
private fun BalanceWidgetPreview() {
    AppTheme {

    }
}
