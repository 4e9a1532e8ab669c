/*
 * Renders a scrollable list of payment types for the user to pick one and reports each user choice
 * back to the caller as an action. SelectPaymentTypeScreen reads paymentTypes and
 * selectedPaymentType from the state and draws one PaymentTypeItem row per type. Tapping a row or
 * its radio button emits OnPaymentTypeSelected, and the bottom button emits OnMainButtonClicked.
 * The screen keeps no selection of its own, so a new row is highlighted only after the caller
 * handles the action and passes an updated uiState.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun SelectPaymentTypeScreen(uiState: SelectPaymentTypeUiState, onAction: (action: SelectPaymentTypeAction) -> Unit) {
    // Background is applied before verticalScroll, so the rounded top fill covers the visible area
    // and doesn't move with the content. The scroll wraps the whole column, title and button
    // included, so a long list pushes the button below the fold instead of shrinking it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .verticalScroll(rememberScrollState())
            .testTagAsId("SelectPaymentTypeScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        val title = stringResource(id = R.string.payment_type_title)
        Text(
            text = title,
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("SelectPaymentTypeScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        // Rows are drawn in the order of paymentTypes, and the list is not filtered or sorted
        // here.
        uiState.paymentTypes.forEach { type ->
            val selected = type.id == uiState.selectedPaymentType?.id
            PaymentTypeItem(
                selected = selected,
                dvo = type,
                onClick = {
                    onAction.invoke(SelectPaymentTypeAction.OnPaymentTypeSelected(type))
                }
            )
        }
        val mainButtonText = stringResource(id = R.string.ok_button_text)
        MainButton(
            mainButtonText,
            {
                // The confirm action carries no payment type, so its handler must read the current
                // choice from its own state.
                onAction.invoke(SelectPaymentTypeAction.OnMainButtonClicked)
            },
            modifier = Modifier.testTagAsId("SelectPaymentTypeScreenMainButton")
                .padding(LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

/**
 * Draws one tappable row: text on the left, then an optional icon, then a radio button.
 */
@Composable
private fun PaymentTypeItem(selected: Boolean, dvo: PaymentTypeDvo, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .testTagAsId("SelectPaymentTypeScreen${dvo.code}")
            .clickableRipple(onClick = onClick)
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the icon and radio button, so long
        // names wrap instead of squeezing those fixed-size widgets.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = dvo.name,
                modifier = Modifier.testTagAsId("SelectPaymentTypeScreen${dvo.code}Name"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            // A null description is shown as empty text, and the spacer above it still takes up
            // space, so rows keep the same layout.
            Text(
                text = dvo.description ?: "",
                modifier = Modifier.testTagAsId("SelectPaymentTypeScreen${dvo.code}Description"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }
        // The icon is loaded by Coil with an SVG decoder and a crossfade, and no icon slot is laid
        // out when image is null.
        dvo.image?.let { image ->
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .decoderFactory(SvgDecoder.Factory())
                    .crossfade(true)
                    .build()
            )
            IconWidget(
                painter,
                IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("SelectPaymentTypeScreen${dvo.code}Icon")
            )
        }
        // The radio button shares the row's onClick, so tapping either one emits the same
        // selection action.
        RadioButtonWidget(
            selected,
            onClick,
            modifier = Modifier.testTagAsId("SelectPaymentTypeScreen${dvo.code}RadioButton")
        )
    }
}

@Preview
@Composable
fun SelectPaymentTypeScreenPreview() {
    // The preview wraps the screen in a theme because the widgets read colors, spacing and type
    // from LocalAppThemeV3, and it uses a default-constructed state with a no-op action handler.
    Tele2AppThemeV3 {
        SelectPaymentTypeScreen(
            SelectPaymentTypeUiState(),
            {}
        )
    }
}
