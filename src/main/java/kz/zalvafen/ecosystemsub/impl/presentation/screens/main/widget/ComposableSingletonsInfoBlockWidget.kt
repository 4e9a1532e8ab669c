/*
 * Supplies two preview lambdas that render InfoBlockWidget with one fixed description, so the
 * block's text layout can be seen with a long single sentence.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable

internal val infoBlockWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // The description is a single long literal, which exercises line wrapping inside the
        // block.
        InfoBlockWidget(
            description = "Если у вас уже есть Яндекс Плюс, зайдите в свой аккаунт и отключите автооплату, чтобы не платить дважды"
        )
    }

/**
 * Same arguments as infoBlockWidgetTele2Preview.
 */
internal val infoBlockWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        InfoBlockWidget(
            description = "Если у вас уже есть Яндекс Плюс, зайдите в свой аккаунт и отключите автооплату, чтобы не платить дважды"
        )
    }
