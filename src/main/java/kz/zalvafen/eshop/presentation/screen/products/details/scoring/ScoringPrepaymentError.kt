/*
 * Declares two constants, LESS_THAN_MIN and MORE_THAN_MAX, naming prepayment range errors.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.scoring

enum class ScoringPrepaymentError {
    LESS_THAN_MIN, MORE_THAN_MAX
}
