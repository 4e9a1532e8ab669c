/*
 * Runs a service search screen. Each edit of the search field goes to the view model, and its
 * LiveData streams update the result list, the empty-state message, the clear button and
 * navigation. Tapping a result asks the view model for that service's details, and a redirect
 * event opens the more-info activity with the emitted value.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.multiAdapter.MultiTypeAdapter

import kz.evtedor.talrevia.databinding.FragmentSearchBinding
import kz.evtedor.talrevia.ui.authorized.data.models.services.SearchResultDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo.ServiceMoreInfoActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    /**
     * One adapter lives as long as the fragment, and setupAdapter registers the SearchResultDTO
     * binder on it.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val viewModel: SearchViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        // The binder is registered before observing starts, so a list delivered as soon as
        // observing begins can already be bound.
        setupAdapter()
        observeViewModel()
        setUpView()
    }


    private fun setUpView(){
        with(viewBinding){
            searchEv.requestFocus()
        }
    }

    private fun setListeners() {
        with(viewBinding) {
            backIv.safeClickListener { activity?.finish() }
            // Clearing also fires afterTextChanged, so the view model receives an empty query.
            clearIv.safeClickListener { searchEv.setText("") }

            searchEv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every keystroke, paste or clear sends the full current text, with no
                    // debounce here.
                    viewModel.setSearch(s.toString())
                }
            })
        }
    }

    private fun setupAdapter() {
        with(viewBinding) {
            // SearchViewBinder draws SearchResultDTO items, and its click callback passes the
            // tapped item to getServiceDetails.
            multiTypeAdapter.register(
                SearchResultDTO::class.java,
                SearchViewBinder { item ->
                    viewModel.getServiceDetails(item)
                }
            )

            servicesRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = multiTypeAdapter
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Each new list replaces all adapter content and forces a full redraw, and the list is
        // shown while the empty message is hidden.
        services.observe(viewLifecycleOwner) {
            with(viewBinding) {
                multiTypeAdapter.setItems(it)
                multiTypeAdapter.notifyDataSetChanged()
                servicesRv.isVisible = true
                emptyMessageTv.isVisible = false
            }
        }

        // This value controls only the clear button: true shows it and false hides it.
        isEmptyTextVisibility.observe(viewLifecycleOwner) {
            viewBinding.clearIv.isVisible = it
        }

        // The message and the list are never shown together; whichever observer fires last decides
        // which one is visible.
        searchResultsEmptyMessage.observe(viewLifecycleOwner) {
            with(viewBinding) {
                emptyMessageTv.isVisible = true
                servicesRv.isVisible = false
                emptyMessageTv.text = it
            }
        }

        // Hides both the list and the message but leaves the clear button as it is.
        invisibleContent.observe(viewLifecycleOwner) {
            with(viewBinding) {
                emptyMessageTv.isVisible = false
                servicesRv.isVisible = false
            }
        }

        redirectToServiceMoreInfo.observe(viewLifecycleOwner) {
            // The emitted value is passed to showActivity with a right slide animation; if
            // activity is null, nothing opens.
            activity?.showActivity(ServiceMoreInfoActivity(), UIActivityAnimation.RIGHT, it)
        }
    }
}
