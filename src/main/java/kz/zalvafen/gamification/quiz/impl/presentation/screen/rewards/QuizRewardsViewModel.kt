/*
 * Loads the quiz rewards once when the view model is created and turns screen actions into one-off
 * effects or state changes. The state starts as a default QuizRewardsUiState. On success,
 * fetchAwardsInfo fills it with the daily and other reward lists, the coin and gift icons for the
 * operator, the first button and the banner, and sets lceState to Content. Tab clicks change only
 * selectedTab, so the loaded data stays in place while the user switches tabs.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository

internal class QuizRewardsViewModel(
    private val quizGameRepository: QuizGameRepository,
    private val operatorType: OperatorType,
) : ReplyViewModel<QuizRewardsAction, QuizRewardsUiState, QuizRewardsEffect>(QuizRewardsUiState()) {

    /**
     * The load starts at construction, so the screen needs no action to trigger it.
     */
    init {
        fetchAwardsInfo()
    }

    override fun action(action: QuizRewardsAction) {
        when (action) {
            // Close, button and banner clicks emit effects only and leave the state unchanged.
            QuizRewardsAction.OnCloseClicked -> setEffectSafely(QuizRewardsEffect.CloseScreen)
            QuizRewardsAction.OnButtonClicked -> setEffectSafely(QuizRewardsEffect.ReturnToMainScreen)
            QuizRewardsAction.OnBannerClicked -> setEffectSafely(QuizRewardsEffect.OpenGameCenter)
            is QuizRewardsAction.OnTabClicked -> setState(uiState.value.copy(selectedTab = action.type))
        }
    }

    /**
     * Runs once from init. Failures go to handleError, which shows the error state and a snackbar.
     */
    private fun fetchAwardsInfo(): Job = viewModelScope.launchSafe(onError = ::handleError) {
        // Each list is then sorted by its sort field, so sort values 3, 1 become 1, 3. An empty
        // rewards list gives two empty lists.
        val reward = quizGameRepository.getQuizGameRewards()
        // Daily rewards go to the first list, every other type to the second one
        val (dailyRewards, monthlyRewards) = reward.rewards
            .partition { it.type == QuizReward.Reward.Type.DAILY }
            .let { (daily, other) -> daily.sortedBy { it.sort } to other.sortedBy { it.sort } }
        // Both when expressions must cover every OperatorType, so adding an operator requires a
        // branch here and in the gift icon below.
        val coinIcon = when (operatorType) {
            OperatorType.Tele2 -> R.drawable.ic_blue_coin
            OperatorType.Talrevia -> R.drawable.ic_pink_coin
        }
        val giftIcon = when (operatorType) {
            OperatorType.Tele2 -> R.drawable.ic_gift_tele2
            OperatorType.Talrevia -> R.drawable.ic_gift_talrevia
        }
        // copy keeps the selectedTab the user may have chosen during loading. button is null when
        // the reward has no buttons.
        setState(
            uiState.value.copy(
                title = reward.title,
                dailyTabName = reward.dailyTabName,
                monthlyTabName = reward.monthlyTabName,
                dailyRewards = immutableListOf(dailyRewards),
                monthlyRewards = immutableListOf(monthlyRewards),
                defaultRankImageRes = coinIcon,
                giftImageRes = giftIcon,
                button = reward.buttons.firstOrNull(),
                banner = reward.banner,
                lceState = LCEState.Content,
            )
        )
    }

    /**
     * A null localizedMessage becomes an empty snackbar message.
     */
    private fun handleError(error: Throwable) {
        setState(uiState.value.copy(lceState = LCEState.Error(error)))
        setEffectSafely(QuizRewardsEffect.ShowSnackbar(error.localizedMessage.orEmpty(), SnackbarType.Error))
    }
}
