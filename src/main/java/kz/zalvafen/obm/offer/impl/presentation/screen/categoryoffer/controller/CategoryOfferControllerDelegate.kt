/*
 * Loads the category offer for an authorized user and reports what happens to the offer analytics.
 * getCategoryOffer fetches offers by the type's channel inside asyncSafe, logs a success with the
 * offer ids or an error with the throwable, then maps the result to a DVO. The two click handlers
 * only forward the click to analytics.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.categoryoffer.controller

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.obm.offer.api.presentation.model.category.CategoryOfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.api.presentation.screen.categoryoffer.controller.CategoryOfferController
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.obm.offer.impl.domain.repository.OfferRepository
import kz.zalvafen.obm.offer.impl.presentation.analytics.OfferAnalytics
import kz.zalvafen.obm.offer.impl.presentation.analytics.Response
import kz.zalvafen.obm.offer.impl.presentation.mapper.category.CategoryOfferDvoMapper

/**
 * Класс-реализация [CategoryOfferController].
 * @property offerType тип офера.
 * @property offerRepository репозиторий для работы с офером.
 * @property userSessionRepository репозиторий пользовательской сессии.
 * @property offerAnalytics трекер аналитики оферов.
 * @property categoryOfferDvoMapper маппер категорийного офера в DVO.
 */
internal class CategoryOfferControllerDelegate(
    private val offerType: OfferType,
    private val offerRepository: OfferRepository,
    private val userSessionRepository: UserSessionRepository,
    private val offerAnalytics: OfferAnalytics,
    private val categoryOfferDvoMapper: CategoryOfferDvoMapper
) : CategoryOfferController {

    /**
     * Returns null at once, with no request, when the user is not authorized. Otherwise it returns
     * a Deferred whose value is the mapped DVO, or null when the repository has no offer. The
     * offerType parameter shadows the constructor property, so the analytics calls in this method
     * use the type that is passed in.
     */
    override suspend fun getCategoryOffer(offerType: OfferType): Deferred<CategoryOfferDvo?>? {
        if (!userSessionRepository.isUserAuthorized()) return null
        return coroutineScope {
            asyncSafe(
                onError = { throwable ->
                    offerAnalytics.onOfferConnectCvmView(offerType, Response.Error(throwable))
                }
            ) {
                val offers = offerRepository.getCategoryOffer(offerType.channel)

                // Success is logged before mapping and carries the offer ids as strings. A null
                // result or a null list logs an empty id list.
                offerAnalytics.onOfferConnectCvmView(offerType, Response.Success, offers?.offers?.map { it.id.toString() } ?: emptyList())
                offers?.let(categoryOfferDvoMapper::map)
            }
        }
    }

    /**
     * Only reports the terms click to analytics.
     */
    override fun onTermsClicked(termsDvo: TermsDvo) {
        offerAnalytics.onOfferConnectUseTermsClick()
    }

    /**
     * Uses the constructor offerType, not the one passed to getCategoryOffer.
     */
    override fun onOfferButtonClicked(offerDvo: OfferDvo, action: String) {
        offerAnalytics.onOfferConnectButtonClick(offerType, action, offerDvo.id)
    }
}
