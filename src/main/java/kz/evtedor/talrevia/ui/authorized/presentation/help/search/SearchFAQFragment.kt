/*
 * Shows the FAQ search screen. Each text edit sends the trimmed query to the view model. The view
 * model replies with a result list, which shows the RecyclerView, or an empty message, which shows
 * the empty layout instead. Tapping a result goes to viewModel.itemClicked, and the view model's
 * redirectFragment event drives navigation.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter

import kz.evtedor.talrevia.databinding.FragmentFaqSearchBinding
import kz.evtedor.talrevia.ui.authorized.data.models.faq.FaqQuestionsDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.viewBinders.FaqDetailViewBinder

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFAQFragment : BindingCoreFragment<FragmentFaqSearchBinding>(FragmentFaqSearchBinding::inflate) {

    private val viewModel: SearchFAQViewModel by viewModel()

    private val multiTypeAdapter = MultiTypeAdapter()

    /**
     * These observers use the fragment itself as owner, so they live as long as the fragment. The
     * ones in observeViewModel use viewLifecycleOwner and are dropped when the view is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusLiveData = viewModel.statusLiveData
        statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView()
        setClickListeners()
        observeViewModel()
    }

    private fun setClickListeners() {
        // Both back controls finish the whole host activity rather than popping the navigation
        // stack. leftIcon is nullable, so the header click is set only when it exists.
        viewBinding.headerView.leftIcon?.setOnClickListener { activity?.finish() }
        viewBinding.emptyLayout.backTextView.setOnClickListener { activity?.finish() }

        viewBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit. Surrounding whitespace is trimmed, so "  cards " is sent
                // as "cards" and a blank field is sent as an empty string.
                viewModel.setHandler(s.toString().trim())
            }
        })
        viewBinding.searchEditText.requestFocus()
    }

    private fun setRecyclerView() {
        val manager = LinearLayoutManager(context)

        multiTypeAdapter.register(FaqQuestionsDTO::class.java, FaqDetailViewBinder { faqQuestionsDTO: FaqQuestionsDTO ->
            viewModel.itemClicked(faqQuestionsDTO)
        })

        viewBinding.questionRecyclerView.run {
            layoutManager = manager
            adapter = multiTypeAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.faqCategoriesData.observe(viewLifecycleOwner) { data ->
            multiTypeAdapter.setItems(data)
            multiTypeAdapter.notifyDataSetChanged()
            viewBinding.emptyLayout.root.visibility = View.GONE
            viewBinding.questionRecyclerView.visibility = View.VISIBLE
        }


        viewModel.searchResultsEmptyMessage.observe(viewLifecycleOwner) { data ->
            viewBinding.emptyLayout.root.visibility = View.VISIBLE
            viewBinding.questionRecyclerView.visibility = View.GONE
            viewBinding.emptyLayout.messageTextView.text = data
        }

        // EventObserver wraps the handler; first and second of the pair are passed to navigate as
        // the target id and its arguments.
        viewModel.redirectFragment.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigate(data.first, data.second)
        })
    }
}
