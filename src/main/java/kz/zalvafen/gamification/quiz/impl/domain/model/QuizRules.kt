/*
 * Holds a titled list of rules, each pairing an icon URL with text.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

data class QuizRules(
    val title: String,
    val rules: List<Rule>
) {
    data class Rule(
        val iconUrl: String,
        val text: String
    )
}
