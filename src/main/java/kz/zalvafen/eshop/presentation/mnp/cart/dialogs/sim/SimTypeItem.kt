package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

/**
 * Тип симки, представление в списке.
 */
internal data class SimTypeItem(
    val type: SimType,
    val imageUrl: String,
    val description: String,
    val name: String,
)
