package kz.zalvafen.ringtone.impl.presentation.model

/**
 * One ringtone service option of the plug screen: the service id it connects, its period title
 * and its price text.
 */
internal data class ServiceButtonDvo(
    val id: String,
    val title: String,
    val description: String,
)
