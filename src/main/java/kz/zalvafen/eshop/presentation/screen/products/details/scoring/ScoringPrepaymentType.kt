/*
 * Declares two constants, WITHOUT_PREPAYMENT and WITH_PREPAYMENT, naming scoring prepayment
 * choices.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.scoring

enum class ScoringPrepaymentType {
    WITHOUT_PREPAYMENT, WITH_PREPAYMENT
}
