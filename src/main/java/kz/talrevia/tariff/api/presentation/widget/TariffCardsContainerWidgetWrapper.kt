package kz.talrevia.tariff.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface TariffCardsContainerWidgetWrapper {

    /**
     * onItemClick receives Any, so handlers must cast it to the concrete item type.
     */
    @Composable
    fun TariffCardsContainerWidget(
        items: List<Any>,
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean,
        title: String,
        onItemClick: (Any)-> Unit,
        onButtonClick: ()-> Unit,
        modifier: Modifier
    )
}
