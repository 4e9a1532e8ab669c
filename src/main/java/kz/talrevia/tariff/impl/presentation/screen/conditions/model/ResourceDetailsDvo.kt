/*
 * Display model for one resource detail; value defaults to empty, while valueIcon and description
 * may be null.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class ResourceDetailsDvo(
    val id: String,
    val title: String,
    val value: String = String.empty,
    val valueIcon: String?,
    val icons: ImmutableList<String>,
    val description: String?,
)
