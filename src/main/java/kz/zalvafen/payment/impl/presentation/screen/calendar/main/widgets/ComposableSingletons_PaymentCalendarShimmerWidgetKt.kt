package kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Превью для PaymentCalendarShimmerWidget в двух темах приложения
 */
object ComposableSingletons_PaymentCalendarShimmerWidgetKt {

    /**
     * Содержимое превью шиммера
     */
    val shimmerContent: @Composable () -> Unit = {
        PaymentCalendarShimmerWidget(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
        )
    }

    /**
     * Превью шиммера, обёрнутое в тему приложения
     */
    val tele2ShimmerPreview: @Composable () -> Unit = {
        Tele2AppThemeV3 {
            // Called inside Tele2AppThemeV3 because the background is read from LocalAppThemeV3,
            // which resolves to the nearest enclosing theme; outside it, the Tele2 palette would
            // not apply.
            shimmerContent()
        }
    }

    /**
     * Содержимое превью шиммера
     */
    val shimmerContentTalrevia: @Composable () -> Unit = {
        PaymentCalendarShimmerWidget(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
        )
    }

    /**
     * Превью шиммера, обёрнутое в тему приложения
     */
    val talreviaShimmerPreview: @Composable () -> Unit = {
        TalreviaAppThemeV3 {
            // Same content as shimmerContent; only the enclosing TalreviaAppThemeV3 changes which
            // backgroundBaseDefault is read.
            shimmerContentTalrevia()
        }
    }
}
