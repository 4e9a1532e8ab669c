/*
 * Holds one language row for display: its code, a resource-backed name, a selection flag and a
 * loading flag.
 */
package kz.talrevia.language.impl.presentation.model

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class LanguageDvo(

    val code: String,

    val name: ResourceText,

    val isSelected: Boolean,

    val loading: Boolean = false,
)
