/*
 * Shows the FAQ top questions list, or an empty-state layout, and routes taps to navigation or to
 * the search screen. The fragment builds the adapter and listeners and subscribes to its
 * ViewModel's streams. Only then does it hand the host activity's intent extras to
 * viewModel.onViewCreated, so the data produced lands in a ready list. Item clicks go to the
 * ViewModel, which answers through redirectFragment with a destination id and bundle for the nav
 * controller.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.FragmentFaqTopQuestionsDetailBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer
import kz.evtedor.talrevia.ui.authorized.presentation.help.search.SearchFaqActivity
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders.FaqDetailViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders.FaqQuestionsShimmerViewBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqTopQuestionsFragment : BindingCoreFragment<FragmentFaqTopQuestionsDetailBinding>(
    FragmentFaqTopQuestionsDetailBinding::inflate
) {

    private val viewModel: FaqTopQuestionsViewModel by viewModel()
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // Registered in onCreate with the fragment itself as owner, so these observers live
            // for the whole fragment, not just the current view.
            statusLiveData.observe(this@FaqTopQuestionsFragment, statusObserver)
            successMessageLiveData.observe(this@FaqTopQuestionsFragment, successMessageObserver)
            errorLiveData.observe(this@FaqTopQuestionsFragment, errorMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecyclerView()
        setClickListeners()
        observeViewModel()
        initView()

        // Extras come from the host activity's intent, not from fragment arguments; this call
        // comes last so every view observer above is already attached.
        viewModel.onViewCreated(activity?.intent?.extras)
    }

    private fun initView() {
        with(viewBinding) {
            emptyLayout.backTextView.visibility = View.VISIBLE
        }
    }

    private fun setClickListeners() {
        viewBinding.headerView.leftIcon?.setOnClickListener { activity?.finish() }
        viewBinding.searchView.setOnClickListener {
            activity?.showActivity(SearchFaqActivity(), UIActivityAnimation.RIGHT, null)
        }
        viewBinding.emptyLayout.backTextView.setOnClickListener { activity?.finish() }
    }

    //Create a recyclerView
    private fun setRecyclerView(){
        val layoutManager = LinearLayoutManager(context)
        // Two row types share one adapter: question items forward clicks to the ViewModel, and
        // shimmer items render loading placeholders.
        multiTypeAdapter.register(
            FaqQuestionsDTO::class.java,
            FaqDetailViewBinder {item-> viewModel.itemClicked(item) })
        multiTypeAdapter.register(UIFaqShimmer::class.java, FaqQuestionsShimmerViewBinder())
        viewBinding.questionRecyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = multiTypeAdapter
        }
    }

    private fun observeViewModel() {

        viewModel.faqDetailsListData.observe(
            this.viewLifecycleOwner,
            {
                //Refresh the adapter items
                multiTypeAdapter.setItems(it)
                // The whole list is replaced and fully redrawn on every emission.
                multiTypeAdapter.notifyDataSetChanged()
            }
        )

        viewModel.isEmptyData.observe(viewLifecycleOwner, { isEmpty ->
            with(viewBinding.emptyLayout.root) {
                // For any value, exactly one of the empty layout and the question list is visible.
                visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            viewBinding.questionRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        })

        viewModel.setHeaderTitle.observe(viewLifecycleOwner, {
            viewBinding.headerView.setTitle(it)
        })

        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver {
            // first is the navigation destination or action id, second its argument bundle.
            findNavController().navigate(it.first, it.second)
        })
    }
}
