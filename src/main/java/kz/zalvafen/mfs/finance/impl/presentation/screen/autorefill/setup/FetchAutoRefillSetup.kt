/*
 * Loads the setup for the launcher's id, or an empty id when it has none, and its type. Any thrown
 * exception becomes a failed Result, so getData can await it next to the onboarding request.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup

internal suspend fun fetchAutoRefillSetup(model: AutoRefillSetupViewModel): Result<AutoRefillSetup> {
    return runCatching {
        model.autoRefillRepository.getAutoRefillSetup(
            model.launcher.id.orEmpty(),
            model.launcher.type
        )
    }
}
