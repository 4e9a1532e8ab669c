/*
 * Holds two preview lambdas that render ComparisonBlockWidget with one fixed pair of comparison
 * blocks. The first pair is for the subscribed offer and the second for the price without a
 * subscription.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal val comparisonBlockWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        ComparisonBlockWidget(
            SubscriptionDvo.Section.ComparisonBlock(
                "С подпиской",
                "Все сервисы Яндекс Плюс и 10 ГБ",
                "1 190 ₸/мес",
                "\u221275%"
            ),
            SubscriptionDvo.Section.ComparisonBlock(
                "Без подписки",
                "Плюс стоит 1 999 ₸, а 10 ГБ — 3 280 ₸",
                "5 279 ₸/мес",
                null
            )
        )
    }

/**
 * Same arguments as comparisonBlockWidgetTele2Preview.
 */
internal val comparisonBlockWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        ComparisonBlockWidget(
            SubscriptionDvo.Section.ComparisonBlock(
                "С подпиской",
                "Все сервисы Яндекс Плюс и 10 ГБ",
                "1 190 ₸/мес",
                "\u221275%"
            ),
            SubscriptionDvo.Section.ComparisonBlock(
                "Без подписки",
                "Плюс стоит 1 999 ₸, а 10 ГБ — 3 280 ₸",
                "5 279 ₸/мес",
                null
            )
        )
    }
