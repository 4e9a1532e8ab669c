/*
 * Holds two preview lambdas that render InformationBlockWidget with one short fixed description.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val informationBlockWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // The literal is shared by value with the second val, not by reference, so each must be
        // edited separately.
        InformationBlockWidget(
            description = "Подключаете впервые? Пользуйтесь 30 дней за 1 ₸"
        )
    }

/**
 * Same arguments as informationBlockWidgetTele2Preview.
 */
internal val informationBlockWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        InformationBlockWidget(
            description = "Подключаете впервые? Пользуйтесь 30 дней за 1 ₸"
        )
    }
