/*
 * Shows the user's managed phone accounts in a list and lets them unlink one after confirming in a
 * dialog, or reload the list by pulling to refresh. Status, error and success messages are
 * observed for the fragment's whole life, while the list and empty-state data are observed per
 * view. The view model is told the view is ready only after listeners, adapter and observers are
 * set up.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.controlNumbers

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentControlNumbersBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders.ControlNumberViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.controlNumbers.ControlNumbersViewModel
import kz.evtedor.talrevia.utils.ext.createStandardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ControlNumbersFragment
    : BaseFragment<FragmentControlNumbersBinding>(FragmentControlNumbersBinding::inflate) {

    private val adapter = MultiTypeAdapter()

    private val viewModel by viewModel<ControlNumbersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so these observers are added once per
        // fragment instance rather than again each time the view is recreated.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setAdapter()
        setObserves()
        initView()
        // Comes last so the adapter and observers already exist when the view model starts its
        // work.
        viewModel.onViewCreated()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Also stops the swipe spinner on top of whatever the base class hides.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun setListeners() {
        viewBinding.headerView.getLeftIcon()?.setOnClickListener { findNavController().popBackStack() }
        viewBinding.emptyLayout.backTextView.setOnClickListener { findNavController().popBackStack() }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // Results of the reload arrive through phonesList and isEmptyList, which the observers
            // below handle.
            viewModel.getAccounts(LoadingType.PULL_TO_REFRESH)
        }
    }

    private fun setObserves() {
        viewModel.phonesList.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
            // The whole list is redrawn on each emission because no diffing is done.
            adapter.notifyDataSetChanged()
        }
        // Show the empty placeholder instead of the list when there are no numbers
        viewModel.isEmptyList.observe(viewLifecycleOwner) {
            viewBinding.emptyLayout.root.isVisible = it
            viewBinding.numbersRv.isGone = it
            // Each empty-state emission also ends the refresh spinner, so a pull-to-refresh stops
            // spinning once the list state is known.
            hidePullToRefreshLoader()
        }
    }

    private fun setAdapter() {
        // Every ManagedNumbersAccountDTO item is drawn by ControlNumberViewBinder, whose click
        // callback opens the unlink confirmation for that account.
        adapter.register(
            ManagedNumbersAccountDTO::class.java,
            ControlNumberViewBinder { showConfirmDialog(it) }
        )
        viewBinding.numbersRv.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to keep
        // it from holding the destroyed RecyclerView.
        viewBinding.numbersRv.adapter = null
        super.onDestroyView()
    }

    private fun showConfirmDialog(account: ManagedNumbersAccountDTO) {
        // If the fragment has no context, no dialog is created or shown.
        context?.createStandardDialog(
            R.string.manage_numbers_confirm_to_untie_number,
            R.string.manage_numbers_untie,
            R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
                // Only the positive button unlinks the account; cancel just closes the dialog.
                viewModel.deleteAccount(account)
            },
            { dialog, _ -> dialog.dismiss() }
        )?.show()
    }

    private fun initView() {
        // Shows the back link inside the empty layout, which setListeners wires to pop the back
        // stack.
        viewBinding.emptyLayout.backTextView.isVisible = true
    }
}
