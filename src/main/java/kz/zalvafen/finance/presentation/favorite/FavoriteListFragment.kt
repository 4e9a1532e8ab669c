/*
 * Shows the user's favorites as a paged, pull-to-refresh list and turns the ViewModel's states
 * into UI actions. Paging requests and item taps go to FavoriteListViewModel. Its Data states
 * update the adapter or navigate, and its Error states show a snack bar. Deleting takes a round
 * trip: a close-icon tap makes the ViewModel emit a ready-to-delete state, the fragment opens a
 * confirmation dialog with itself as listener, and the dialog's action button calls back into the
 * ViewModel.
 */
package kz.zalvafen.finance.presentation.favorite

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.pagination.PullCallback
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentFavoriteListBinding
import kz.zalvafen.finance.domain.model.favorite.Favorite
import kz.zalvafen.finance.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnFavoriteDeleted
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnFavoriteFetched
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnFavoriteToDeleteReady
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnFavoritesAreEmpty
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnPaymentsDetailsReady
import kz.zalvafen.finance.presentation.favorite.FavoriteListViewState.OnTransactionDetailsReady
import kz.zalvafen.finance.presentation.model.confirm.FavoriteConfirmationData
import kz.zalvafen.finance.presentation.model.favorite.FavoriteUi
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.finance.presentation.navigation.favorite.FavoriteNavigation
import kz.zalvafen.finance.presentation.navigation.favorite.FavoriteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavoriteListFragment :
    BaseMfsFragment<FragmentFavoriteListBinding>(FragmentFavoriteListBinding::inflate, R.layout.fragment_favorite_list),
    PullCallback, ConfirmationListener {

    private val viewModel: FavoriteListViewModel by viewModel()
    /**
     * Created with the fragment. Both item callbacks only pass the tapped Favorite to the
     * ViewModel, which decides whether to load its details or prepare a deletion.
     */
    private val adapter = FavoriteAdapter(
        onItemClickListener = { viewModel.onItemClick(it) },
        onCloseIconClickListener = { viewModel.onCloseIconClick(it) }
    )
    /**
     * Koin's inject is lazy, so findNavController and childFragmentManager are read only on the
     * first navigate call, after the view exists.
     */
    private val navigator: FavoriteNavigator by inject {
        parametersOf(findNavController(), childFragmentManager)
    }

    /**
     * The observer is attached last, after the RecyclerView and toolbar are set up, so incoming
     * states can already touch the adapter and navigate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListeners()
        startObserving()
    }

    /**
     * The pull-to-load view calls these four PullCallback overrides, and each one delegates to the
     * ViewModel, which holds all paging state.
     */
    override fun hasLoadedAllItems() = viewModel.hasLoadedAllItems()

    override fun isLoading() = viewModel.isLoading()

    override fun onLoadMore() {
        viewModel.onLoadMore()
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        with(binding) {
            // The layout manager and adapter are set before initLoad, which registers this
            // fragment as the handler for load-more and refresh requests.
            with(paymentListPullToLoadView) {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = adapter
                initLoad(pullCallback = this@FavoriteListFragment)
            }
        }
    }

    private fun initClickListeners() {
        binding.paymentListToolbar.setNavigationOnClickListener {
            navigator.navigate(FavoriteNavigation.ExitFromFavorites)
        }
    }

    private fun startObserving() {
        // Only Data and Error are handled. Loading and any other state fall through to Unit, so no
        // progress UI is driven from here.
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is ViewState.Data -> onStateChanged(state.data)
                is ViewState.Error -> onError(state.error)
                else -> Unit
            }
        })
    }

    private fun onStateChanged(state: FavoriteListViewState) {
        when (state) {
            is OnFavoriteFetched -> onFavoriteFetched(state.favorites)
            is OnPaymentsDetailsReady -> onPaymentsDetailsReady(state.fields, state.service)
            is OnTransactionDetailsReady -> onTransfersDetailsReady(state.details)
            is OnFavoriteToDeleteReady -> onFavoriteToDeleteReady(state.favorite)
            is OnFavoriteDeleted -> onFavoriteDeleted(state.position)
            // OnFavoritesAreEmpty is matched without is, so it is a single object. It arrives only
            // after the last favorite was deleted, and the screen closes.
            OnFavoritesAreEmpty -> onFavoritesIsEmpty()
            else -> Unit
        }
    }

    private fun onTransfersDetailsReady(details: TransferDetailsUi) {
        navigator.navigate(FavoriteNavigation.ToTransferPage(details))
    }

    private fun onPaymentsDetailsReady(fields: List<MfsFieldDataUi>, service: PaymentServiceUi) {
        navigator.navigate(FavoriteNavigation.ToPaymentPage(fields, service))
    }

    private fun onFavoriteFetched(favorites: List<Favorite>) {
        // The whole accumulated list is submitted and then fully rebound. After that, setComplete
        // tells the pull view that the load has finished.
        adapter.submitList(favorites)
        adapter.notifyDataSetChanged()
        binding.paymentListPullToLoadView.setComplete()
    }

    private fun onFavoriteToDeleteReady(favorite: FavoriteUi) {
        // The dialog receives this fragment as its listener, together with TAG. Pressing its
        // action button lands in onActionBtnClick below.
        FavoriteConfirmationData(
            title = getString(R.string.mfs_delete_favorite_title),
            data = favorite,
            actionButtonText = getString(R.string.mfs_delete),
            cancelButtonText = getString(R.string.mfs_cancel)
        ).let {
            navigator.navigate(
                FavoriteNavigation.ToConfirmDialog(
                    this@FavoriteListFragment, it, TAG
                )
            )
        }
    }

    private fun onFavoriteDeleted(position: Int) {
        // The position is the ViewModel's index of the item, captured when its close icon was
        // tapped.
        adapter.notifyItemRemoved(position)
    }

    private fun onFavoritesIsEmpty() {
        navigator.navigate(FavoriteNavigation.ExitFromFavorites)
    }

    private fun onError(error: Throwable) {
        showSnackBar(error.message ?: "Unknown error")
    }

    /**
     * The ViewModel deletes whichever favorite it stored at the close-icon tap.
     */
    override fun onActionBtnClick() {
        viewModel.onDeleteFavoriteConfirmed()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int marker and nothing else, so no field of this fragment survives
     * parceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        private const val TAG = "FavoriteListFragmentTag"

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteListFragment> = object : Parcelable.Creator<FavoriteListFragment> {

            // The marker is read only to consume it. A brand-new fragment is returned, without
            // this one's adapter contents or view.
            override fun createFromParcel(source: Parcel): FavoriteListFragment {
                source.readInt()
                return FavoriteListFragment()
            }

            override fun newArray(size: Int): Array<FavoriteListFragment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
