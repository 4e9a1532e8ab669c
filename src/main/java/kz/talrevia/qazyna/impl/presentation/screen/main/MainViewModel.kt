/*
 * Runs the Qazyna main screen. It keeps one MainUiState with a separate section for each content
 * block, and it turns MainAction inputs into analytics calls and MainEffect navigation events.
 * Loading starts in init and again on refresh. A roaming check must pass first. Then events,
 * offers, Qazyna content, Qino, the game-center banner and AI games each load in their own
 * coroutine, each with its own error handler and section state. Every state write copies the
 * current uiState and replaces only that block's fields, so concurrent loaders keep each other's
 * results.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.domain.model.QazynaContent
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.talrevia.qazyna.impl.domain.repository.OnboardingRepository
import kz.talrevia.qazyna.impl.domain.repository.QazynaRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.gamification.offers.api.domain.model.OffersData
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.geolocation.api.domain.model.LocationState
import kz.zalvafen.geolocation.api.domain.usecase.ObserveLocationStateUseCase
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import timber.log.Timber

const val OPEN_MAIN_ACTION: String = "open_main_action"

private const val PROMO_CODES_VISIBILITY: String = "isLifestyle1"

@Suppress("detekt:LongParameterList")
internal class MainViewModel(
    private val qazynaRepository: QazynaRepository,
    private val onboardingRepository: OnboardingRepository,
    private val qazynaAnalytics: QazynaAnalytics,
    private val eventsRepository: EventsRepository,
    private val observeLocationStateUseCase: ObserveLocationStateUseCase,
    private val promoCodesAnalytics: PromoCodesAnalytics,
    private val externalOffersRepository: ExternalOffersRepository,
    private val qazynaTabRepository: QazynaTabRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val gameCenterRepository: GameCenterRepository,
    private val gameCenterAnalytics: GameCenterAnalytics,
) : ViewModel(), ScreenController<MainAction, MainUiState, MainEffect> by ChannelScreenController(MainUiState()) {

    /**
     * The order matters: the screen view is logged first, then the first non-pull load starts,
     * then the observer that resets the pull-to-refresh flag starts. The last two run as separate
     * viewModelScope coroutines.
     */
    init {
        qazynaAnalytics.qazynaScreenView()
        requestData(false)
        observePullToRefresh()
    }

    /**
     * Every MainAction is routed here, including the retry that onLCEButtonClicked sends back into
     * this method. Most branches only log analytics and emit one MainEffect.
     */
    override fun action(action: MainAction) {
        when (action) {
            is MainAction.OnRefreshClicked -> requestData(action.isPullToRefresh)
            is MainAction.OnStudyClicked -> openStudySection()
            is MainAction.OnGoStudySectionClicked -> {
                // Only the "go to study section" entry logs this click. OnStudyClicked opens the
                // same section without analytics.
                qazynaAnalytics.qazynaAltynTilClick()
                openStudySection()
            }

            is MainAction.OnGoEventsSectionClicked -> onGoEventsSectionClicked()
            is MainAction.OnPromocodeClicked -> onPromoCodeClicked(action.eventCode)
            is MainAction.OnOfferItemClicked -> onOfferItemClicked(action)
            is MainAction.OnOffersHistoryClicked -> onOffersHistoryClicked()
            is MainAction.OnBannerItemClicked -> onBannerItemClicked(action.item)
            is MainAction.OnLCEButtonClicked -> onLCEButtonClicked(action.button)
            is MainAction.OnMoreQinoClicked -> onMoreQinoClicked()
            is MainAction.OnQinoClicked -> onQinoClicked(action.item)
            is MainAction.OnVasItemClicked -> onVasItemClicked(action.item)
            is MainAction.OnScreenStarted -> onScreenStarted()
            is MainAction.OnGameBannerClicked -> {
                // The click is logged before the browser effect is emitted, so the event is
                // recorded even if the effect is not delivered.
                gameCenterAnalytics.onGameCenterQazynaClicked()
                setEffectSafely(MainEffect.OpenGameCenterBrowser)
            }

            is MainAction.OnAiGameClicked -> {
                // The game's path is the only value passed on. The browser effect is built from it
                // as given.
                val path = action.game.path
                setEffectSafely(MainEffect.OpenAiGameBrowser(path))
            }
        }
    }

    /**
     * Delegates to the tab repository; this view model keeps no state for the tab indicator.
     */
    private fun onScreenStarted() {
        qazynaTabRepository.markTabIndicatorVisible()
    }

    /**
     * A Vas item that stands for "all services" opens the service catalog on the AllServices tab.
     * Any other item opens the detail screen for its own id.
     */
    private fun onVasItemClicked(vas: Vas) {
        if (vas.isAllServices) {
            val launcher = ServiceCatalogLauncher(true, ServiceCatalogTab.AllServices)
            setEffectSafely(MainEffect.OpenAllServicesScreen(launcher))
        } else {
            val launcher = ServiceDetailLauncher(vas.id)
            setEffectSafely(MainEffect.OpenServiceDetail(launcher))
        }
    }

    private fun onQinoClicked(item: Qino.Banner) {
        qazynaAnalytics.qazynaQinoBannerClick(item.title)
        setEffectSafely(MainEffect.OpenExternalBrowser(item.eventLink))
    }

    private fun onMoreQinoClicked() {
        qazynaAnalytics.qazynaQinoMoreClick()
        setEffectSafely(MainEffect.OpenQinoList)
    }

    /**
     * The analytics event is sent with the banner kind before matching, so unknown kinds are
     * logged too, even though they open nothing.
     */
    private fun onBannerItemClicked(details: OptionBanner) {
        qazynaAnalytics.qazynaBannerClick(details.kind)
        // Matching is on exact kind strings. A kind not listed falls through to the else branch
        // and emits no effect.
        when (details.kind) {
            "asyq" -> {
                setEffectSafely(
                    MainEffect.OpenAsyqOptionsScreen(
                        AsyqOptionsLauncher(AsyqOptionsLauncher.EntryPointType.QAZYNA_MAIN_SCREEN)
                    )
                )
            }

            "samal" -> setEffectSafely(MainEffect.OpenEnterPromocode)
            "qino" -> setEffectSafely(MainEffect.OpenTv)
            "quiz_talrevia" -> setEffectSafely(MainEffect.OpenQuiz)
            "ecosystemSubscription" -> setEffectSafely(MainEffect.OpenEcosystemSubscription)
            else -> return
        }
    }

    /**
     * A status button whose action equals "open_main_action" switches to the main tab. Any other
     * action re-runs the full load as a plain (non-pull) refresh, by going through action().
     */
    private fun onLCEButtonClicked(button: LCEState.Status.Button) {
        if (button.action == "open_main_action") {
            setEffectSafely(MainEffect.OpenMainTab)
        } else {
            action(MainAction.OnRefreshClicked(false))
        }
    }

    private fun onOffersHistoryClicked() {
        qazynaAnalytics.forMeHistoryOffersClick()
        setEffectSafely(MainEffect.OpenOffersHistory)
    }

    /**
     * Logs whether the clicked offer is personal, together with its id, then opens the offer
     * detail.
     */
    private fun onOfferItemClicked(action: MainAction.OnOfferItemClicked) {
        qazynaAnalytics.onOfferClick(action.isPersonal, action.item.id)

        // The launcher is built from the item id, the toolbar title and the personal flag carried
        // by the action, plus this screen's fragment id and the back-arrow drawable.
        val details = DetailsLauncher(
            action.item.id,
            action.toolbarTitle,
            R.id.mainFragment,
            R.drawable.arrow_backward,
            false,
            action.isPersonal
        )

        setEffectSafely(MainEffect.OpenOfferDetail(details))
    }

    /**
     * Uses the location that requestEventsSection stored in uiState. If events have not loaded
     * yet, or no location was obtained, both coordinates are null.
     */
    private fun onGoEventsSectionClicked() {
        val launcher = PromoCodesLauncher(
            visibility = "isLifestyle1",
            longitude = uiState.value.location?.longitude,
            latitude = uiState.value.location?.latitude
        )
        setEffectSafely(MainEffect.OpenPromoCodes(launcher))
    }

    /**
     * Loads the events block. The request waits for a resolved location state first, then fetches
     * events, with or without coordinates.
     */
    private fun requestEventsSection() {
        val coroutineExceptionHandler: suspend (Throwable) -> Unit = { e ->
            Timber.e(e)
            setState(
                uiState.value.copy(
                    eventsSection = MainUiState.Section.Events(
                        state = MainUiState.Section.SectionState.Error(e)
                    )
                )
            )
        }

        // Sets this section to Loading before suspending. If the location wait or the fetch
        // throws, the handler above sets Error and leaves the stored location unchanged.
        viewModelScope.launchSafe(onError = coroutineExceptionHandler) {
            setState(
                uiState.value.copy(
                    eventsSection = MainUiState.Section.Events(
                        state = MainUiState.Section.SectionState.Loading
                    )
                )
            )

            // Waits for the first settled location state
            val location = observeLocationStateUseCase()
                .filter { it !is LocationState.Init }
                .first()
                .let { (it as? LocationState.Success)?.location }

            // Only a LocationState.Success yields coordinates. Any other settled state sends null
            // longitude and latitude, so events are requested without a position.
            val items = eventsRepository.getEvents(
                visibility = "isLifestyle1",
                longitude = location?.longitude,
                latitude = location?.latitude
            )

            // Whether the block shows Content or Empty depends only on whether the returned list
            // is empty. Both branches also store the location that was used.
            if (items.isNotEmpty()) {
                val collection = immutableListOf(items)
                val content = MainUiState.Section.Events(
                    events = collection,
                    state = MainUiState.Section.SectionState.Content
                )
                // The location is saved only here, after a successful fetch. For example, a
                // Success at latitude 43.2 and longitude 76.9 stores LatLng(43.2, 76.9), which
                // onGoEventsSectionClicked later forwards.
                setState(
                    uiState.value.copy(
                        eventsSection = content,
                        location = location?.let {
                            MainUiState.LatLng(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                )
            } else {
                // An empty result shows the Empty state with no events, but it still records the
                // location that was used for the request.
                val empty = MainUiState.Section.Events(
                    state = MainUiState.Section.SectionState.Empty
                )

                setState(
                    uiState.value.copy(
                        eventsSection = empty,
                        location = location?.let {
                            MainUiState.LatLng(
                                latitude = it.latitude,
                                longitude = it.longitude
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Logs the event code and then opens the single promo-code screen for that code.
     */
    private fun onPromoCodeClicked(eventCode: String) {
        promoCodesAnalytics.promoCodesPromoCodesClick(eventCode)

        setEffectSafely(MainEffect.OpenPromoCode(PromoCodeLauncher(eventCode)))
    }

    /**
     * Full screen load. It runs on init, on refresh and on non-main status-button retries. If
     * checkRoaming throws, roamingState becomes Error and none of the section loaders are started.
     */
    private fun requestData(isPullToRefresh: Boolean) {
        val coroutineExceptionHandler: suspend (Throwable) -> Unit = { e ->
            Timber.e(e)
            setState(uiState.value.copy(roamingState = LCEState.Error(e)))
        }

        // Sets roamingState to Loading first, so the whole-screen LCE state reflects the check in
        // progress.
        viewModelScope.launchSafe(onError = coroutineExceptionHandler) {
            setState(uiState.value.copy(roamingState = LCEState.Loading))

            // The roaming check gates everything below it. Only after it returns is roamingState
            // set to Content.
            qazynaRepository.checkRoaming()
            setState(uiState.value.copy(roamingState = LCEState.Content))

            // The flag is raised only for pull-to-refresh and only after the roaming check passed.
            // The observer started in init is what lowers it again.
            if (isPullToRefresh) setState(uiState.value.copy(isPullToRefresh = true))

            // Each call below launches its own coroutine and returns at once. The sections load
            // concurrently, and one section's failure only marks that section.
            requestEventsSection()
            requestOffers()
            requestQazynaSection()
            requestQinoSection()
            getGameCenterBanner()
            requestAiGamesSection()
        }
    }

    private fun openStudySection() {
        setEffectSafely(MainEffect.OpenStudySection)
    }

    /**
     * Maps content subsections to UI subsections. QazLearn entries become Study items, with a null
     * banner URL or description replaced by an empty string.
     */
    private fun getQazynaSubSections(
        subsections: List<QazynaContent.Subsection>
    ): ImmutableList<MainUiState.Section.QazynaSection.SubSection> = subsections.mapNotNull {
        when (it.type) {
            QazynaContent.Subsection.Type.QazLearn -> {
                MainUiState.Section.QazynaSection.SubSection.Study(
                    bannerUrl = it.bannerUrl.orEmpty(),
                    header = it.header,
                    name = it.name,
                    description = it.description.orEmpty()
                )
            }

            // Unknown subsection types are dropped by mapNotNull, not shown as placeholders.
            QazynaContent.Subsection.Type.Unknown -> null
        }
    }.toImmutableList()

    /**
     * Loads the Qazyna content block and, at most once, triggers the onboarding banner.
     */
    private fun requestQazynaSection() {
        val coroutineExceptionHandler: suspend (Throwable) -> Unit = { e ->
            Timber.e(e)
            val state = MainUiState.Section.SectionState.Error(e)
            val section = MainUiState.Section.QazynaSection(state = state)
            setState(uiState.value.copy(qazynaSection = section))
        }

        viewModelScope.launchSafe(onError = coroutineExceptionHandler) {
            var section: MainUiState.Section.QazynaSection

            // Puts the section into Loading before the network call.
            with(MainUiState.Section.SectionState.Loading) { section = MainUiState.Section.QazynaSection(state = this) }
            setState(uiState.value.copy(qazynaSection = section))

            val content = qazynaRepository.getContent()
            val onboarding = content.onboarding

            // The banner is shown only when the content carries onboarding data and the repository
            // says it was not shown before.
            if (onboarding != null && !onboardingRepository.isShowed()) {
                // The flag is stored before the effect is sent, so later loads, such as refreshes,
                // skip the banner regardless of what happens to the effect.
                onboardingRepository.setShowed()
                setEffect(MainEffect.OpenStudyBanner(onboarding))
            }

            // Content or Empty is decided on the raw subsection list, before getQazynaSubSections
            // filters it.
            with(content.subsections) {
                section = if (isNotEmpty()) {
                    MainUiState.Section.QazynaSection(
                        subSections = getQazynaSubSections(this),
                        state = MainUiState.Section.SectionState.Content
                    )
                } else {
                    MainUiState.Section.QazynaSection(
                        state = MainUiState.Section.SectionState.Empty
                    )
                }
            }

            setState(uiState.value.copy(qazynaSection = section))
        }
    }

    /**
     * Offers, personal offers, banners and VAS all come from one getOffers call. These four
     * sections therefore enter Loading, and on failure Error with the same throwable, together.
     */
    private fun requestOffers() {
        val coroutineExceptionHandler: suspend (Throwable) -> Unit = { e ->
            Timber.e(e)
            val globalOffers = MainUiState.Section.GlobalOffersSection(state = MainUiState.Section.SectionState.Error(e))
            val personalOffers = MainUiState.Section.PersonalOffersSection(state = MainUiState.Section.SectionState.Error(e))

            val banners = MainUiState.Section.Banners(state = MainUiState.Section.SectionState.Error(e))
            val vas = MainUiState.Section.VasSection(state = MainUiState.Section.SectionState.Error(e))

            setState(
                uiState.value.copy(
                    globalOffersSection = globalOffers,
                    personalOffersSection = personalOffers,
                    bannersSection = banners,
                    vasSection = vas
                )
            )
        }

        // Marks all four offer-derived sections as Loading in a single state write.
        viewModelScope.launchSafe(onError = coroutineExceptionHandler) {
            val globalOffers = MainUiState.Section.GlobalOffersSection(state = MainUiState.Section.SectionState.Loading)
            val personalOffers = MainUiState.Section.PersonalOffersSection(state = MainUiState.Section.SectionState.Loading)

            val banners = MainUiState.Section.Banners(state = MainUiState.Section.SectionState.Loading)
            val vas = MainUiState.Section.VasSection(state = MainUiState.Section.SectionState.Loading)

            setState(
                uiState.value.copy(
                    globalOffersSection = globalOffers,
                    personalOffersSection = personalOffers,
                    bannersSection = banners,
                    vasSection = vas
                )
            )

            // The result goes straight to handleOffers, which builds and writes all four sections.
            externalOffersRepository.getOffers(force = true).also {
                handleOffers(it)
            }
        }
    }

    /**
     * Each of the four sections independently becomes Content if its list is non-empty and Empty
     * otherwise. For example, offers present but no banners gives Content, Content, Empty and the
     * VAS result. All four are written in one setState.
     */
    private fun handleOffers(offers: OffersData) {
        val globalOffers = offers.allOffers.offers
        val personalOffers = offers.personalOffers.offers
        // A null banner list is treated as empty, so the banners section becomes Empty rather than
        // failing.
        val banners = offers.banners.orEmpty()
        val vas = offers.vas

        var globalOffersSection: MainUiState.Section.GlobalOffersSection
        var personalOffersSection: MainUiState.Section.PersonalOffersSection
        var bannersSection: MainUiState.Section.Banners
        var vasSection: MainUiState.Section.VasSection

        // The global section keeps the whole allOffers object, not just its list. The
        // non-emptiness check is made on the list.
        with(globalOffers) {
            globalOffersSection = if (isNotEmpty()) {
                val state = MainUiState.Section.SectionState.Content
                MainUiState.Section.GlobalOffersSection(offers.allOffers, false, state)
            } else {
                MainUiState.Section.GlobalOffersSection(state = MainUiState.Section.SectionState.Empty)
            }
        }

        with(personalOffers) {
            personalOffersSection = if (isNotEmpty()) {
                val state = MainUiState.Section.SectionState.Content
                MainUiState.Section.PersonalOffersSection(offers.personalOffers, state = state)
            } else {
                MainUiState.Section.PersonalOffersSection(state = MainUiState.Section.SectionState.Empty)
            }
        }

        with(banners) {
            bannersSection = if (isNotEmpty()) {
                val state = MainUiState.Section.SectionState.Content

                val collection = immutableListOf(this)
                MainUiState.Section.Banners(collection, state = state)
            } else {
                MainUiState.Section.Banners(state = MainUiState.Section.SectionState.Empty)
            }
        }

        with(vas) {
            vasSection = if (isNotEmpty()) {
                val state = MainUiState.Section.SectionState.Content

                val collection = immutableListOf(this)
                MainUiState.Section.VasSection(collection, state = state)
            } else {
                MainUiState.Section.VasSection(state = MainUiState.Section.SectionState.Empty)
            }
        }

        // One write updates all four sections, so the UI never shows a mix of old and new offer
        // sections from one response.
        setState(
            uiState.value.copy(
                globalOffersSection = globalOffersSection,
                personalOffersSection = personalOffersSection,
                bannersSection = bannersSection,
                vasSection = vasSection
            )
        )
    }

    // Clears the pull-to-refresh flag once a refresh has set it (the helpers beside this class)
    private fun observePullToRefresh() {
        // The state flow is mapped and reduced to distinct changes, then passed through
        // transformLatest, which cancels unfinished work for an older value when a newer one
        // arrives. Each result is handled by ClearPullToRefreshState. Because catch sits after
        // onEach, exceptions from that step are passed to the error logger as well, and collection
        // then ends instead of failing the coroutine.
        viewModelScope.launchSafe {
            PullToRefreshFilterFlowTwo(
                PullToRefreshFilterFlow(PullToRefreshMapFlow(uiState).distinctUntilChanged())
                    .transformLatest { value -> PullToRefreshLatestCollector(this@MainViewModel)(this, value) }
            )
                .onEach { ClearPullToRefreshState(this@MainViewModel)(it) }
                .catch { e -> PullToRefreshErrorLogger()(this, e) }
                .collect()
        }
    }

    /**
     * Loads the Qino block. Content requires at least one banner, and the section then keeps the
     * whole Qino content.
     */
    private fun requestQinoSection() {
        val coroutineExceptionHandler: suspend (Throwable) -> Unit = { e ->
            Timber.e(e)
            val state = MainUiState.Section.SectionState.Error(e)
            val section = MainUiState.Section.QinoSection(state = state)
            setState(uiState.value.copy(qinoSection = section))
        }

        viewModelScope.launchSafe(onError = coroutineExceptionHandler) {
            var section: MainUiState.Section.QinoSection

            with(MainUiState.Section.SectionState.Loading) {
                section = MainUiState.Section.QinoSection(state = this)
            }
            setState(uiState.value.copy(qinoSection = section))

            // The true argument is passed on every call; a refresh issues the same request as the
            // first load.
            val content = qazynaRepository.getQino(true)

            // Emptiness is judged only by the banner list. Other Qino fields do not affect whether
            // the block shows.
            with(content.banners) {
                section = if (isNotEmpty()) {
                    MainUiState.Section.QinoSection(qino = content, state = MainUiState.Section.SectionState.Content)
                } else {
                    MainUiState.Section.QinoSection(state = MainUiState.Section.SectionState.Empty)
                }
            }

            setState(uiState.value.copy(qinoSection = section))
        }
    }

    /**
     * Loads the AI games block. Failures are logged and shown as Error for this section only.
     */
    private fun requestAiGamesSection() {
        val onError: suspend (Throwable) -> Unit = { error ->
            Timber.e(error)
            val section =
                MainUiState.Section.AiGamesSection(
                    state = MainUiState.Section.SectionState.Error(error)
                )

            setState(uiState.value.copy(aiGamesSection = section))
        }

        viewModelScope.launchSafe(onError = onError) {
            val loading =
                MainUiState.Section.AiGamesSection(
                    state = MainUiState.Section.SectionState.Loading
                )

            setState(uiState.value.copy(aiGamesSection = loading))

            val games = gameCenterRepository.getAiGames()
            // Content needs a non-empty games list. The whole response object is kept in the
            // section.
            val lenGames = games.games.isNotEmpty()
            val section = if (lenGames) {
                MainUiState.Section.AiGamesSection(
                    aiGames = games,
                    state = MainUiState.Section.SectionState.Content
                )
            } else {
                MainUiState.Section.AiGamesSection(
                    state = MainUiState.Section.SectionState.Empty
                )
            }

            setState(uiState.value.copy(aiGamesSection = section))
        }
    }

    /**
     * Loads the game-center banner only when its feature toggle is on.
     */
    private fun getGameCenterBanner() {
        // Unlike the other loaders, an error here is not logged and the section becomes Empty, so
        // a failure hides the banner instead of showing an error.
        val onError: suspend (Throwable) -> Unit = { _ ->
            val section =
                MainUiState.Section.GameCenterSection(
                    state = MainUiState.Section.SectionState.Empty
                )

            setState(uiState.value.copy(gameCenterBannerSection = section))
        }

        viewModelScope.launchSafe(onError = onError) {
            val loading =
                MainUiState.Section.GameCenterSection(
                    state = MainUiState.Section.SectionState.Loading
                )

            setState(uiState.value.copy(gameCenterBannerSection = loading))

            // The toggle map may be null. In that case, as with a missing key or a non-true value,
            // the comparison below yields false.
            val featureToggleMap = featureToggleRepository.getFeatureToggleMap()
            val isGameCenter = featureToggleMap?.get("talrevia_btn_game_centre") == true

            // With the toggle off, the banner request is skipped entirely and the section goes
            // straight to Empty.
            if (isGameCenter) {
                val banner = gameCenterRepository.getGoamaBanner()
                val section =
                    MainUiState.Section.GameCenterSection(
                        gameCenterBanner = banner,
                        state = MainUiState.Section.SectionState.Content
                    )

                setState(uiState.value.copy(gameCenterBannerSection = section))
            } else {
                val section =
                    MainUiState.Section.GameCenterSection(
                        state = MainUiState.Section.SectionState.Empty
                    )

                setState(uiState.value.copy(gameCenterBannerSection = section))
            }
        }
    }
}
