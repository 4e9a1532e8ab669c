/*
 * Shows one FAQ answer and collects a useful/not useful vote on it. The view model sends the
 * question, an image URL, a video URL and a signal to show either the web or text answer, and each
 * observer turns one of these into visible views. Clicks send feedback or control video playback,
 * and the vote row becomes the rating summary either when a vote is cast or when the view model
 * signals it. A flag kept across plays decides whether the loading spinner shows when video
 * starts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.details

import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.loadImage
import com.belrevo.core_application.utils.extensions.safeClickListener
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentTopQuestionsDetailBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.utils.ext.fromHtml
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqTopQuestionsDetailFragment :
    BindingCoreFragment<FragmentTopQuestionsDetailBinding>(FragmentTopQuestionsDetailBinding::inflate) {

    private val viewModel: FaqTopQuestionsDetailViewModel by viewModel()
    /**
     * Becomes true only after a playback has run to completion; while false, pressing play also
     * shows the spinner until the first frame renders.
     */
    private var isVideoLoaded = false

    // region lifecycle overridden methodes
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setListeners()
        // Observers are registered before the view model is handed the arguments, so values it
        // posts while processing them reach the views.
        viewModel.onViewCreated(arguments = arguments)
    }
    // endregion

    // region initial view methode
    private fun observeViewModel() {
        viewModel.run {
            faqDetailsData.observe(viewLifecycleOwner) { data ->
                initView(data = data)
            }

            showImage.observe(viewLifecycleOwner) { imageUrl ->
                viewBinding.imageCardView.visibility = View.VISIBLE
                viewBinding.imageView.loadImage(imageUrl = imageUrl)
            }

            showVideo.observe(viewLifecycleOwner) { videoUrl ->
                setVideoToVideoView(video = videoUrl)
            }

            showAnswerView.observe(viewLifecycleOwner) {
                // The view model can show the rating summary directly, which hides the voting row
                // just as a vote would.
                setFeedbackViewVisibility()
            }

            showWebView.observe(viewLifecycleOwner) { data ->
                showHtmlWebView(data = data)
            }

            showTextView.observe(viewLifecycleOwner) { data ->
                showHtmlTextView(data = data)
            }
        }
    }

    private fun setListeners() {
        viewBinding.run {
            feedbackYesButton.setOnClickListener {
                viewModel.sendFeedBack(useful = true)
                // The vote row is hidden at once, without waiting for the send to finish.
                setFeedbackViewVisibility()
            }

            feedbackNoButton.setOnClickListener {
                viewModel.sendFeedBack(useful = false)
                setFeedbackViewVisibility()
            }

            playIv.setOnClickListener {
                // On replays the flag is already set, so only the play icon is hidden and no
                // spinner appears.
                if (!isVideoLoaded) progressBar.visibility = View.VISIBLE
                playIv.visibility = View.GONE
                videoView.start()
            }

            videoView.setOnCompletionListener {
                isVideoLoaded = true
                playIv.visibility = View.VISIBLE
            }

            videoView.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    progressBar.visibility = View.GONE
                    return@setOnInfoListener true
                }
                return@setOnInfoListener false
            }

            // The header's left icon may be absent, in which case no back handler is attached.
            headerView.getLeftIcon()?.safeClickListener {
                findNavController().popBackStack()
            }

            // Consume move events so the web view content does not scroll on its own
            infoContentWebView.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_MOVE
            }
        }
    }

    /**
     * The pair holds the question data first and the header title second.
     */
    private fun initView(data: Pair<FaqQuestionsDTO, String>) {
        viewBinding.run {
            val faqData = data.first
            val title = data.second
            headerView.setTitle(title = title)
            labelView.text = faqData.title.fromHtml()
            // A rating of 87 becomes "87%", which is formatted into the feedback summary string.
            val rating = "${faqData.rating}%"
            feedbackAnswerTextView.text =
                requireContext().getString(R.string.faq_detail_feedback_usefulnes).format(rating)

            // The shimmer placeholder is swapped for the real content only once question data
            // arrives.
            shimmerBlockView.visibility = View.GONE
            mainBlockView.visibility = View.VISIBLE
        }
    }

    private fun showHtmlWebView(data: FaqQuestionsDTO) {
        viewBinding.run {
            infoContentWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    contentProgressBar.visibility = View.GONE
                    // The view model is notified only after the HTML has finished loading, and the
                    // content spinner is hidden at the same moment.
                    viewModel.sendMainValuesData()
                }
            }
            infoContentWebView.settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                textZoom = 128
            }
            infoContentWebView.setInitialScale(139)
            // The answer HTML is loaded as inline data with no base URL, so only its own markup is
            // rendered.
            infoContentWebView.loadDataWithBaseURL(
                null, data.answer, "text/html", "UTF-8", null
            )
            infoContentFrameView.visibility = View.VISIBLE
        }
    }

    private fun showHtmlTextView(data: FaqQuestionsDTO) {
        viewBinding.run {
            // The text path renders the same answer HTML as styled text instead of in a web view.
            infoContentTextView.text = data.answer.fromHtml()
            infoContentTextView.visibility = View.VISIBLE
        }
    }
    // endregion

    // region private methods
    private fun setFeedbackViewVisibility() {
        viewBinding.run {
            feedbackAskViewGroup.visibility = View.GONE
            feedbackAnswerView.visibility = View.VISIBLE
        }
    }

    private fun setVideoToVideoView(video: String) {
        viewBinding.run {
            videoCardView.visibility = View.VISIBLE
            // Setting the path only prepares the video; playback starts when the play icon is
            // tapped.
            videoView.setVideoPath(video)
        }
    }
    // endregion


}
