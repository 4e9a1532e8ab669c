/*
 * Sends one open-category signal on the first deep link check and ignores later checks, so a
 * screen collecting openCategoryPage opens the category page only once.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeepLinkCheckingViewModel() : ViewModel() {
    private var isFirstLaunched = true

    /**
     * Has no replay or buffer. If nobody is collecting, the emitted Unit is lost. If someone is
     * collecting, emit waits until they receive it.
     */
    private val _openCategoryPage = MutableSharedFlow<Unit>()
    val openCategoryPage: SharedFlow<Unit> = _openCategoryPage.asSharedFlow()

    fun onCheckDeepLink() {
        viewModelScope.launch {
            if(isFirstLaunched) {
                _openCategoryPage.emit(Unit)
                // Cleared only after emit returns, so the flag stays true while emit is waiting.
                isFirstLaunched = false
            }
        }
    }
}
