package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

/**
 * Sample information block with one fixed sentence passed as text.
 */
internal val informationBlockWidgetLambda1: @Composable (() -> Unit) =
    @Composable {
        InformationBlockWidget(
            description = "Подключаете впервые? Пользуйтесь 30 дней за 1 ₸"
        )
    }

/**
 * Same arguments as informationBlockWidgetLambda1.
 */
internal val informationBlockWidgetLambda2: @Composable (() -> Unit) =
    @Composable {
        InformationBlockWidget(
            description = "Подключаете впервые? Пользуйтесь 30 дней за 1 ₸"
        )
    }
