/*
 * Holds the main screen's state as one immutable snapshot built from separately loaded sections,
 * each carrying its own SectionState. A section is changed by copying this class with a new
 * Section value. The sections getter puts the nine sections in one fixed order. lceState reduces
 * those section states and the separate roamingState to a single screen-level state.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import kz.zalvafen.gamification.offers.api.domain.model.Offers
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.loyalty.events.api.domain.model.Event

/**
 * With every default, the state starts with all sections and roamingState in Loading, no location
 * and no pull-to-refresh.
 */
internal data class MainUiState(
    val isPullToRefresh: Boolean = false,
    val location: LatLng? = null,

    // Offers section
    val globalOffersSection: Section = Section.GlobalOffersSection(),
    // Events section
    val eventsSection: Section = Section.Events(),
    // Qazyna section
    val qazynaSection: Section = Section.QazynaSection(),
    // Personal offers
    val personalOffersSection: Section = Section.PersonalOffersSection(),

    val roamingState: LCEState = LCEState.Loading,

    val bannersSection: Section = Section.Banners(),

    val qinoSection: Section = Section.QinoSection(),
    val vasSection: Section = Section.VasSection(),
    val gameCenterBannerSection: Section = Section.GameCenterSection(),
    val aiGamesSection: Section = Section.AiGamesSection(),
) {

    /**
     * Every section exposes a SectionState, so callers can check its status without knowing the
     * concrete subtype.
     */
    sealed interface Section {
        val state: SectionState

        data class Events(
            val events: ImmutableList<Event> = immutableListOf(),
            override val state: SectionState = SectionState.Loading,
        ) : Section

        /**
         * The go-to-section button starts hidden until a copy sets it.
         */
        data class GlobalOffersSection(
            val offers: Offers? = null,
            val isGoToSectionButtonVisible: Boolean = false,
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class QazynaSection(
            val subSections: ImmutableList<SubSection> = immutableListOf(),
            override val state: SectionState = SectionState.Loading,
        ) : Section {

            sealed interface SubSection {

                /**
                 * Study has no defaults, so all four strings must be supplied when it is built.
                 */
                data class Study(
                    val bannerUrl: String,
                    val name: String,
                    val header: String,
                    val description: String,
                ) : SubSection
            }
        }

        data class PersonalOffersSection(
            val offer: Offers? = null,
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class QinoSection(
            val qino: Qino? = null,
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class Banners(
            val banners: ImmutableList<OptionBanner> = immutableListOf(),
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class VasSection(
            val vasList: ImmutableList<Vas> = immutableListOf(),
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class GameCenterSection(
            val gameCenterBanner: GoamaBanner? = null,
            override val state: SectionState = SectionState.Loading,
        ) : Section

        data class AiGamesSection(
            val aiGames: AiGamesBlock? = null,
            override val state: SectionState = SectionState.Loading,
        ) : Section

        sealed interface SectionState {
            data object Content : SectionState
            data object Loading : SectionState
            data object Empty : SectionState
            /**
             * Error keeps the Throwable so it can be passed on to the screen-level error state.
             */
            data class Error(val throwable: Throwable) : SectionState
        }
    }

    /**
     * The getter builds a new list on each read, with the VAS section first and the Qazyna section
     * last. roamingState, location and isPullToRefresh are not part of it.
     */
    val sections: ImmutableList<Section>
        get() = immutableListOf(
            vasSection,
            bannersSection,
            gameCenterBannerSection,
            aiGamesSection,
            globalOffersSection,
            personalOffersSection,
            qinoSection,
            eventsSection,
            qazynaSection,
        )

    // The whole screen shows an error only when every section has failed
    val lceState: LCEState
        get() = when {
            // This branch is taken only when all nine sections are in Error, so the cast of
            // globalOffersSection holds. For example, eight errors and one Loading section fall
            // through to roamingState.
            sections.all { it.state is Section.SectionState.Error } -> LCEState.Error((globalOffersSection.state as Section.SectionState.Error).throwable)
            else -> roamingState
        }

    /**
     * Plain pair of coordinates with no range check on either value.
     */
    data class LatLng(
        val latitude: Double,
        val longitude: Double,
    )
}
