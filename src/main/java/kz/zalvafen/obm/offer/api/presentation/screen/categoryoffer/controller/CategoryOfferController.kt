/*
 * Declares the calls behind a category offer screen: loading offers, and handling offer button and
 * terms clicks.
 */
package kz.zalvafen.obm.offer.api.presentation.screen.categoryoffer.controller

import kotlinx.coroutines.Deferred

import kz.zalvafen.obm.offer.api.presentation.model.category.CategoryOfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType

interface CategoryOfferController {

    /**
     * Both the Deferred and its result are nullable, so callers must check each.
     */
    suspend fun getCategoryOffer(offerType: OfferType): Deferred<CategoryOfferDvo?>?

    fun onOfferButtonClicked(offerDvo: OfferDvo, action: String)

    fun onTermsClicked(termsDvo: TermsDvo)
}
