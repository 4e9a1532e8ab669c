/*
 * Drives a stories viewer. It loads one category from the stories repository, or, when the
 * launcher is in onboarding mode, a single category built from engagement onboarding screens.
 * Construction starts the first load. After that, UI actions report analytics, emit one-shot
 * effects, switch to another category by position, or mark the current category read. The
 * per-action analytics calls and the read-marking step all read the slug held in an atomic
 * reference, which is updated before each category switch loads.
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.communications.engagement.api.domain.repository.EngagementRepository
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.communications.stories.impl.domain.mapper.OnboardingToStoriesMapper
import kz.zalvafen.communications.stories.impl.presentation.analytics.StoriesAnalytics
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class StoriesViewModel(
    private val launcher: StoriesLauncher,
    private val storiesRepository: StoriesRepository,
    private val storiesAnalytics: StoriesAnalytics,
    private val engagementRepository: EngagementRepository,
    private val onboardingToStoriesMapper: OnboardingToStoriesMapper,
) : ReplyViewModel<StoriesAction, StoriesUiState, StoriesEffect>(StoriesUiState()) {

    /**
     * Starts at the launcher's slug. getNextStoryCategory sets it, so analytics and read-marking
     * refer to the category now on screen.
     */
    var currentStoryCategorySlug = AtomicReference(launcher.categorySlug)

    init {
        // Loading begins at construction, so the first content arrives without any action.
        getStories(launcher.categorySlug)
    }

    override fun action(action: StoriesAction) {
        when (action) {
            is StoriesAction.OnOpenNextCategory -> {
                // Onboarding is always a single category, so requests to open the next one are
                // ignored.
                if (!launcher.isOnboarding) {
                    getNextStoryCategory(action.position)
                }
            }

            is StoriesAction.OnButtonClicked -> {
                storiesAnalytics.storiesButtonClick(
                    storyId = action.storySlug,
                    categoryId = currentStoryCategorySlug.get(),
                    buttonText = action.buttonText,
                    screenIndex = action.position,
                    buttonLink = action.action,
                    isOnboarding = launcher.isOnboarding
                )

                // An offer id takes precedence over the button's own action. HandleButtonAction is
                // emitted with the link and action type only when there is no offer id.
                setEffectSafely(
                    action.offerId?.let { StoriesEffect.ShowOffer(offerId = it.toInt()) }
                        ?: StoriesEffect.HandleButtonAction(
                            action = action.action,
                            actionType = action.actionType
                        )
                )
            }

            is StoriesAction.OnCloseStoryClicked -> {
                storiesAnalytics.closeStory(
                    categoryId = currentStoryCategorySlug.get(),
                    lastViewedStoryId = action.lastStorySlug,
                    position = action.position,
                    isOnboarding = launcher.isOnboarding
                )
                setEffectSafely(StoriesEffect.CloseStories)
            }

            is StoriesAction.OnMarkCategoryAsRead -> markCateogoryAsRead()
            is StoriesAction.OnStoryViewed -> {
                storiesAnalytics.storyShown(
                    storyId = action.storySlug,
                    categoryId = currentStoryCategorySlug.get(),
                    positionInCategory = action.position,
                    totalStories = action.totalStories,
                    isOnboarding = launcher.isOnboarding
                )
            }

            is StoriesAction.OnStoryChanged -> {
                storiesAnalytics.storiesSwipe(
                    fromPosition = action.fromPosition,
                    toPosition = action.toPosition,
                    directionForward = action.toPosition - action.fromPosition > 0,
                    categoryId = currentStoryCategorySlug.get(),
                    slug = action.lastSlug,
                    isOnboarding = launcher.isOnboarding
                )
            }
        }
    }

    private fun getStories(categorySlug: String) {
        viewModelScope.launchSafe {
            if (launcher.isOnboarding) {
                // Onboarding is shown as a single category built from the splash screens
                val onboardings = engagementRepository.getOnboarding()
                // The mapped onboarding is wrapped as a one-element list, with categoriesSize 1
                // and initialPage 0.
                setState(
                    uiState.value.copy(
                        stories = immutableListOf(onboardingToStoriesMapper.map(onboardings)),
                        categoriesSize = 1,
                        initialPage = 0
                    )
                )

                storiesAnalytics.onOnboardingOpened(
                    slug = onboardings.firstOrNull()?.slug.orEmpty(),
                    screensCount = onboardings.size
                )
            } else {
                val categories = storiesRepository.getStories()

                // If no category has this slug, or its stories are null, nothing is reported and
                // the state stays unchanged.
                val category = categories.find { it.categorySlug == categorySlug }

                category?.stories?.let { stories ->
                    storiesAnalytics.storyCategoryClick(
                        slug = categorySlug,
                        categoryTitle = launcher.categoryTitle,
                        isViewed = launcher.isViewed,
                        totalStories = stories.size,
                        categoryId = categorySlug
                    )

                    setState(
                        uiState.value.copy(
                            stories = immutableListOf(stories),
                            categoriesSize = launcher.categoriesSlugs.size,
                            initialPage = launcher.categoriesSlugs.indexOf(launcher.categorySlug)
                        )
                    )
                }
            }
        }
    }

    private fun getNextStoryCategory(position: Int) {
        // The position indexes categoriesSlugs directly, so a position outside the list throws
        // before anything changes. The slug is set before loading, so later actions report the new
        // category.
        currentStoryCategorySlug.set(launcher.categoriesSlugs[position])
        getStories(categorySlug = launcher.categoriesSlugs[position])
    }

    private fun markCateogoryAsRead() {
        // Onboarding content has no category to mark as read.
        if (launcher.isOnboarding) return

        viewModelScope.launchSafe {
            // The slug is read when the coroutine runs, so it marks whichever category the
            // reference holds at that moment.
            storiesRepository.markCategoryAsRead(currentStoryCategorySlug.get())
        }
    }
}
