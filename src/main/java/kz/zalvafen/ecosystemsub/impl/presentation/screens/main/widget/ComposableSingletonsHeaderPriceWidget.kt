/*
 * Provides two preview lambdas that show HeaderPriceWidget with a fixed Price holding a current
 * and an old monthly amount.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal val headerPriceWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // current and old are ready-made strings that include the tenge sign and the /мес suffix,
        // so no number formatting happens in this code.
        HeaderPriceWidget(
            price = SubscriptionDvo.Price(
                current = "1 190 ₸/мес",
                old = "6 400 ₸/мес"
            )
        )
    }

/**
 * Same arguments as headerPriceWidgetTele2Preview.
 */
internal val headerPriceWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        HeaderPriceWidget(
            price = SubscriptionDvo.Price(
                current = "1 190 ₸/мес",
                old = "6 400 ₸/мес"
            )
        )
    }
