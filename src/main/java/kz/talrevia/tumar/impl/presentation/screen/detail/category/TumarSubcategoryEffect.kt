/*
 * Sealed effect type for the subcategory screen, extending DebounceEffect, no cases here.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TumarSubcategoryEffect : DebounceEffect
