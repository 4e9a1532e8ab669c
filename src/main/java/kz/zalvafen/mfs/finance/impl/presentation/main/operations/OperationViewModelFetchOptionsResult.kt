/*
 * Loads the main-page options from the repository; runCatching turns any thrown exception into a
 * failed Result instead of propagating it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Screen

internal suspend fun OperationViewModel.fetchOptionsResult(): Result<List<Option>> = runCatching {
    mainPageRepository.getOptions(Screen.MAIN_PAGE)
}
