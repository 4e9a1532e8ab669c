/*
 * Holds what the study status screen shows. The defaults are a Loading state, an empty theme name
 * and no texts, so no buttons are labelled until data is set.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import androidx.annotation.StringRes
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class StudyStatusUiState(
    val lceState: LCEState = LCEState.Loading,
    val themeName: String = String.empty,
    val title: String? = null,
    val subTitle: String? = null,
    @StringRes val primaryButtonText: Int? = null,
    @StringRes val secondaryButtonText: Int? = null,
    val isThemeEnd: Boolean = false
)
