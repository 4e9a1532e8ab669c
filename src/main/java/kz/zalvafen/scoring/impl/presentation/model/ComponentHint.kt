package kz.zalvafen.scoring.impl.presentation.model

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * [ComponentHint] — подсказки к компоненту статуса обработки.
 *
 * @property value Текст подсказки.
 * @property isNegative Флаг для отрицательной подсказки.
 */
data class ComponentHint(
    val value: ResourceText,
    val isNegative: Boolean = false,
)
