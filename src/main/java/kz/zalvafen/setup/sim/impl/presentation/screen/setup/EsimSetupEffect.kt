/*
 * Defines the outcomes the eSIM setup screen can emit: close it, open settings, or show setup
 * instructions.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

/**
 * Effects for eSIM Setup
 */
internal sealed interface EsimSetupEffect {
    data object CloseCurrentScreen : EsimSetupEffect
    data object OpenSettings : EsimSetupEffect
    /**
     * Carries the launcher used to open the instruction page.
     */
    class OpenSetupInstruction(
        val launcher: EsimSetUpPageLauncher,
    ) : EsimSetupEffect
}
