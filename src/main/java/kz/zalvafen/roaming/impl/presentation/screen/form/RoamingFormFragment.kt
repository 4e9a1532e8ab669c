/*
 * Drives the roaming form screen: a country selector, pack and resource lists and a fast-access
 * block of default services, all backed by RoamingFormViewModel. User input goes to the view model
 * as RoamingFormAction values. Its uiState is rendered by LCE state, and its one-off effects
 * become navigation or snackbars. Two side channels feed results back: the shared suggestion
 * bottom-sheet view model, whose service decisions become status-change actions, and the
 * navigation result manager, whose country-selection results go to the view model. All navigation
 * goes through a RoamingFormNavigator built around this fragment's NavController.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.compose.base.ThemeProvider
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.debounceEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.roaming.api.presentation.model.CountryDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.databinding.FragmentRoamingFormBinding
import kz.zalvafen.roaming.impl.domain.model.RoamingDefaultService
import kz.zalvafen.roaming.impl.domain.model.RoamingForm
import kz.zalvafen.roaming.impl.domain.model.RoamingPack
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigation
import kz.zalvafen.roaming.impl.presentation.navigation.RoamingFormNavigator
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryNavigationResult
import kz.zalvafen.roaming.impl.presentation.screen.form.pack.RoamingPackAdapter
import kz.zalvafen.roaming.impl.presentation.screen.form.resource.RoamingResourceAdapter
import kz.zalvafen.roaming.impl.presentation.screen.form.suggestion.PlugUnplugServiceData
import kz.zalvafen.roaming.impl.presentation.screen.form.suggestion.ServiceSuggestionBottomSheetViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoamingFormFragment : BaseBindingFragment<FragmentRoamingFormBinding>(
    FragmentRoamingFormBinding::inflate,
    R.layout.fragment_roaming_form
), RoamingFastAccessBlock.FastAccessBlockListener {

    private val navigationResultManager: NavigationResultManager by inject()
    private val args: RoamingFormFragmentArgs by navArgs()
    /**
     * The launcher from the navigation arguments is passed to Koin as a constructor parameter, so
     * the arguments must be present when the view model is first accessed.
     */
    private val viewModel: RoamingFormViewModel by viewModel { parametersOf(args.launcher) }
    private val roamingAnalytics: RoamingAnalytics by inject()
    /**
     * Activity-scoped, so this fragment and the suggestion bottom sheet share one instance: the
     * fragment writes the tapped service into it, and the sheet's decision comes back through its
     * service stream.
     */
    private val suggestionVm by sharedViewModel<ServiceSuggestionBottomSheetViewModel>()
    /**
     * Resolved lazily, so findNavController runs on first use and needs the fragment to be hosted
     * in a navigation graph by then.
     */
    private val formNavigator: RoamingFormNavigator by inject { parametersOf(findNavController()) }
    private val themeProvider: ThemeProvider by inject()

    /**
     * Created on first access in initView; a tap on a pack opens its detail screen.
     */
    private val packsAdapter by lazy { RoamingPackAdapter(::onRoamingPackClicked) }
    private val resourcesAdapter by lazy { RoamingResourceAdapter() }

    /**
     * Listeners and adapters are set up before observing starts, so the first state emission finds
     * the adapters attached and the details group hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCountrySelectionBlock()
        initView()
        startObserving()
    }

    /**
     * The service is stored in the shared view model before the dialog opens, so the dialog can
     * read it; the user's choice returns through suggestionVm.service, observed in startObserving.
     */
    override fun onSwitchClick(service: RoamingDefaultService) {
        suggestionVm.onServiceClick(service)
        formNavigator.navigate(RoamingFormNavigation.ShowSuggestionDialog)
    }

    private fun initView() = with(binding) {
        roamingPacks.adapter = packsAdapter
        roamingResources.adapter = resourcesAdapter
        // Stays hidden until the first Content state reaches setFormData.
        roamingDetailsGroup.isVisible = false
        roamingFastAccess.setListener(this@RoamingFormFragment)
    }

    private fun onRoamingPackClicked(roamingPack: RoamingPack) {
        formNavigator.navigate(
            RoamingFormNavigation.ShowRoamingDetailsFragment(
                ServiceDetailLauncher(
                    roamingPack.id
                )
            )
        )
        // The analytics event is logged after navigation and carries the pack title, not its id.
        roamingAnalytics.onDetailsMoreClick(roamingPack.title)
    }

    private fun initCountrySelectionBlock() = with(binding) {
        roamingCountrySelector.setOnSelectCountryListener {
            formNavigator.openChooseCountryScreen()
        }

        fragmentRoamingFormToolbar.setNavigationOnClickListener {
            formNavigator.navigate(RoamingFormNavigation.ExitFromRoaming)
        }

        fragmentRoamingFormSwipeRefreshLayout.setOnRefreshListener {
            viewModel.action(RoamingFormAction.OnPullToRefresh)
        }

        roamingPacksAvailableCountries.setOnSafeClickListener {
            // Reads the current state snapshot; before any form has loaded, roamingForm is null
            // and the tap does nothing.
            val selectedCountry = viewModel.uiState.value.roamingForm ?: return@setOnSafeClickListener
            // Sends the id of the first pack, or null when the pack list is empty.
            roamingAnalytics.onRoamingValidPacksClick(selectedCountry.packs.firstOrNull()?.id)
            formNavigator.openRoamingPacksAvailableCountryScreen(selectedCountry.country?.countryCode)
        }
    }

    /**
     * Every collection is bound to viewLifecycleOwner, so observing stops when the view is
     * destroyed and starts again on recreation.
     */
    private fun startObserving() = with(viewLifecycleOwner) {
        suggestionVm.service.observe(this, EventObserver { serviceData: PlugUnplugServiceData ->
            viewModel.action(RoamingFormAction.OnChangeServiceStatus(serviceData))
        })

        viewModel.uiState.onEach(::handleViewState).launchWithLifecycle(this)
        // Effects pass through debounceEffect before handling; state is collected without it.
        viewModel.effect.debounceEffect().onEach(::handleEffect).launchWithLifecycle(this)
        // The key is the fully qualified class name of RoamingCountryNavigationResult, so the
        // country screen has to publish its result under that same key.
        navigationResultManager.observeResult(RoamingCountryNavigationResult::class.java.name)
            .onEach { viewModel.onInterceptionNavigationResult(it) }
            .launchWithLifecycle(this)
    }

    /**
     * A Content state with a null roamingForm renders nothing, and any other LCE state is ignored.
     * Loading does not hide content that has already been shown.
     */
    private fun handleViewState(uiState: RoamingFormUiState) = when (uiState.lceState) {
        is LCEState.Loading -> showLoading()
        is LCEState.Content -> uiState.roamingForm?.let(::setFormData)
        is LCEState.Error -> showError(uiState.lceState.throwable)
        else -> Unit
    }

    private fun handleEffect(effect: RoamingFormEffect) = when (effect) {
        is RoamingFormEffect.ShowToast -> showSnackbar(effect.message, effect.type)
        is RoamingFormEffect.OpenAnnouncement -> openAnnouncement(effect.roamingAnnouncement)
        RoamingFormEffect.OpenCountryChooser -> formNavigator.openChooseCountryScreen()
        is RoamingFormEffect.ShowRoamingDetails -> openRoamingDetails(effect.serviceId)
    }

    /**
     * Runs on every Content emission and overwrites the whole form. For example, a null packsTitle
     * hides the pack title and leaves its old text, while a non-null one shows it and sets the
     * text.
     */
    private fun setFormData(roamingForm: RoamingForm) = with(binding) {
        // The pull-to-refresh spinner is cleared when content arrives.
        fragmentRoamingFormSwipeRefreshLayout.isRefreshing = false

        roamingCountrySelector.setCountry(
            CountryDvo(
                countryCode = roamingForm.country?.countryCode.orEmpty(),
                name = roamingForm.country?.name.orEmpty(),
                icon = roamingForm.country?.icon.orEmpty(),
                isSelected = roamingForm.country?.isSelected ?: false
            )
        )
        // A new list instance is passed on each render instead of the form's own list.
        packsAdapter.submitList(roamingForm.packs.toMutableList())
        resourcesAdapter.submitList(roamingForm.resources.toMutableList())
        // The navigator is handed over again on each render, before setData gives the block its
        // services.
        roamingFastAccess.initFormNavigator(formNavigator)
        roamingFastAccess.setData(roamingForm.defaultServices)
        roamingDetailsGroup.isVisible = true
        // Once content arrives, the details group replaces the not-selected group.
        roamingNotSelectedGroup.isVisible = false
        roamingPacksTitle.isVisible = roamingForm.packsTitle != null
        roamingResourcesTitle.text = roamingForm.resourcesTitle
        hideLoading()

        roamingForm.packsTitle?.let(roamingPacksTitle::setText)

        roamingPacksAvailableCountries.isVisible = false
    }

    private fun openRoamingDetails(serviceId: String) = formNavigator.navigate(
        RoamingFormNavigation.ShowRoamingDetailsFragment(
            serviceDetailLauncher = ServiceDetailLauncher(
                serviceId = serviceId
            )
        )
    )

    private fun openAnnouncement(roamingAnnouncement: RoamingAnnouncementDvo) = formNavigator.navigate(
        RoamingFormNavigation.ShowNoPacksDialog(roamingAnnouncement)
    )

    /**
     * Only the loader and the not-selected group change; the details group keeps its last
     * visibility, so earlier content stays on screen under the loader.
     */
    private fun showLoading() = with(binding) {
        roamingLoader.isVisible = true
        roamingNotSelectedGroup.isVisible = false
    }

    private fun hideLoading() = with(binding) {
        roamingLoader.isVisible = false
    }

    /**
     * Any throwable stops the loader and the refresh spinner, but only ApiError gets a visible
     * response. Other throwables leave the screen as it is.
     */
    private fun showError(throwable: Throwable) = with(binding) {
        hideLoading()
        fragmentRoamingFormSwipeRefreshLayout.isRefreshing = false

        if (throwable is ApiError) {
            val errorState = throwable.errorState
            // A Screen error state swaps the swipe layout for a full-screen Compose error view.
            if (errorState is ErrorState.Screen) {
                errorScreen.isVisible = true
                fragmentRoamingFormSwipeRefreshLayout.isVisible = false

                errorScreen.setContent {
                    themeProvider.AppTheme {
                        LCEStateWidget(
                            LCEState.Error(throwable),
                            onButtonClick = remember(this@RoamingFormFragment) {
                                {
                                    // The button's text becomes the browser title, and its action
                                    // becomes the URL, or an empty string when the action is null.
                                    formNavigator.openBrowser(
                                        BrowserLauncher(
                                            title = it.text.toStringValue(resources),
                                            url = it.action.orEmpty()
                                        )
                                    )
                                }
                            }
                        ) {}
                    }
                }
            } else {
                // Non-screen API errors show a warning snackbar with the error message, or an
                // empty string if there is none.
                showSnackbar(
                    errorMsg = throwable.message.orEmpty(),
                    type = SnackbarType.Warning
                )
            }
        }
    }

    private fun showSnackbar(errorMsg: String, type: SnackbarType) {
        // requireView throws if the view is already gone; effect collection is tied to the view
        // lifecycle, so calls through handleEffect happen while the view exists.
        BaseSnackbar(requireView(), errorMsg)
            .setType(type = type)
            .show()
    }
}
