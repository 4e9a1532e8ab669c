/*
 * Holds the sheet's texts and the domain field value, each defaulting to empty so a blank state
 * builds without arguments.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import androidx.compose.ui.text.input.TextFieldValue

import kz.zalvafen.core.domain.util.ext.empty

data class TumarBlacklistAddUiState(
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val placeholder: String = String.empty,
    val buttonName: String = String.empty,
    val domain: TextFieldValue = TextFieldValue()
)
