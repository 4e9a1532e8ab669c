/*
 * Navigation requests for the main page. Only the city-selection dialog carries data: the
 * isSmartPhones flag.
 */
package kz.zalvafen.eshop.presentation.main

sealed class MainPageNavigateOption {
    object NavigateBack: MainPageNavigateOption()
    object NavigationToSupportContactsDialog:
        MainPageNavigateOption()

    data class NavigationToSelectCityDialog(val isSmartPhones: Boolean) : MainPageNavigateOption()
}
