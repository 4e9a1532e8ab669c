/*
 * Defines two preview lambdas that render ImageBannerWidget with a title, a subtitle, String.empty
 * as imageUrl, and a Price with current and old amounts.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal val imageBannerWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // imageUrl is String.empty, so the sample gives no real image address. The named arguments
        // let their order differ from the widget's parameters. The price repeats the amounts used
        // in the HeaderPriceWidget previews.
        ImageBannerWidget(
            imageUrl = String.empty,
            subtitle = "Nimbus Премиум",
            title = "Подписка",
            price = SubscriptionDvo.Price(
                current = "1 190 ₸/мес",
                old = "6 400 ₸/мес"
            )
        )
    }

/**
 * Same arguments as imageBannerWidgetTele2Preview.
 */
internal val imageBannerWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        ImageBannerWidget(
            imageUrl = String.empty,
            subtitle = "Nimbus Премиум",
            title = "Подписка",
            price = SubscriptionDvo.Price(
                current = "1 190 ₸/мес",
                old = "6 400 ₸/мес"
            )
        )
    }
