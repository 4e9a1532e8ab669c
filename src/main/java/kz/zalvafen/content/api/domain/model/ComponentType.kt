/*
 * Lists content component kinds; each constant pairs its Kotlin name with a camelCase string in
 * value, Unknown excepted.
 */
package kz.zalvafen.content.api.domain.model

enum class ComponentType(val value: String) {
    Unknown(""),
    ActionBanner("actionBanner"),
    HalfScreenImage("halfScreenImage"),
    SimTypeCell("simTypeCell"),
    ScreenDescription("screenDescription"),
    ActionScreenDescription("actionScreenDescription"),
    List("list"),
    FaqList("faqList"),
    Text("text"),
}
