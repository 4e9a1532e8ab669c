package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

/**
 * Модель данных для отображения информации о пополнении счета.
 * */
@Stable
data class RefillMainUiState(
    val isRefreshing: Boolean =  false,
    val lceState: LCEState = LCEState.Loading,
    val refillItems: ImmutableList<RefillItem> = immutableListOf(),
    val cards: ImmutableList<CardUi> = immutableListOf(),
    val isLoaderVisible: Boolean = true,
    val selectedTab: Tab = Tab.Refills,
    val isBtnVisible: Boolean = false,
) {

    /**
     * Модель данных для представления информации о пополнении.
     *
     * @property title Заголовок пополнения.
     * @property phone Номер телефона.
     * @property amount Сумма пополнения.
     * @property type Тип пополнения
     *
     * @see RefillType
     * @see ResourceText
     * */
    @Stable
    data class RefillItem(
        val id: String,
        val title: ResourceText,
        val phone: ResourceText,
        val amount: ResourceText,
        val type: RefillType,
    )
    /**
     * Модель данных для представления информации о вкладках
     *
     * @property position Позиция
     * @property nameRes Ресурс имени вкладки
     * @property buttonText Ресурс текста действия
     * */
    @Stable
    enum class Tab(
        val position: Int,
        @StringRes val nameRes: Int,
        @StringRes val buttonText: Int
    ) {
        /**
         * position matches each entry's declaration index. TabSelectionCollector turns an emitted
         * index into a tab through Tab.entries, so an emitted 1 selects Cards. If the entries are
         * reordered, the positions must be updated to match, or an index and a position would
         * point at different tabs. A new tab should take the next position after Cards.
         */
        Refills(
            position = 0,
            nameRes = R.string.mfs_refill_tab_refills,
            buttonText = R.string.mfs_refill_add_refill_btn
        ),
        Cards(
            position = 1,
            nameRes = R.string.mfs_refill_tab_cards,
            buttonText = R.string.mfs_add_card
        ),
    }
}
