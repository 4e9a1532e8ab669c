/*
 * Shows a full-screen story viewer. The view model supplies the story list, which starts a timed
 * progress bar at the position taken from the launching activity's intent. The progress callbacks
 * (next, previous, complete) move that position and reload the image. Touches on the image pause
 * the bar on press, and on release choose skip, reverse or resume from the press length and
 * horizontal travel. The shared-element transitions saved in onCreate are cleared by the more
 * button, which also sets a flag so onDestroy does not post the transition event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.api.root.presentation.result.StoryClickResult
import kz.evtedor.talrevia.databinding.FragmentStoriesBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model.UIStoryEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.model.UIStoryTransitionEvent
import kz.evtedor.talrevia.ui.widgets.StoriesProgressView
import kz.evtedor.talrevia.utils.ext.generateActions
import kz.evtedor.talrevia.utils.ext.getLoadedWithGlideImage
import kz.zalvafen.core.domain.util.ext.isNotNull
import com.belrevo.core_application.utils.wrappers.EventObserver
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * Registers itself as the progress view's listener, so onNext, onPrev and onComplete drive every
 * story change.
 */
class StoriesFragment : BindingCoreFragment<FragmentStoriesBinding>(FragmentStoriesBinding::inflate), StoriesProgressView.StoriesListener {

    private val viewModel: StoriesViewModel by viewModel()

    /**
     * Assigned only by the storiesData observer, and every handler that indexes it relies on that
     * having happened.
     */
    private lateinit var stories: List<Story>
    /**
     * Index of the shown story, read from the intent or left at 0; onPrev and onNext only change
     * it while the result stays inside the list.
     */
    private var position: Int = 0
    /**
     * Holds the length of the last press in milliseconds, computed on release, not a timestamp.
     */
    private var endTimePress: Long = 0
    private var firstTouchPositionX: Float = 0f
    private var lastTouchPositionX: Float = 0f
    private var startTimePress: Long = 0
    /**
     * Both transitions are kept so setInitialValues can put them back after clearTransition has
     * nulled them on the window.
     */
    private var elementReturnTransition: Transition? = null
    private var elementReenterTransition: Transition? = null
    private var isMoreButtonClicked: Boolean = false
    /**
     * Reset on every onStart, so onDestroy measures from the most recent start, not the first.
     */
    private var openedTime: Long = 0

    companion object {
        const val STORY_CLICK_RESULT_KEY = "STORY_CLICK_RESULT_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.intent?.apply {
            if (hasExtra("STORIES_POSITION")) {
                position = getIntExtra("STORIES_POSITION", 0)
            }
        }
        // Captured before anything here can clear them.
        elementReenterTransition = activity?.window?.sharedElementReenterTransition
        elementReturnTransition = activity?.window?.sharedElementReturnTransition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnTouchAction()
        initClickListeners()
        setTransitionName()
        setObservers()
        // Runs on every view creation, so the more-button flag and the window transitions are
        // restored each time the view comes back.
        setInitialValues()
        viewModel.onViewCreated()
    }

    private fun initStoriesProgressView(data: List<Story>) {
        with(getViewBinding()) {
            // The observer assigns stories before calling this, so stories.size equals data.size.
            storiesProgress.setStoriesCount(stories.size)
            // Each story runs 3000 ms before the bar advances.
            storiesProgress.setStoryDuration(3000L)
            storiesProgress.setStoriesListener(this@StoriesFragment)

            // The image for the current index is loaded first, then the bar starts on that same
            // index.
            updateStory(data[position])
            storiesProgress.startStories(position)
        }
    }

    private fun initClickListeners() {
        with(getViewBinding()) {
            hideImageView.setOnClickListener {
                viewModel.onStoriesHideButtonClick(stories[position].full)
                goBack()
            }

            refreshIv.setOnClickListener {
                // Reloads the current story, used after a failed image load has shown this button.
                updateStory(stories[position])
            }

            moreInfoButton.setOnClickListener {
                // The flag stops onDestroy from posting the transition event, and clearing the
                // transitions keeps the image from animating back.
                isMoreButtonClicked = true
                clearTransition()
                storiesProgress.pause()
                viewModel.onMoreBtnClick(stories[position])
            }
        }
    }

    private fun setInitialValues() {
        isMoreButtonClicked = false
        activity?.window?.sharedElementReturnTransition = elementReturnTransition
        activity?.window?.sharedElementReenterTransition = elementReenterTransition
    }

    private fun setObservers() {
        viewModel.storiesData.observe(viewLifecycleOwner) {
            // Each emission replaces the list and restarts the progress view from the current
            // position.
            stories = it
            initStoriesProgressView(it)
        }

        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            // The pair gives the navigation target and its arguments.
            findNavController().navigate(it.first, it.second)
        })

        viewModel.clickResult.observe(viewLifecycleOwner) {
            activity?.apply {
                val returnIntent = Intent()
                // The activity then finishes with RESULT_OK.
                returnIntent.putExtra(STORY_CLICK_RESULT_KEY, it)
                setResult(Activity.RESULT_OK, returnIntent)
            }
            activity?.finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOnTouchAction() {
        with(getViewBinding()) {
            // The second handler records the press and the first measures the release against it;
            // the third does nothing.
            storiesImageView.generateActions(
                { _, motionEvent ->
                    // A short press is a tap or swipe; a long press only pauses the story.
                    endTimePress = System.currentTimeMillis() - startTimePress
                    // Example: press at x=100 and release 120 ms later at x=300 gives a travel of
                    // 200, over 150 and rightward, so the bar reverses; release at x=120 is a tap,
                    // decided by which side of pivotX (the view's centre unless a pivot is set)
                    // the press began.
                    if (endTimePress < 200) {
                        lastTouchPositionX = motionEvent.x
                        val swipeThreshold = abs(lastTouchPositionX - firstTouchPositionX)
                        if (swipeThreshold > 150) {
                            if (lastTouchPositionX > firstTouchPositionX) {
                                storiesProgress.reverse()
                            } else {
                                storiesProgress.skip()
                            }
                        } else {
                            if (firstTouchPositionX > storiesImageView.pivotX) {
                                // Only a tap on the right side reports to the view model; swipes
                                // and left taps do not.
                                viewModel.onStoriesSwipe(stories[position].full)
                                storiesProgress.skip()
                            } else {
                                storiesProgress.reverse()
                            }
                        }
                    } else {
                        storiesProgress.resume()
                    }
                },
                { _, motionEvent ->
                    firstTouchPositionX = motionEvent.x
                    // Pausing on press keeps the story still while the finger is down.
                    storiesProgress.pause()
                    startTimePress = System.currentTimeMillis()
                },
                {

                }
            )
        }
    }

    private fun setTransitionName() {
        with(getViewBinding()) {
            activity?.intent?.apply {
                if (hasExtra("STORIES_TRANSITION_NAME")) {
                    // Gives the image the same transition name as the launching view so the
                    // shared-element animation can match it.
                    storiesImageView.transitionName = getStringExtra("STORIES_TRANSITION_NAME")
                }
            }
        }
    }

    private fun updateStory(story: Story) {
        getViewBinding().moreInfoButton.text = story.buttonText
        loadImage(story.full)
    }

    private fun loadImage(url: String) {
        with(getViewBinding()) {
            // Each load is reported to the view model before the image request starts.
            viewModel.onLoadStoriesImageByUrl(url)
            showProgressbar(visible = true)
            context?.getLoadedWithGlideImage(url, { drawable ->
                view?.let {
                    isVisibleContent(isVisible = true)
                    showProgressbar(visible = false)
                    storiesImageView.setBackgroundColor(Color.TRANSPARENT)
                    storiesImageView.setImageDrawable(drawable)

                    // Reads the story at the position current when the image arrives.
                    val storyItem = stories[position]
                    moreInfoButton.isVisible = storyItem.url.isNotEmpty() && storyItem.buttonText.isNotNull()
                }
            }, {
                view?.let {
                    // On failure the bar stays paused until refresh or a touch resumes it.
                    storiesImageView.setBackgroundColor(Color.BLACK)
                    storiesProgress.pause()
                    showProgressbar(visible = false)
                    isVisibleContent(isVisible = false)
                }
            })
        }
    }

    private fun isVisibleContent(isVisible: Boolean) {
        with(getViewBinding()) {
            // The refresh icon is shown only while the content is hidden after a failed load.
            refreshIv.isVisible = !isVisible
            // Over the error screen the button stays only for a story with a link and button text.
            moreInfoButton.isVisible = !isVisible &&
                stories[position].let { it.url.isNotEmpty() && it.buttonText.isNotNull() }
        }
    }

    private fun showProgressbar(visible: Boolean) {
        with(getViewBinding().progressBarLayout) {
            root.visibility = if (visible) VISIBLE else GONE
        }
    }

    override fun onComplete() {
        goBack()
    }

    override fun onPrev() {
        // At the first story nothing happens; otherwise the old index is posted, e.g. at 2 the
        // event carries 2 and the view then moves to 1.
        if (position - 1 < 0) return
        sendPosition()
        position--
        updateStory(stories[position])
    }

    override fun onNext() {
        // At the last story the index is left unchanged.
        if (position + 1 >= stories.size) return
        sendPosition()
        position++
        updateStory(stories[position])
    }

    private fun sendPosition() {
        // Posts whatever index is current, so callers send it before changing it.
        EventBus.getDefault().post(UIStoryEvent(position))
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun clearTransition() {
        with(getViewBinding()) {
            activity?.window?.sharedElementReturnTransition = null
            activity?.window?.sharedElementReenterTransition = null
            // Removing the name detaches the image from any shared-element match.
            storiesImageView.transitionName = null
        }
    }

    override fun onStart() {
        super.onStart()
        openedTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        // Both calls run before super.onDestroyView while the binding is still reachable.
        getViewBinding().storiesProgress.destroy()
        getViewBinding().storiesProgress.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing and resuming with the fragment keeps the timer from running while it is not in
        // the foreground.
        getViewBinding().storiesProgress.pause()
        super.onPause()
    }

    override fun onResume() {
        getViewBinding().storiesProgress.resume()
        super.onResume()
    }

    override fun onDestroy() {
        // Skipped when the more button was used, so closing for that screen sends no transition
        // event.
        if (!isMoreButtonClicked)
            EventBus.getDefault().post(UIStoryTransitionEvent())
        // Integer division truncates, e.g. 2900 ms open reports 2 seconds.
        viewModel.onDestroy((System.currentTimeMillis() - openedTime) / 1000)
        super.onDestroy()
    }
}
