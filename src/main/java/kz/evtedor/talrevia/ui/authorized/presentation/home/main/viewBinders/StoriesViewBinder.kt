/*
 * Renders each Story as a preview image that reacts to touch, for a RecyclerView driven by a
 * multi-adapter ItemViewBinder. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * hands the item to ViewHolder.bind. Pressing shrinks the row, and releasing scales it back. Only
 * after that release animation finishes is the listener given the row view, its adapter position
 * and the Story. A cancelled gesture scales the row back without reporting anything.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.viewBinders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.core_application.utils.extensions.loadImageWithCache
import com.belrevo.multiAdapter.ItemViewBinder
import kz.talrevia.stories.api.root.domain.model.Story
import kz.evtedor.talrevia.databinding.AdapterMainStoriesRecyclerBinding
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.stories.StoryClickUiDataModel
import kz.evtedor.talrevia.utils.ext.generateActions

/**
 * Length of every press, release and cancel animation, in milliseconds as
 * ViewPropertyAnimator.setDuration expects.
 */
private const val DURATION = 200L
/**
 * Pressed rows shrink to 95% of their size on both axes, and INIT_SCALE_XY (1.0) returns them to
 * full size.
 */
private const val SCALE_X = 0.95f
private const val INIT_SCALE_XY = 1.0f
private const val SCALE_Y = 0.95f

/**
 * The listener fires once per completed release animation, not on the raw touch event.
 */
class StoriesViewBinder(
    val listener: (StoryClickUiDataModel) -> Unit
) : ItemViewBinder<Story, StoriesViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = AdapterMainStoriesRecyclerBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Story) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val viewBinding: AdapterMainStoriesRecyclerBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Runs on every rebind of a recycled holder, so the touch lambdas are replaced and capture
         * the current item rather than a previous one.
         */
        fun bind(item: Story) {
            viewBinding.storiesImageView.loadImageWithCache(url = item.preview)

            // The down and cancel branches pass setListener(null) because animate() returns the
            // same animator for the view, so the click listener set by an earlier release would
            // otherwise also fire at the end of those animations.
            viewBinding.relativeItemViewGroup.generateActions(
                actionUp = { view, _ ->
                    // Restore the scale, then report the click once the animation has finished
                    view.animate()
                        .scaleX(INIT_SCALE_XY)
                        .scaleY(INIT_SCALE_XY)
                        .setDuration(DURATION)
                        .setListener(object : AnimatorListenerAdapter() {
                            // Called when a later animate() on the same view, such as a new press,
                            // interrupts the release animation; it clears the listeners on the
                            // interrupted animator.
                            override fun onAnimationCancel(animation: Animator) {
                                super.onAnimationCancel(animation)
                                animation.removeAllListeners()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // The position is read when the animation ends, not when the
                                // finger lifted, so it reflects any list changes made in the 200
                                // ms between.
                                listener(StoryClickUiDataModel(itemView, absoluteAdapterPosition, item))
                            }
                        })
                },
                actionDown = { view, _ ->
                    view.animate()
                        .scaleX(SCALE_X)
                        .scaleY(SCALE_Y)
                        .setDuration(DURATION)
                        .setListener(null)
                },
                actionCancel = {
                    it.animate()
                        .scaleX(INIT_SCALE_XY)
                        .scaleY(INIT_SCALE_XY)
                        .setDuration(DURATION)
                        .setListener(null)
                }
            )
        }
    }
}
