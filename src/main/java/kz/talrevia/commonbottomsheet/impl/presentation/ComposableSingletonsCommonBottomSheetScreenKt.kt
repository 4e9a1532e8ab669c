package kz.talrevia.commonbottomsheet.impl.presentation

import androidx.compose.runtime.Composable
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Sample content of [CommonBottomSheetScreen] with a title, a subtitle and two buttons.
 */
internal val commonBottomSheetScreenSample: @Composable () -> Unit = {
    val state: CommonBottomSheetUiState = CommonBottomSheetUiState(
        "Подключить \n«Всегда на связи 1»?",
        "С баланса спишется 1 990 тенге",
        null,
        ImmutableList(
            listOf(
                CommonBottomSheetLauncher.Button("Пополнить баланс"),
                CommonBottomSheetLauncher.Button("Отмена")
            )
        )
    )
    CommonBottomSheetScreen(
        state,
        { _: CommonBottomSheetAction ->
        }
    )
}
