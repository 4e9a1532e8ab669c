/*
 * Groups a screen title, its tabs, content and a button that may be null.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class MainScreen(
    val title: String,
    val tabs: List<Tab>,
    val content: Content,
    val button: Button?,
)
