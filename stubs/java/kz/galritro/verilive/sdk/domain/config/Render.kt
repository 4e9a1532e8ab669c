// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: the overlay's
// colours and transparency from the session's config, each keyed by state with a "default" entry.
package kz.galritro.verilive.sdk.domain.config

import kotlinx.serialization.Serializable

@Serializable
data class Render(
    val colors: ColorMap,
    val transparency: TransparencyMap,
)
