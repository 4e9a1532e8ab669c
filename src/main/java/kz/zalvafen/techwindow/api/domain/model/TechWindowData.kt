/*
 * Holds one text as three non-null strings: ru, kk and en.
 */
package kz.zalvafen.techwindow.api.domain.model

public data class TechWindowData(
    val ru: String,
    val kk: String,
    val en: String
)
