/*
 * Describes the quiz rewards screen as one immutable value whose defaults give a sensible starting
 * state before any data arrives.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

/**
 * Because every property has a default, the no-argument constructor yields a loading state with
 * blank texts, empty daily and monthly lists, DAILY selected and no images, button or banner;
 * copy() then changes single fields.
 */
internal data class QuizRewardsUiState(
    val title: String = String.empty,
    val dailyTabName: String = String.empty,
    val monthlyTabName: String = String.empty,
    val dailyRewards: ImmutableList<QuizReward.Reward> = immutableListOf(),
    val monthlyRewards: ImmutableList<QuizReward.Reward> = immutableListOf(),
    val selectedTab: QuizReward.Reward.Type = QuizReward.Reward.Type.DAILY,
    val defaultRankImageRes: Int? = null,
    val giftImageRes: Int? = null,
    val button: Button? = null,
    val banner: QuizReward.Banner? = null,
    val lceState: LCEState = LCEState.Loading
)
