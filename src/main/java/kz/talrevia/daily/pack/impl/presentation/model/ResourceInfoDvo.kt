/*
 * Groups titled resource detail rows under one heading that has an icon.
 */
package kz.talrevia.daily.pack.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

data class ResourceInfoDvo(
    val title: String,
    val icon: String,
    val resources: ImmutableList<ResourceDetailsDvo>
)
