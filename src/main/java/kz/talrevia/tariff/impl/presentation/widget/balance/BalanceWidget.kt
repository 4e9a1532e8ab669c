/*
 * Renders a balance widget in one of three states: a shimmering placeholder, a tappable error row,
 * or the data card. The public BalanceWidget picks the state from its two flags, checking loading
 * before error. It passes the caller's modifier and only the matching callback down to one private
 * block. Only the data block reads the balance and the highlight flag, and only the error block
 * uses the error text and the retry callback. The preview stacks several widgets in one column
 * inside the app theme to show the different states.
 */
package kz.talrevia.tariff.impl.presentation.widget.balance

import java.math.BigDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.domain.model.Balance
import kz.talrevia.tariff.impl.presentation.ext.formatWithCurrency
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.balance.BalanceCard
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
public fun BalanceWidget(
    balance: Balance?,
    isError: Boolean,
    isLoading: Boolean,
    errorText: String,
    onRefillButtonClick: () -> Unit,
    onErrorRepeatClick: () -> Unit,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Branch order sets precedence. When isLoading and isError are both true, the placeholder
    // wins, so the error row appears only once loading ends. Balance is ignored in both of the
    // first two branches.
    when {
        isLoading -> {
            LoadingStateBlock(
                modifier = modifier
            )
        }
        isError -> {
            ErrorStateBlock(
                errorText = errorText,
                modifier = modifier,
                onErrorRepeatClick = onErrorRepeatClick
            )
        }
        else -> {
            // Reached whenever neither flag is set, even if balance is null.
            DataStateBlock(
                balance = balance,
                isHighlighted = isHighlighted,
                modifier = modifier,
                onRefillButtonClick = onRefillButtonClick
            )
        }
    }
}

@Composable
private fun LoadingStateBlock(
    modifier: Modifier = Modifier,
) {
    // The fixed 78dp height holds the card's place while there is no content. Clip comes before
    // shimmerEffect so the shimmer follows the rounded corners.
    Box(
        modifier = modifier
            .testTagAsId("BalanceWidgetLoadingStateBox")
            .fillMaxWidth()
            .height(78.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .shimmerEffect(),
    )
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the retry target. Clip precedes clickableRipple so the ripple stays inside
    // the rounded shape. Padding comes last, so both the background and the tap area include the
    // padded space. The remember keyed on onErrorRepeatClick keeps the same wrapper lambda across
    // recompositions until the callback changes.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .testTagAsId("BalanceWidgetErrorStateBox")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple(onClick = remember(onErrorRepeatClick) { { onErrorRepeatClick() } })
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 27.dp
            )
    ) {

        // weight(1f) gives the text all the width left beside the icon, so a long message wraps
        // instead of pushing the icon out of the row.
        Text(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(
                fontWeight = FontWeight.W600
            ),
            color = LocalAppThemeV3.color.textBaseDefault
        )

        // With a null contentDescription the icon is treated as decorative, and the row's text
        // carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

@Composable
private fun DataStateBlock(
    balance: Balance?,
    isHighlighted: Boolean,
    onRefillButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // A null balance becomes an empty string rather than hiding the card, so the card is still
    // drawn with its refill callback.
    val balanceText = balance?.formatWithCurrency() ?: ""

    // isHighlighted changes only the card colour: the accent background when true, otherwise
    // coreTeleportColorBlue9.
    BalanceCard(
        balanceText,
        stringResource(R.string.balance_text),
        onRefillBtnClick = onRefillButtonClick,
        modifier = modifier.testTagAsId("DataStateBalanceCard"),
        color = if (isHighlighted) LocalAppThemeV3.color.backgroundAccentDefault else LocalAppThemeV3.color.coreTeleportColorBlue9
    )
}

//// - Preview
@Preview(
    showSystemUi = true,
    showBackground = true,
)
@Composable
private fun BalanceWidgetPreview() {
    // The previews sit inside the app theme whose tokens the blocks read through LocalAppThemeV3.
    TalreviaAppThemeV3 {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            // isError is true and isLoading is false, so this sample shows the error row.
            BalanceWidget(
                balance = Balance(
                    value = BigDecimal("1234.56"),
                    currency = "â‚¸"
                ),
                isError = true,
                isLoading = false,
                errorText = "Error text here",
                onRefillButtonClick = { },
                onErrorRepeatClick = { },
                isHighlighted = false,
                modifier = Modifier
                    .fillMaxWidth()
            )

            // Spacers separate the samples so each state is seen on its own.
            Spacer(modifier = Modifier.height(160.dp))

            // Both flags are true, so loading takes precedence and this sample shows the shimmer,
            // not the error.
            BalanceWidget(
                balance = Balance(
                    value = BigDecimal("1234.56"),
                    currency = "â‚¸"
                ),
                isError = true,
                isLoading = true,
                errorText = "Error text here",
                onRefillButtonClick = { },
                onErrorRepeatClick = { },
                isHighlighted = false,
                modifier = Modifier
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(160.dp))

            // Neither flag is set, so this sample shows the data card with the formatted sample
            // balance.
            BalanceWidget(
                balance = Balance(
                    value = BigDecimal("1234.56"),
                    currency = "â‚¸"
                ),
                isError = false,
                isLoading = false,
                errorText = "Error text here",
                onRefillButtonClick = { },
                onErrorRepeatClick = { },
                isHighlighted = false,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
