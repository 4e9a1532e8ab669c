/*
 * Holds the immutable state of the broker main screen: screen-level and main-button loading flags,
 * the toolbar title, up to two optional tabs and the selected tab index. Callers update it by
 * copying with new values, and the derived getters recompute button visibility and tab titles from
 * those values. Tab is sealed into NewCredit, whose content is one of three sealed variants
 * (status, onboarding or offers), and Issued, which carries its own LCE state and loan list.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content.Offers.Item as OfferItem
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content.Onboarding.Products.Item as ProductItem
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan
import kz.zalvafen.result.api.domain.model.Banner

data class BrokerMainUiState(
    val lceState: LCEState = LCEState.Content,
    val toolbarTitle: String = String.empty,
    val newCreditTab: Tab.NewCredit? = null,
    val issuedTab: Tab.Issued? = null,
    val selectedTabIndex: Int = 0,
    val mainButton: ButtonDvo.MainButton? = null,
    val isMainButtonLoading: Boolean = false,
    val isLoading: Boolean = false,
) {

    /**
     * Depends only on the index and not on whether newCreditTab is set, so index 0 shows the
     * button even when that tab is null, and index 1 hides it.
     */
    val isMainButtonVisible: Boolean
        get() = selectedTabIndex == NEW_CREDIT_TAB_INDEX

    val tabNames: List<String>
        get() = buildList {
            // Titles are inserted at fixed positions so a title's index equals the
            // selectedTabIndex of its tab. Inserting at ISSUED_TAB_INDEX needs the new-credit
            // title to be added first; with only issuedTab set, the issued title is added at the
            // end of the list instead.
            newCreditTab?.let { add(NEW_CREDIT_TAB_INDEX, it.title) }
            issuedTab?.let { add(minOf(ISSUED_TAB_INDEX, size), it.title) }
        }

    sealed interface Tab {
        val title: String

        data class NewCredit(
            override val title: String,
            val content: Content,
        ) : Tab {

            sealed interface Content {

                data class Status(
                    val title: String,
                    val subtitle: String,
                    val iconUrl: String,

                    val banner: Banner? = null,
                    val isBannerLoading: Boolean = false,
                ) : Content

                data class Onboarding(
                    val instructionsTitle: String,
                    val instructions: ImmutableList<String>,
                    val productsTitle: String,
                    val products: ImmutableList<ProductItem>,
                ) : Content

                data class Offers(
                    val title: String,
                    val firstItem: OfferItem?,
                    val sections: ImmutableList<Section>,
                ) : Content {

                    /**
                     * Pairs an offer with its expanded flag, so expanding or collapsing one offer
                     * is done by copying that section.
                     */
                    data class Section(
                        val item: OfferItem,
                        val isExpanded: Boolean,
                    )
                }
            }
        }

        data class Issued(
            override val title: String,
            val lceState: LCEState = LCEState.Content,
            val loans: ImmutableList<Loan>? = null,
        ) : Tab
    }

    companion object {

        /**
         * These indices set both the title positions in tabNames and which tab shows the main
         * button, so changing one affects both.
         */
        const val NEW_CREDIT_TAB_INDEX = 0
        const val ISSUED_TAB_INDEX = 1
    }
}
