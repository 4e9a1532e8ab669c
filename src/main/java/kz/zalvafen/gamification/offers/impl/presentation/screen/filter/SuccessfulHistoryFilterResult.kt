/*
 * Carries a filter choice, made up of a selection flag, a nullable type and a resolved title, and
 * is identified by RESULT_KEY.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

class SuccessfulHistoryFilterResult(
    val isSelected: Boolean,
    val type: String?,
    val title: String
) {

    companion object {
        const val RESULT_KEY = "SuccessfulHistoryFilterResult"
    }
}
