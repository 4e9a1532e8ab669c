package kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Lambdas are created once in this object and reused; both brand previews show identical content
 * and differ only in the theme that wraps them.
 */
object ComposableSingletons_PaymentCalendarItemWidgetKt {

    /**
     * Содержимое превью карточки
     */
    val itemPreviewContent: @Composable () -> Unit = {
        PreviewContent()
    }

    /**
     * Превью карточки, обёрнутое в тему приложения
     */
    val tele2ItemPreview: @Composable () -> Unit = {
        Tele2AppThemeV3 {
            // Called inside the theme so that its colours and styles apply to the card.
            itemPreviewContent()
        }
    }

    /**
     * Содержимое превью карточки
     */
    val talreviaItemPreviewContent: @Composable () -> Unit = {
        PreviewContent()
    }

    /**
     * Превью карточки, обёрнутое в тему приложения
     */
    val talreviaItemPreview: @Composable () -> Unit = {
        TalreviaAppThemeV3 {
            talreviaItemPreviewContent()
        }
    }
}
