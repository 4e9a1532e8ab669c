package kz.talrevia.promotion.impl.presentation.screen.detail.web

/**
 * The stock's page that the web view shows.
 */
data class StockDetailWebUiState(
    val url: String,
)
