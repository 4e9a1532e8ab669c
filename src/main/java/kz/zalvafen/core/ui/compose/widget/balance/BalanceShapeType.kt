package kz.zalvafen.core.ui.compose.widget.balance

/**
 * Outline of a balance card. CUT is the card with a cut-out corner.
 */
enum class BalanceShapeType {
    CUT,
}
