package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.extension.testTagAsId

// Draws either a chip group or a horizontally scrolling row of scroll info widgets,
// depending on the operator type.
@Composable
private fun ChipsListWidget(
    list: ImmutableList<ServiceDetailUiState.ScrollInfo>,
    selected: ServiceDetailUiState.ScrollInfo?,
    operator: OperatorType,
    onClickScrollInfo: (String) -> Unit,
) {
    when (operator) {
        OperatorType.Talrevia -> {
            ChipsGroup(
                selectedItem = selected?.name.orEmpty(),
                items = immutableListOf(list.map { it.name }),
                onClickItem = remember(list, onClickScrollInfo) {
                    { item ->
                        list
                            .firstOrNull { item == it.name }
                            ?.also { onClickScrollInfo(it.id) }
                    }
                },
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenChipsListWidget")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                singleLine = true,
            )
        }

        OperatorType.Tele2 -> {
            Row(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenRowHorizontalScroll")
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // An empty list draws an empty padded row.
                list.forEachIndexed { index, info ->
                    val modifier = Modifier.testTagAsId("ServiceDetailScreenScrollInfoWidget_${info.id}")
                    // Keyed per item so each widget keeps a stable click lambda across
                    // recompositions.
                    val onClick = remember(onClickScrollInfo, info) { { onClickScrollInfo(info.id) } }
                    // Selection here compares whole items by equality, while the chip branch
                    // compares by name only.
                    ScrollInfoWidget(
                        info,
                        selected == info,
                        modifier,
                        onClick
                    )
                    // The spacer goes only between items, so there is no trailing gap after the
                    // last one.
                    if (index != list.lastIndex) Spacer(
                        Modifier.width(
                            LocalAppThemeV3.spacing.brandSpace100
                        )
                    )
                }
            }
        }
    }
}
