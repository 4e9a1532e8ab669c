/*
 * Enumerates the kinds of content component, pairing each entry with a distinct camel-case string
 * value.
 */
package kz.zalvafen.eshop.domain.models.content

enum class ComponentType(val value: String) {
    Unknown(""), ActionBanner("actionBanner"), HalfScreenImage("halfScreenImage"), SimTypeCell("simTypeCell"), ScreenDescription("screenDescription"), ActionScreenDescription("actionScreenDescription")
}
