/*
 * Holds whether the tech window is enabled, plus optional title and subtitle texts.
 */
package kz.zalvafen.techwindow.api.domain.model

public data class TechWindow(
    val enable: Boolean?,
    val title: TechWindowData?,
    val subtitle: TechWindowData?,
)
