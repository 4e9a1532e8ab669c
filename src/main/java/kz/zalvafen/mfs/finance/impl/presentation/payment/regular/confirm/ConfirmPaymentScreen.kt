/*
 * Renders a payment confirmation sheet from a ConfirmPaymentUiState and reports back through
 * onAction. The screen holds no state of its own: the title, the label and value rows and the
 * button text all come from uiState. Its only output is ConfirmPaymentAction.OnPayBtnClick when
 * the button is tapped. Colors, sizes and spacing are read from LocalAppTheme, so the previews
 * compose it inside a theme.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ConfirmPaymentScreen(uiState: ConfirmPaymentUiState, onAction: (ConfirmPaymentAction) -> Unit) {
    // Background is applied before padding, so the fill covers the padded area too; only the top
    // corners are rounded, giving a sheet-like shape with a square bottom edge.
    Column(
        modifier = Modifier
            .testTagAsId("ConfirmPaymentScreen")
            .background(
                LocalAppTheme.colors.colorFillLight,
                RoundedCornerShape(
                    topEnd = LocalAppTheme.sizing.sizeXS,
                    topStart = LocalAppTheme.sizing.sizeXS,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingS,
                bottom = LocalAppTheme.spacing.margin2XL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A 5dp gap, then a 36x5dp pill; its align(CenterHorizontally) overrides the column's
        // Alignment.Start for this child only.
        Spacer(modifier = Modifier.height(5.dp))
        // Drag handle
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = LocalAppTheme.colors.gray5,
                    shape = RoundedCornerShape(100.dp)
                )
                .align(Alignment.CenterHorizontally)
        )


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppTheme.spacing.paddingL),
            contentAlignment = Alignment.TopStart
        ) {
            // The child's align(Center) takes precedence over the box's TopStart contentAlignment,
            // so the title is centered within the padded full-width box.
            Text(
                text = uiState.title,
                modifier = Modifier
                    .testTagAsId("ConfirmPaymentScreenTitle")
                    .align(Alignment.Center),
                style = LocalAppTheme.typographies.brandH2
            )
        }
        // Each item emits spacer, row, spacer and divider, so a divider also follows the last row;
        // with an empty list the title is followed directly by the bottom spacer and button.
        uiState.items.forEach() { item ->
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingM))

            DataContent(
                title = item.title,
                value = item.subTitle,
                modifier = Modifier
                    .testTagAsId("ConfirmPaymentScreenItem")
                    .padding(horizontal = LocalAppTheme.spacing.padding2XL)
            )

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingM))

            DividerWidget()
        }
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingM))

        // remember(onAction) keeps the same click lambda across recompositions and rebuilds it
        // only when a different onAction is passed in.
        MainButton(
            text = uiState.btnText,
            modifier = Modifier
                .testTagAsId("ConfirmPaymentScreenConfirmBtn")
                .padding(LocalAppTheme.spacing.paddingL),
            onClick = remember(onAction) {
               { onAction(ConfirmPaymentAction.OnPayBtnClick) }
            }
        )
    }
}


@Preview
@Composable
private fun Tele2ConfirmPaymentScreenPreview() {
    // Sample rows to show how several items stack with their dividers.
    val items = immutableListOf(
        ConfirmPaymentUiState.ConfirmPaymentItem("2 000 ₸", "Сумма"),
        ConfirmPaymentUiState.ConfirmPaymentItem("200 ₸", "Комиссия "),
        ConfirmPaymentUiState.ConfirmPaymentItem(
            "**** 4032 6784",
            "Последние 8 цифр карты"
        )
    )
    // The screen reads LocalAppTheme, so the preview must wrap it in a theme.
    Tele2AppTheme() {
        ConfirmPaymentScreen(
            uiState = ConfirmPaymentUiState(
                title = "Пополнение Онай",
                btnText = "2000",
                items = items,
            ),
            onAction = remember {
                {}
            }
        )
    }
}

@Preview
@Composable
private fun TalreviaConfirmPaymentScreenPreview() {
    TalreviaAppTheme() {
    }
}
