package kz.zalvafen.finance.presentation.navigation.main.history

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Назначение:
 *     1. Навигация для все операции
 *     2. Все операции в другие экраны
 */
sealed class HistoryNavigation {
    /**
     * Назначение:
     *     1. Календарь
     */
    data class ToCalendar(
        val launcher: ActivityResultLauncher<Intent>
    ) : HistoryNavigation()
}
