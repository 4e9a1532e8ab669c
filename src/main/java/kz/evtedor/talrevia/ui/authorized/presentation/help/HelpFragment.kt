/*
 * Shows the help screen: a list of FAQ categories fed by HelpViewModel, a search field that opens
 * SearchFaqActivity, and back handling. Actions from the list go to the view model. The view
 * model's navigation events become HelpPageNavigateOption values that are passed to
 * HelpPageNavigator. onViewCreated wires the listeners, observers and adapter before it asks the
 * view model to start.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.FragmentHelpBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqCategoriesDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.help.models.UIFaqShimmer
import kz.evtedor.talrevia.ui.authorized.presentation.help.search.SearchFaqActivity
import kz.evtedor.talrevia.ui.authorized.presentation.help.viewBinders.FaqCategoriesShimmerViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.help.viewBinders.FaqCategoriesViewBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HelpFragment : BaseFragment<FragmentHelpBinding>(FragmentHelpBinding::inflate) {

    private val viewModel: HelpViewModel by viewModel()
    /**
     * Koin resolves this lazily on first use, so findNavController() runs inside a click or
     * observer callback, after the fragment is attached to its navigation host.
     */
    private val navigator: HelpPageNavigator by inject { parametersOf(findNavController()) }

    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(getViewBinding())
        observeViewModel()
        setAdapter()

        viewModel.onViewCreated()
    }

    private fun setupListeners(binding: FragmentHelpBinding) = getViewBinding().run {

        searchTextTv.safeClickListener { activity?.showActivity(SearchFaqActivity(), UIActivityAnimation.RIGHT) }

        // Bound to viewLifecycleOwner, so the callback is removed along with the view; system back
        // and the header's left icon both lead to the same ToBack navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigator.navigate(HelpPageNavigateOption.ToBack)
        }

        headerView.leftIcon?.setOnClickListener {
            navigator.navigate(HelpPageNavigateOption.ToBack)
        }
    }

    private fun observeViewModel() {
        viewModel.faqCategoriesData.observe(viewLifecycleOwner) { data ->
            multiTypeAdapter.setItems(data)
            // The whole list is redrawn on each emission; items may be FaqCategoriesDTO or
            // UIFaqShimmer, the two classes registered in setAdapter.
            multiTypeAdapter.notifyDataSetChanged()
        }
        // A null activity name is passed on as an empty string, and the optional extras go through
        // unchanged.
        viewModel.showActivity.observe(viewLifecycleOwner) { data ->
            navigator.navigate(HelpPageNavigateOption.ToActivity(data.activityName.orEmpty(), data.data))
        }
        viewModel.showChatWebview.observe(viewLifecycleOwner) { data ->
            navigator.navigate(HelpPageNavigateOption.ToChatWebview(data))
        }
    }

    private fun setAdapter() = getViewBinding().run {
        // Actions from category rows go to viewModel.onDoAction rather than being handled in the
        // fragment.
        multiTypeAdapter.register(
            FaqCategoriesDTO::class.java,
            FaqCategoriesViewBinder { action -> viewModel.onDoAction(action) }
        )
        multiTypeAdapter.register(UIFaqShimmer::class.java, FaqCategoriesShimmerViewBinder())
        categoriesRv.adapter = multiTypeAdapter
    }
}
