/*
 * Holds two composable preview lambdas that each render PriceWidget with the same four hard-coded
 * text arguments, so both previews show identical output.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPriceWidgetKt {
    val tele2PreviewContent: @Composable (() -> Unit) = {
        PriceWidget(
            "\ud83d\udd25 \u221220% \u043d\u0430 \u0442\u0440\u0438 \u043f\u0435\u0440\u0432\u044b\u0435 \u043e\u043f\u043b\u0430\u0442\u044b",
            "2 890 \u20b8",
            "1 890 \u20b8",
            "/\u043c\u0435\u0441\u044f\u0446"
        )
    }

    /**
     * Uses the same arguments as the lambda above, so an edit to one must be copied to the other
     * to keep them matching.
     */
    val talreviaPreviewContent: @Composable (() -> Unit) = {
        PriceWidget(
            "\ud83d\udd25 \u221220% \u043d\u0430 \u0442\u0440\u0438 \u043f\u0435\u0440\u0432\u044b\u0435 \u043e\u043f\u043b\u0430\u0442\u044b",
            "2 890 \u20b8",
            "1 890 \u20b8",
            "/\u043c\u0435\u0441\u044f\u0446"
        )
    }
}
