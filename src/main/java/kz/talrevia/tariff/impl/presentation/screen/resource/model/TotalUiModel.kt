/*
 * Display summary whose defaults are empty strings and a zero remainPercent.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.model

import kz.zalvafen.core.domain.util.ext.empty

data class TotalUiModel(
    val title: String = String.empty,
    val remainPercent: Int = 0,
    val remaining: String = String.empty,
)
