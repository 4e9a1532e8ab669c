/*
 * Opens FAQ categories; all three parameters are optional and default to null.
 */
package kz.zalvafen.core.ui.navigation

interface FaqExternalNavigator {

    fun openFAQCategoriesScreen(
        slug: String? = null,
        destinationId: Int? = null,
        shouldOpenSupportScreen: Boolean? = null
    )
}
