package kz.talrevia.language.impl.presentation.screen

import androidx.compose.runtime.Immutable
import kz.talrevia.language.impl.presentation.model.LanguageDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The interface language screen: its title and button text (in the language being chosen), the
 * languages to choose from, and loading while the choice is saved.
 */
@Immutable
data class InterfaceLanguageUiState(
    val title: ResourceText = ResourceText.String(""),
    val buttonText: ResourceText = ResourceText.String(""),
    val localizations: ImmutableList<LanguageDvo> = immutableListOf(),
    val loading: Boolean = false,
)
