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
     * A missing or non-numeric sub1 becomes null instead of failing the navigation.
     */
    override suspend fun navigate(deeplinkData: DeeplinkData) {
        faqNavigator.openCategoriesScreen(
            FaqCategoriesLauncher(
                sub1 = deeplinkData.sub1?.toIntOrNull(),
                openFromDeeplink = true,
            ),
        )
    }
}
