/*
 * Shows the finance main page as a list of service and favorites rows, plus a Compose banner
 * widget. Data reaches the list through the view model's LiveData viewState, and
 * MainPageItemDataFactory keeps the current list and moves the tooltip on. The Compose part reads
 * uiState and one-off effects separately. Row, banner and favorites clicks all go back into the
 * view model, while navigation goes through MainPageNavigator. onLaunch runs on every resume and
 * on each pull-to-refresh, so the page reloads whenever it returns to the foreground.
 */
package kz.zalvafen.finance.presentation.main.operations

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.tooltips.TooltipManager
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentMfsMainPageBinding
import kz.zalvafen.finance.domain.analytics.FavoriteAnalytics
import kz.zalvafen.finance.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.finance.presentation.common.CompositeAdapter
import kz.zalvafen.finance.presentation.common.DelegateAdapterItem
import kz.zalvafen.finance.presentation.main.MainPageContainerSharedViewModel
import kz.zalvafen.finance.presentation.model.main.operations.AdBannerDVO
import kz.zalvafen.finance.presentation.navigation.main.operations.MainPageNavigation
import kz.zalvafen.finance.presentation.navigation.main.operations.MainPageNavigator

internal class MfsMainPageFragment : BaseMfsFragment<FragmentMfsMainPageBinding>(
    FragmentMfsMainPageBinding::inflate,
    R.layout.fragment_mfs_main_page
) {
    val viewModel by viewModel<MfsMainPageViewModel>()
    /**
     * Obtained with sharedViewModel, so it is shared with the hosting activity rather than owned
     * by this fragment; here it is only used to refresh user data on swipe.
     */
    private val mainPageContainerSharedViewModel by sharedViewModel<MainPageContainerSharedViewModel>()
    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds up only while these are first touched
     * from UI callbacks on the main thread, as every use below is.
     */
    private val mainPageItemDataFactory by inject<MainPageItemDataFactory>(mode = LazyThreadSafetyMode.NONE)
    private val mainPageDestinationProvider by inject<MainPageDestinationProvider>(mode = LazyThreadSafetyMode.NONE)
    /**
     * findNavController() is evaluated once, at first access, so the navigator keeps the
     * controller found then and needs the fragment attached to a navigation host at that moment.
     */
    private val navigator by inject<MainPageNavigator>(mode = LazyThreadSafetyMode.NONE) { parametersOf(findNavController()) }
    private val favoriteAnalytics by inject<FavoriteAnalytics>(mode = LazyThreadSafetyMode.NONE)
    /**
     * Built on first access, which needs a context, so it must first be touched after the view
     * exists, as initMainPageRecycler does. The tooltip manager follows the fragment's lifecycle,
     * so the adapter stays valid when the view is recreated.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(
                MfsMainPageDelegateAdapter(
                    TooltipManager(
                        requireContext(),
                        this
                    ),
                    onClicked = { item -> viewModel.onMainPageItemClick(item) },
                    onTooltipClosed = { onTooltipClosed() },
                    onClickButton = { item -> viewModel.onAllBtnClick(item) }
                )
            )
            .add(
                MfsMainPageFavoritesDelegateAdapter(
                    onClicked = { item -> viewModel.onFavoriteItemClick(item) },
                    onButtonClick = { onShowAllFavoritesClick() }
                )
            )
            .build()
    }

    /**
     * Wraps the inflater's context with theme_2, so every view inflated for this fragment takes
     * that theme instead of the activity's.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    mfsThemeProvider.theme_2
                )
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Compose setup runs right after super.onCreateView, because binding only exists once the
        // base class has inflated the layout.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            init(binding.mfsMainPageComposeView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        startObserving()
        initNavigationResultListener()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onLaunch()
    }

    private fun init(composeView: ComposeView) = with(composeView) {
        // The composition is tied to the view's lifecycle, so it is disposed with the view and
        // built again on the next onCreateView.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            mfsThemeProvider.ComposeTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on Unit, so collection starts once per composition; collectLatest cancels
                // handling of an effect still running when a newer one arrives.
                LaunchedEffect(Unit) {
                    viewModel.effect.collectLatest {
                        handleEffect(it)
                    }
                }
                // Banner actions go back through viewModel.action; a resulting
                // NavigateToBannerPage effect reaches handleEffect above.
                AddBannersWidget(state, viewModel::action)
            }
        }
    }

    private fun handleEffect(effect: MainPageEffect) {
        when (effect) {
            is MainPageEffect.NavigateToBannerPage -> {
                navigator.navigate(
                    MainPageNavigation.ToBannerPage(effect.bannerLauncher)
                )
            }
        }
    }

    private fun initView() {
        initSwipeRefresh()
        initMainPageRecycler()
    }

    private fun initSwipeRefresh() {
        with(binding.mfsMainPageSwipeRefresh) {
            // One swipe refreshes both the shared user data and this page; handleViewState turns
            // the spinner off when the next state arrives.
            setOnRefreshListener {
                mainPageContainerSharedViewModel.onRefreshUserData()
                viewModel.onLaunch()
            }
        }
    }

    private fun initMainPageRecycler() {
        with(binding) {
            val layoutManager = LinearLayoutManager(requireContext())
            mfsMainPageRecycler.layoutManager = layoutManager
            mfsMainPageRecycler.adapter = compositeAdapter
            mfsMainPageRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pull-to-refresh is only allowed while the list is scrolled to the top
                    mfsMainPageSwipeRefresh.isEnabled =
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                }
            })
        }
    }

    private fun startObserving() {
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again by the next onViewCreated.
        mainPageDestinationProvider.destination.observe(
            viewLifecycleOwner,
            EventObserver(viewModel::onMainPageDestinationReady)
        )
        viewModel.viewState.observe(
            viewLifecycleOwner,
            EventObserver(::handleViewState)
        )
    }

    private fun handleViewState(viewState: ViewState<MfsMainPageViewState>) {
        // Cleared for every state, Loading included, so a Loading state after a swipe already
        // hides the spinner.
        binding.mfsMainPageSwipeRefresh.isRefreshing = false

        when (viewState) {
            is ViewState.Data -> viewState.data.let(::handleMainPageViewState)
            is ViewState.Error -> viewState.error.let(::showError)
            is ViewState.Loading -> Unit
        }
    }

    private fun handleMainPageViewState(viewState: MfsMainPageViewState) {
        when (viewState) {
            is MfsMainPageViewState.ServicesFetched -> onServicesFetched(viewState.list)
            is MfsMainPageViewState.NextDestinationReady -> navigator.navigate(viewState.navigation)
        }
    }

    private fun onServicesFetched(list: List<DelegateAdapterItem>) {
        // The factory keeps the list so onTooltipClosed can resubmit it later; toList() gives the
        // adapter a list instance separate from the factory's. Here the list is submitted before
        // the tooltip advances, the reverse of onTooltipClosed.
        mainPageItemDataFactory.list = list

        compositeAdapter.submitList(mainPageItemDataFactory.list.toList())
        mainPageItemDataFactory.updateToNextTooltip()
    }

    private fun onShowAllFavoritesClick() {
        favoriteAnalytics.onShowAllFavoritesBtnClick()
        navigator.navigate(MainPageNavigation.ToFavouriteListPage)
    }

    private fun onTooltipClosed() {
        mainPageItemDataFactory.updateToNextTooltip()
        // The factory has just moved to the next tooltip, so the list is submitted again and
        // notifyDataSetChanged rebinds every row, letting them show the new tooltip state.
        compositeAdapter.submitList(mainPageItemDataFactory.list.toList())
        compositeAdapter.notifyDataSetChanged()
    }

    private fun initNavigationResultListener() {
        // Registered on the activity's fragment manager, so a result that another screen posts
        // there under this key reaches this fragment, but only while its view lifecycle is at
        // least started. A bundle without an AdBannerDVO under BANNER_KEY is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "BANNER_REQUEST_KEY", viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelable<AdBannerDVO>("BANNER_KEY")?.let {
                viewModel.onBannerBtnClicked(it)
            }
        }
    }

    private fun showError(error: Throwable) {
    }

}
