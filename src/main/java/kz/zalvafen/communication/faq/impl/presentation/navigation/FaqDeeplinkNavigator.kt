package kz.zalvafen.communication.faq.impl.presentation.navigation

import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

class FaqDeeplinkNavigator(
    private val faqNavigator: FaqNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Only the exact value "showContacts" is claimed, and the match is case-sensitive.
        return deeplinkData.value == "showContacts"
    }

    /**
     * The deep link's sub1 names the category to open; a missing sub1 opens the category list.
     */
    override suspend fun navigate(deeplinkData: DeeplinkData) {
        faqNavigator.openCategoriesScreen(
            FaqCategoriesLauncher(
                slug = deeplinkData.sub1,
            ),
        )
    }
}
