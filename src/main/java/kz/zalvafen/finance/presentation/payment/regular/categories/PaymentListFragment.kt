/*
 * Shows a list of payment items in a RecyclerView and hands every click to the view model, which
 * answers with either new list contents or a navigation target. onViewCreated first passes the
 * navigation arguments to the view model, then sets up the toolbar and list, and finally observes
 * the view state. Data states either replace the adapter's contents or are forwarded to the
 * injected navigator, Loading is ignored and Error goes to showError.
 */
package kz.zalvafen.finance.presentation.payment.regular.categories

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentPaymentListBinding
import kz.zalvafen.finance.domain.model.payment.regular.PaymentListItem
import kz.zalvafen.finance.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PaymentListFragment : BaseMfsFragment<FragmentPaymentListBinding>(
    FragmentPaymentListBinding::inflate,
    R.layout.fragment_payment_list,
) {

    private val args by navArgs<PaymentListFragmentArgs>()
    /**
     * The category code comes from the arguments, with null turned into an empty string. An empty
     * code makes the view model show the passed finance operations instead of fetching anything.
     */
    private val viewModel by viewModel<PaymentListViewModel> { parametersOf(args.code.orEmpty()) }
    /**
     * The navigator is built around this fragment's NavController, and the lazy delegate looks
     * that controller up on first use.
     */
    private val navigator by inject<MfsPaymentNavigator> { parametersOf(findNavController()) }

    /**
     * The adapter makes no navigation decision itself. Each click goes to the view model, which
     * posts NextDestinationReady back through viewState.
     */
    private val categoriesAdapter: PaymentListAdapter =
        PaymentListAdapter { item ->
            viewModel.onItemClick(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The array argument becomes a list, or null when absent. The view model reads it only
        // when the code is empty.
        viewModel.onLaunch(args.financeOperations?.asList())
        initToolbar()
        initList()
        startObserving()
    }

    private fun initToolbar() = binding.paymentListToolbar.apply {
        title = args.title
        setNavigationOnClickListener { navigator.navigate(MfsPaymentNavigation.Back) }
    }

    private fun initList() {
        binding.paymentListRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoriesAdapter
        }
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { viewState ->
            when (viewState) {
                is ViewState.Data -> handleStateChanged(viewState.data)
                is ViewState.Error -> showError(viewState.error)
                is ViewState.Loading -> Unit
            }
        })
    }

    private fun handleStateChanged(state: PaymentListViewState) {
        // OnLaunch replaces the whole adapter list. NextDestinationReady leaves the list untouched
        // and only navigates.
        when (state) {
            is PaymentListViewState.OnLaunch -> showData(state.items)
            is PaymentListViewState.NextDestinationReady -> navigator.navigate(state.navigation)
        }
    }

    private fun showData(services: List<PaymentListItem>) {
        categoriesAdapter.submitList(services)
    }

    private fun showError(throwable: Throwable) {
    }
}
