/*
 * Describes a streak screen: image, title, subtitle, buttons, and rules pairing text with points
 * kept as strings.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizStreakInfo(
	val imgUrl: String,
	val title: String,
	val subtitle: String,
	val rules: List<Rule>,
	val buttons: List<Button>
) {
	data class Rule(
		val text: String,
		val points: String
	)
}
