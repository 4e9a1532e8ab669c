package kz.zalvafen.obm.offer.impl.presentation.screen.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.type.OperatorType

/**
 * Both previews share one offer and ignore terms and button clicks, so only the operator decides how the
 * two differ.
 */
@Preview(name = "Tele2")
@Composable
private fun OfferCardWidgetTele2Preview() {
    OfferCardWidget(
        operatorType = OperatorType.Tele2,
        offerDvo = PreviewOfferProvider.offerDvo,
        onTermsClicked = {},
        onButtonClicked = {},
    )
}

@Preview(name = "Talrevia")
@Composable
private fun OfferCardWidgetTalreviaPreview() {
    OfferCardWidget(
        operatorType = OperatorType.Talrevia,
        offerDvo = PreviewOfferProvider.offerDvo,
        onTermsClicked = {},
        onButtonClicked = {},
    )
}
