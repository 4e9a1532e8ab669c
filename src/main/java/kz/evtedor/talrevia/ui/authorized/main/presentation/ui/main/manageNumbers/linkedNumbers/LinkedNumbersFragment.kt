/*
 * Shows the user's linked phone-number accounts in a list and lets them refresh, add, rename or
 * delete entries. Observers for status, error and success are tied to the fragment's own lifecycle
 * in onCreate, while list, dialog and state observers are tied to the view lifecycle in
 * onViewCreated before the view model is told to start. Tapping an account row opens a
 * bottom-sheet menu, and the chosen type is passed back to the view model with that account. The
 * fragment reacts to deleteDialog and renameDialog emissions with a confirmation dialog or a
 * navigation.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.linkedNumbers

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment
import com.belrevo.core_application.utils.extensions.show
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentLinkedNumbersBinding
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.UILinkedNumbersButton
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders.LinkedNumbersAddButtonViewBinder
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.viewBinders.LinkedNumbersUserViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.ext.createStandardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkedNumbersFragment :
    BaseFragment<FragmentLinkedNumbersBinding>(FragmentLinkedNumbersBinding::inflate) {

    private var bottomDialog: CoreBottomSheetFragment? = null
    private val adapter = MultiTypeAdapter()
    private val viewModel by viewModel<LinkedNumbersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These use the fragment, not the view, as lifecycle owner, so they stay registered across
        // view recreation and are added once per fragment instance.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Binders are registered before observers are attached, so items that phonesList delivers
        // at once already have a binder to render them.
        setAdapter()
        setObserves()
        // This is called last, so every observer is attached before the view model starts
        // producing data.
        viewModel.onViewCreated()
    }

    private fun setListeners() = with(viewBinding) {
        addPhoneNumberTv.setOnClickListener {
            navigateToAddPhoneNumberFragment()
        }
        headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
        swipeRefreshLayout.setOnRefreshListener {
            // A refresh loads with the PULL_TO_REFRESH type, and the spinner is stopped later
            // through hidePullToRefreshLoader when isEmptyList emits.
            viewModel.getAccounts(LoadingType.PULL_TO_REFRESH)
        }
        layoutTryAgain.tryAgainTextView.setOnClickListener {
            viewModel.getAccounts(LoadingType.DEFAULT)
        }
    }

    private fun setObserves() {
        viewModel.phonesList.observe(viewLifecycleOwner) {
            // The whole item list is replaced and notifyDataSetChanged redraws every row, with no
            // diffing.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        viewModel.isEmptyList.observe(viewLifecycleOwner) { isEmpty ->
            viewBinding.noDataView.isVisible = isEmpty
            viewBinding.itemsRv.isVisible = !isEmpty
            hidePullToRefreshLoader()
            // A list result, empty or not, means loading succeeded, so any earlier try-again
            // layout is hidden.
            viewBinding.layoutTryAgain.root.isGone = true
        }

        viewModel.deleteDialog.observe(viewLifecycleOwner) { account ->
            showConfirmDeleteDialog(account)
        }

        viewModel.renameDialog.observe(viewLifecycleOwner) { arguments ->
            findNavController().navigate(
                R.id.action_linkedNumbersFragment_to_renameManagedAccountFragment,
                arguments
            )
        }

        viewModel.isEmptyList.observe(viewLifecycleOwner) { isEmpty ->
            viewBinding.noDataView.isVisible = isEmpty
            viewBinding.itemsRv.isVisible = !isEmpty
            hidePullToRefreshLoader()
        }

        // The emitted value is ignored, so any emission switches to the error state by hiding the
        // list and empty view and showing the retry layout.
        viewModel.showTryAgainLayout.observe(viewLifecycleOwner) {
            viewBinding.itemsRv.isGone = true
            viewBinding.noDataView.isGone = true
            viewBinding.layoutTryAgain.root.isVisible = true
        }
    }

    private fun setAdapter() = with(adapter) {
        // Each binder is keyed by item class, and an account row's tap passes that row's DTO to
        // showMenuDialog.
        register(
            LinkedNumbersAccountDTO::class.java,
            LinkedNumbersUserViewBinder(::showMenuDialog)
        )
        // The add button item inside the list goes to the same destination as addPhoneNumberTv.
        register(
            UILinkedNumbersButton::class.java,
            LinkedNumbersAddButtonViewBinder { navigateToAddPhoneNumberFragment() }
        )
        viewBinding.itemsRv.adapter = this@LinkedNumbersFragment.adapter
    }

    private fun showConfirmDeleteDialog(account: LinkedNumbersAccountDTO) {
        // When the fragment has no context, dialog stays null and nothing is shown.
        val dialog = context?.let {
            it.createStandardDialog(
                R.string.manage_numbers_confirm_to_delete_number,
                R.string.manage_numbers_linked_number_delete,
                R.string.cancel,
                { dialog, _ ->
                    dialog.dismiss()
                    // Only the positive button deletes, and it closes the dialog first; the
                    // negative button only dismisses.
                    viewModel.deleteAccount(account)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
        dialog?.show()
    }

    private fun navigateToAddPhoneNumberFragment() {
        findNavController().navigate(R.id.action_linkedNumbersFragment_to_addManagedPhoneNumberFragment)
    }

    private fun showMenuDialog(data: LinkedNumbersAccountDTO) {
        // The sheet is kept in a field so onDestroy can close it, and each new menu replaces the
        // earlier reference.
        bottomDialog = LinkedNumbersMenuBottomDialog(
            viewModel.getMenuList(),
            { type ->
                viewModel.controlMenuAction(type, data)
            }
        )
        bottomDialog?.show(childFragmentManager)
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // This also stops the swipe spinner on top of whatever the base class hides.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sheet is dismissed only if it is still visible, so a menu closed earlier is left as
        // it is.
        bottomDialog?.takeIf { it.isVisible }?.dismiss()
    }

}
