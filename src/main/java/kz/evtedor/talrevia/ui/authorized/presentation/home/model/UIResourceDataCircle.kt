/*
 * Groups a list of circle items with separate string lists for unlimited and additional services
 * and their icon URLs.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class UIResourceDataCircle(
    val list: List<UIResourceDataCircleItem>,
    val unlimitedServicesIconUrlList: List<String>,
    val additionalServicesIconUrlList: List<String>,
    val unlimitedServicesList: List<String>,
    val additionalServicesList: List<String>,
)
