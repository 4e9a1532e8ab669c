/*
 * Holds everything the main screen renders as one immutable snapshot. The view model replaces it
 * through copy, so fields that an update leaves alone carry over.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo
import kz.talrevia.daily.pack.impl.presentation.model.HeaderInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.AdditionalInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceInfoDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The defaults describe the first frame before data arrives: Loading, no header or bottom bar,
 * empty lists, and a null id.
 */
data class MainUiState(
    val id: Int? = null,
    val lceState: LCEState = LCEState.Loading,
    val isBlockingProgressDialogVisible: Boolean = false,
    val refreshing: Boolean = false,
    val headerInfo: HeaderInfoDvo? = null,
    val resourceBlockList: ImmutableList<ResourceInfoDvo> = immutableListOf(),
    val additionalInfoTitle: String? = null,
    val additionalInfoList: ImmutableList<AdditionalInfoDvo> = immutableListOf(),
    val bottomBar: BottomBarDvo? = null
)
