/*
 * Gives the stories screen its story list and click results, and passes user actions on to
 * analytics. onViewCreated copies the stories held by stubDataHolder into a single-event LiveData.
 * The more button reports the full story to analytics, then emits a StoryClickResult built from
 * the story's title, url and type. The other methods hand their argument straight to analytics,
 * and onDestroy sends the viewing duration.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.stories.api.root.analytics.ExternalStoriesAnalytics
import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.api.root.presentation.result.StoryClickResult
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.common.firebase.analytics.sendStoriesViewEvent

class StoriesViewModel(
    val stubDataHolder: StubDataHolder,
    private val externalStoriesAnalytics: ExternalStoriesAnalytics
): CoreLaunchViewModel() {

    /**
     * The events are mutable only in here; callers see them as read-only LiveData.
     */
    private val _storiesData = SingleLiveEvent<List<Story>>()
    val storiesData: LiveData<List<Story>> get()  = _storiesData

    private val _clickResult = SingleLiveEvent<StoryClickResult>()
    val clickResult: LiveData<StoryClickResult> get()  = _clickResult

    fun onViewCreated() {
        _storiesData.value = stubDataHolder.stories
    }

    fun onMoreBtnClick(story: Story) {
        externalStoriesAnalytics.onStoriesMoreButtonClick(story.full)
        _clickResult.value = StoryClickResult(story.title, story.url, story.type)
    }

    fun onDestroy(duration: Long) {
        sendStoriesViewEvent(duration)
    }

    fun onLoadStoriesImageByUrl(url: String) {
        externalStoriesAnalytics.onLoadStoriesImageByUrl(url)
    }

    fun onStoriesHideButtonClick(storiesPosition: String) {
        externalStoriesAnalytics.onStoriesHideButtonClick(storiesPosition)
    }

    fun onStoriesSwipe(storiesPosition: String) {
        externalStoriesAnalytics.onStoriesSwipe(storiesPosition)
    }
}
