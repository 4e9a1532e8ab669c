/*
 * Fetches the page template for Page.RouterDetails through the delegate's templateRepository,
 * suspending until it returns.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.content.api.domain.model.Page

internal suspend fun ProductDetailsTariffControllerDelegate.loadPageTemplate() =
    templateRepository.getPageTemplate(Page.RouterDetails)
