/*
 * Wraps the delegated getOnboarding call in runCatching, so getData can treat a failure as no
 * onboarding.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import kz.zalvafen.onboarding.api.domain.model.Onboarding

internal suspend fun fetchOnboarding(model: AutoRefillSetupViewModel): Result<Onboarding?> {
    return runCatching { model.getOnboarding() }
}
