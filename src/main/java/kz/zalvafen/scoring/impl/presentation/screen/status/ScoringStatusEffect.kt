/*
 * One-shot commands from the scoring status screen: open the catalog, or open device e-signing
 * with its launcher.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher

internal sealed interface ScoringStatusEffect : DebounceEffect {
    data object OpenCatalog : ScoringStatusEffect
    /**
     * A plain class, not a data object, because it carries a launcher, so two instances compare by
     * reference.
     */
    class OpenDeviceEsignScreen(
        val launcher: DeviceEsignLauncher
    ) : ScoringStatusEffect
}
