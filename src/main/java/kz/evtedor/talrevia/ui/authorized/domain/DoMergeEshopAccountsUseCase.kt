/*
 * Merges eshop accounts for the given string through the base class's launch helper and passes the
 * untyped result to a callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.repository.EshopRepository

class DoMergeEshopAccountsUseCase(
    private val repos: EshopRepository
) : CoreLaunchUseCase<String, Any?>() {
    override fun execute(params: String, result: (Any?) -> Unit) {
        // A null error message reaches showError as an empty string.
        launch(
            request = { repos.doMergeEshopAccounts(params) },
            onSuccess = { result(it) },
            onError = {
                showError(it ?: "")
            }
        )
    }
}
