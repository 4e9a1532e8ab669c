/*
 * Holds a preview lambda that draws TumarBlacklistAddScreen with fixed Russian texts and an empty
 * domain field, so the screen renders without a view model.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsTumarBlacklistAddScreenKt {
    /**
     * Actions go to an empty handler, so typing or pressing the button changes nothing here.
     */
    internal val blacklistAddScreenPreview: @Composable () -> Unit = {
        TumarBlacklistAddScreen(
            uiState = TumarBlacklistAddUiState(
                title = "Заблокировать сайт",
                subtitle = "Вставьте ссылку на сайт к которому хотите ограничить доступ",
                placeholder = "Ссылка на сайт",
                buttonName = "Добавить",
                domain = TextFieldValue(),
            ),
            onAction = { },
        )
    }
}
