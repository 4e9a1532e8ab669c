/*
 * Models a titled list of active services, each optionally carrying a bottom sheet of buttons.
 */
package kz.zalvafen.service.impl.domain.model

data class ActiveService(
    val title: String,
    val items: List<Item>,
) {
    /**
     * bottomSheet is nullable, so an item may have no sheet at all.
     */
    data class Item(
        val id: String,
        val title: String,
        val subtitle: String,
        val connected: Boolean,
        val buttonType: ActiveServiceButtonType,
        val action: String,
        val bottomSheet: BottomSheet?,
    )

    data class BottomSheet(
        val title: String,
        val subtitle: String,
        val buttons: List<ServiceButton>,
    )
}
