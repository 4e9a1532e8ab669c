/*
 * Holds a ready-made composable lambda that renders CommonBottomSheetScreen with fixed sample
 * state, so the layout can be shown without a ViewModel or launcher.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import androidx.compose.runtime.Composable

object `ComposableSingletons$CommonBottomSheetScreenKt` {
    // Sample content rendering the bottom sheet with a no-op action handler
    internal val bottomSheetPreview: @Composable () -> Unit = {
        CommonBottomSheetScreen(
            CommonBottomSheetUiState(
                title = "Подключить \n«Всегда на связи 1»?",
                subtitle = "С баланса спишется 1 990 тенге",
                banner = null,
                buttons = listOf(
                    CommonBottomSheetLauncher.Button("Пополнить баланс"),
                    CommonBottomSheetLauncher.Button("Отмена")
                )
            ),
            { }
        )
    }
}
