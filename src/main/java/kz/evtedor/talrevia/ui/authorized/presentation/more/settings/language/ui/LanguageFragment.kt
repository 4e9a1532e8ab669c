/*
 * Shows the language list and switches the app language when a row is tapped. The view model
 * supplies the rows and the fragment feeds them to a MultiTypeAdapter. A tap records the choice
 * through the view model and calls changeLocale on the host activity. When the view model reports
 * the change, the list is requested again so the active flag follows the new code.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrevo.KDispatcher.call
import com.belrevo.core_application.utils.extensions.changeLocale
import com.belrevo.multiAdapter.MultiTypeAdapter

import java.util.Locale

import kz.evtedor.talrevia.databinding.FragmentSettingsLanguageBinding
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.model.UILanguageItem
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.viewBinder.LanguageDefaultViewBinder

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageFragment :
    BindingCoreFragment<FragmentSettingsLanguageBinding>(FragmentSettingsLanguageBinding::inflate) {

    private val viewModel by viewModel<LanguageViewModel>()
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Registered against the fragment itself, not its view, so these observers last from
            // onCreate until the fragment is destroyed.
            statusLiveData.observe(this@LanguageFragment, statusObserver)
            errorLiveData.observe(this@LanguageFragment, errorMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before getLanguagesData so the list it emits is delivered to this
        // view.
        observeViewModel()
        setupView()
        setupAdapter()
        viewModel.getLanguagesData()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; detaching it lets the
        // RecyclerView drop its link to the adapter.
        viewBinding.languagesRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupAdapter() = with(multiTypeAdapter) {
        register(
            UILanguageItem::class.java,
            LanguageDefaultViewBinder{
                viewModel.onLanguageItemClick(it)
                activity?.changeLocale(Locale(it.langCode),true)
            },
        )
        with(viewBinding.languagesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
        }
    }

    private fun setupView() = with(viewBinding) {
        headerView.leftIcon?.setOnClickListener { findNavController().navigateUp() }
    }

    private fun observeViewModel() {
        viewModel.initLanguagesData.observe(viewLifecycleOwner) {
            with(multiTypeAdapter) {
                setItems(it)
                notifyDataSetChanged()
            }
        }
        // Fires after the push language request finishes, not on the tap itself.
        viewModel.onLanguageChange.observe(viewLifecycleOwner) {
            viewModel.getLanguagesData()
            viewModel.call(AuthorizedActivity::class.java.simpleName)
        }
    }
}
