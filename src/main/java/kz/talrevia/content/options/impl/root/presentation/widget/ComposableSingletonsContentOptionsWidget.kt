package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.content.options.api.R
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Renders three fixed options: two NATIVE, and one WEB whose URL sits in action while
 * confirmationBottomSheet stays null. Only the first has isNew. isLoading and isError are both
 * false, yet errorText is still passed, resolved by stringResource, which only works inside this
 * composable lambda. onOptionClick and onErrorRepeatClick do nothing.
 */
val contentOptionsWidgetLambda: @Composable () -> Unit = {
    ContentOptionsWidget(
        options = ImmutableList(listOf(
            ContentOption(
                code = "418679",
                title = "Мой тариф",
                action = "showMyTariff",
                iconUrl = "https://example-url.png",
                isNew = true,
                type = ContentOption.Type.NATIVE,
                confirmationBottomSheet = null,
            ),
            ContentOption(
                code = "418679",
                title = "Делитесь ресурсами",
                action = "showSharingRecipientPage",
                iconUrl = "https://example-url.png",
                isNew = false,
                type = ContentOption.Type.NATIVE,
                confirmationBottomSheet = null,
            ),
            ContentOption(
                code = "418679",
                title = "Оплата QR",
                action = "https://dev.operator.example/new/tariffs/smartphone",
                iconUrl = "https://example-url.png",
                isNew = false,
                type = ContentOption.Type.WEB,
                confirmationBottomSheet = null,
            )
        )),
        isLoading = false,
        isError = false,
        errorText = stringResource(R.string.common_did_not_load),
        onOptionClick = {},
        onErrorRepeatClick = {}
    )
}
