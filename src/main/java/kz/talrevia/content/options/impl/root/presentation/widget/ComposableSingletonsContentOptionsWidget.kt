package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.content.options.api.R
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Renders three fixed options: two NATIVE, and one WEB whose URL sits in textKey while externalUrl
 * stays null. Only the first has showPromoDot. isLoading and isError are both false, yet
 * errorMessage is still passed, resolved by stringResource, which only works inside this
 * composable lambda. onAction and onRetry do nothing.
 */
val contentOptionsWidgetLambda: @Composable () -> Unit = {
    ContentOptionsWidget(
        options = ImmutableList(
            ContentOption(
                phone = "418679",
                title = "Мой тариф",
                textKey = "showMyTariff",
                asset = "https://example-url.png",
                showPromoDot = true,
                type = ContentOption.Type.NATIVE,
                externalUrl = null,
            ),
            ContentOption(
                phone = "418679",
                title = "Делитесь ресурсами",
                textKey = "showSharingRecipientPage",
                asset = "https://example-url.png",
                showPromoDot = false,
                type = ContentOption.Type.NATIVE,
                externalUrl = null,
            ),
            ContentOption(
                phone = "418679",
                title = "Оплата QR",
                textKey = "https://dev.operator.example/new/tariffs/smartphone",
                asset = "https://example-url.png",
                showPromoDot = false,
                type = ContentOption.Type.WEB,
                externalUrl = null,
            )
        ),
        isLoading = false,
        isError = false,
        errorMessage = stringResource(R.string.common_did_not_load),
        onAction = {},
        onRetry = {}
    )
}
