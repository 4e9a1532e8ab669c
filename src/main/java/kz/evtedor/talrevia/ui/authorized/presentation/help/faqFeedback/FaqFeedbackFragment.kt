/*
 * Shows feedback entries in a RecyclerView and carries out the actions that FaqFeedbackViewModel
 * emits. onViewCreated sets up the adapter, click handlers and LiveData observers first, and only
 * then starts the view model with the activity's intent, so the first emissions find everything in
 * place. The adapter renders FeedbackEntryDTO rows and UIFaqShimmer placeholders. Tapping a row
 * hands that entry to viewModel.setFeedbackType, and the view model answers through
 * phoneFeedbackType, redirectFragment or showUrl. Both back controls finish the whole activity
 * instead of popping this fragment.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.FragmentFaqFeedbackBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FeedbackEntryDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback.viewBinders.FaqFeedbackViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders.FaqQuestionsShimmerViewBinder
import kz.evtedor.talrevia.utils.ext.makeCall
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqFeedbackFragment :
    BaseFragment<FragmentFaqFeedbackBinding>(FragmentFaqFeedbackBinding::inflate) {


    private val viewModel: FaqFeedbackViewModel by viewModel()
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecyclerView()
        setClickListeners()
        observeViewModel()
        initView()

        // If the fragment has no activity, a null intent is passed.
        viewModel.onViewCreated(activity?.intent)
    }

    private fun initView() {
        viewBinding.emptyLayout.backTextView.visibility = View.VISIBLE
    }

    private fun setClickListeners() {
        viewBinding.headerView.leftIcon?.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setRecyclerView() {
        // Each item class needs its own registered binder; an item of an unregistered class could
        // not be rendered.
        multiTypeAdapter.register(FeedbackEntryDTO::class.java, FaqFeedbackViewBinder {
            viewModel.setFeedbackType(it)
        })
        multiTypeAdapter.register(UIFaqShimmer::class.java, FaqQuestionsShimmerViewBinder())
        viewBinding.feedbackRecyclerView.adapter = multiTypeAdapter
        viewBinding.emptyLayout.backTextView.setOnClickListener {
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        viewModel.faqFeedbackData.observe(viewLifecycleOwner) {
            // The whole list is replaced and fully redrawn, so shimmer placeholders and real
            // entries can swap in a single update.
            multiTypeAdapter.items = it
            multiTypeAdapter.notifyDataSetChanged()
        }

        viewModel.phoneFeedbackType.observe(viewLifecycleOwner) {
            // The call is skipped when the fragment is not attached to a context.
            context?.let { context -> context.makeCall(it) }
        }

        viewModel.isEmptyData.observe(viewLifecycleOwner) {
            // The empty layout and the list are always shown opposite each other.
            viewBinding.emptyLayout.root.visibility = if (it) View.VISIBLE else View.GONE
            viewBinding.feedbackRecyclerView.visibility = if (it) View.GONE else View.VISIBLE
        }

        viewModel.setTitle.observe(viewLifecycleOwner) {
            viewBinding.headerView.setTitle(it)
        }

        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver {
            // The pair's first value is the navigation target, and its second value holds the
            // arguments.
            findNavController().navigate(it.first, it.second)
        })

        viewModel.showUrl.observe(viewLifecycleOwner) {
            val uri = Uri.parse(it)
            val intent = Intent(Intent.ACTION_VIEW, if (uri.scheme == null) Uri.parse("https://$it") else uri)
            startActivity(intent)
        }
    }
}
