/*
 * Holds the FAQ entries for the screen and starts empty until the repository result is set.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import kz.talrevia.tumar.impl.domain.model.Faq
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class TumarFaqUiState(val faqs: ImmutableList<Faq> = immutableListOf())
