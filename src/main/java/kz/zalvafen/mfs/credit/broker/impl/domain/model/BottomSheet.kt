/*
 * Holds a bottom sheet's title, subtitle and up to two optional buttons.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class BottomSheet(
    val title: String,
    val subtitle: String,
    val primaryButton: Button?,
    val secondaryButton: Button?
)
