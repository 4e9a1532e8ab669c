/*
 * Lists support contact categories, each tied to a fixed string id.
 */
package kz.zalvafen.content.api.domain.model

/**
 * The id is the only value per constant, such as "smartphones" for SHOP.
 */
enum class SupportContactsType(
    val id: String
) {
    MNP(
        id = "mnp"
    ),
    SHOP(
        id = "smartphones"
    )
}
