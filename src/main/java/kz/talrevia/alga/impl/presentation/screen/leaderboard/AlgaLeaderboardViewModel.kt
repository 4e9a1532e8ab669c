/*
 * Drives the leaderboard screen. It loads the leaderboard from the repository as soon as it is
 * created. It then splits the returned ratings into a top-three list, a list that runs up to rank
 * 30, and the current user's own entry, and publishes all of them through one UI state. User
 * actions come in through action and become one-off effects for going back, sharing or opening a
 * bottom sheet.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import androidx.lifecycle.viewModelScope
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.talrevia.alga.impl.domain.repository.leaderboard.AlgaLeaderboardRepository
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.alga.impl.presentation.screen.behavior.leaderboard.conditions.AlgaLeaderboardConditionsBottomSheetBehavior
import kz.talrevia.alga.impl.presentation.screen.behavior.leaderboard.congratulation.AlgaLeaderboardCongratulationBottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * Ranks below this value, that is ranks 1 to 3, go to the top-three list.
 */
private const val FOURTH_RANK = 4

/**
 * Inclusive upper rank for the second list. A leader ranked above it is kept only if it is the
 * current user.
 */
private const val THIRTY_RANK = 30

internal class AlgaLeaderboardViewModel(
    private val leaderboardRepository: AlgaLeaderboardRepository,
    private val algaAnalytics: AlgaAnalytics,
) : ReplyViewModel<AlgaLeaderboardAction, AlgaLeaderboardUiState, AlgaLeaderboardEffect>(
    AlgaLeaderboardUiState()
) {
    /**
     * Loading starts when the view model is created, so the screen sends no load action. Retrying
     * after an error calls the same method again.
     */
    init {
        getLeaderboard()
    }

    override fun action(action: AlgaLeaderboardAction) {
        when (action) {
            AlgaLeaderboardAction.OnBackClick -> openPreviousScreen()
            AlgaLeaderboardAction.OnRefreshPageAfterError -> getLeaderboard()
            is AlgaLeaderboardAction.OnInfoActionClick -> openConditionsBottomSheet(action.info)
            is AlgaLeaderboardAction.OnSharingActionClick -> openSharingScreen(action.url)
        }
    }

    private fun openPreviousScreen() =
        setEffectSafely(AlgaLeaderboardEffect.OpenPreviousScreen)

    /**
     * A null url emits no effect, so the sharing screen does not open.
     */
    private fun openSharingScreen(url: String?) {
        if (url != null) {
            setEffectSafely(AlgaLeaderboardEffect.OpenAlgaSharingScreen(AlgaSharingLauncher(url)))
        }
    }

    /**
     * Logs the conditions click, then wraps the given info in a conditions sheet. A missing button
     * leaves both the label and the action null.
     */
    private fun openConditionsBottomSheet(infoBottomSheet: AlgaLeaderboard.InfoBottomSheet) {
        algaAnalytics.onRatingConditionsButtonClick()
        val bottomSheetLauncher = BottomSheetLauncher(
            AlgaLeaderboardConditionsBottomSheetBehavior(
                titleText = infoBottomSheet.title,
                subtitleText = infoBottomSheet.subtitle,
                primaryButtonLabel = infoBottomSheet.button?.title,
                primaryButtonAction = infoBottomSheet.button?.action
            )
        )

        setEffectSafely(AlgaLeaderboardEffect.OpenBottomSheetScreen(bottomSheetLauncher))
    }

    private fun getLeaderboard() {
        // Any failure inside the block, including one from the repository, replaces only lceState
        // with Error and keeps the rest of the previous state.
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val leaderboard = leaderboardRepository.getLeaderboard()
            showLeaderboardContent(leaderboard)

            // The congratulation sheet is emitted only after the content state is set. When
            // bottomSheet is null, no extra effect is sent.
            leaderboard.bottomSheet?.let {
                val bottomSheetLauncher = BottomSheetLauncher(
                    AlgaLeaderboardCongratulationBottomSheetBehavior(
                        titleText = it.title,
                        subtitleText = it.subtitle,
                        primaryButtonLabel = it.button?.title,
                        primaryButtonAction = it.button?.action
                    )
                )

                setEffectSafely(AlgaLeaderboardEffect.OpenBottomSheetScreen(bottomSheetLauncher))
            }
        }
    }

    private fun showLeaderboardContent(leaderboard: AlgaLeaderboard) {
        val firstThreeLeaders = mutableListOf<AlgaLeaderboard.Leader>()
        val otherLeaders = mutableListOf<AlgaLeaderboard.Leader>()
        var currentUserLeader: AlgaLeaderboard.Leader? = null
        var isCurrentUserLeaderInTopThirty = false
        // Each leader goes to at most one branch, checked in order. With ranks 1, 2, 3, 12 (the
        // current user), 25 and 45, ranks 1 to 3 form the top three. Ranks 12 and 25 go to
        // otherItems, and 12 becomes currentUserLeader with the flag true. Rank 45 matches no
        // branch and is dropped. If the current user were ranked 45, it would be currentUserLeader
        // with the flag false and would not appear in otherItems. A current user ranked 1 to 3
        // leaves currentUserLeader null.
        leaderboard.ratings.forEach { leader ->
            when {
                leader.rank < FOURTH_RANK -> firstThreeLeaders.add(leader)
                leader.rank <= THIRTY_RANK && leader.isCurrentUser -> {
                    otherLeaders.add(leader)
                    currentUserLeader = leader
                    isCurrentUserLeaderInTopThirty = true
                }

                leader.rank <= THIRTY_RANK && leader.isCurrentUser.not() -> otherLeaders.add(leader)
                // The current user is outside the top thirty: shown separately, not in the list
                leader.rank > THIRTY_RANK && leader.isCurrentUser -> {
                    currentUserLeader = leader
                    isCurrentUserLeaderInTopThirty = false
                }
            }
        }

        // isRewardIconVisible and sharingImageUrl both come from shareImage, so the icon shows
        // only when there is a url to share.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                conditionsBottomSheet = leaderboard.informationBlock,
                isRewardIconVisible = leaderboard.shareImage != null,
                sharingImageUrl = leaderboard.shareImage,
                topThreeItems = immutableListOf(firstThreeLeaders),
                otherItems = immutableListOf(otherLeaders),
                currentUserRankAmongOtherRanks = currentUserLeader,
                isCurrentUserInTopThirty = isCurrentUserLeaderInTopThirty,
                title = leaderboard.title,
                subtitle = leaderboard.subtitle,
                remainingTime = leaderboard.remainingTime
            )
        )
    }
}
