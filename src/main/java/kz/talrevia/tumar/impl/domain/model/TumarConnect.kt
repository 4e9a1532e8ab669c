/*
 * Immutable data for connecting the service. Id, banner, title and subtitle are required, while
 * the warning text and ClassicButton may be null.
 */
package kz.talrevia.tumar.impl.domain.model

import kz.talrevia.core.domain.model.ClassicButton

data class TumarConnect(
    val serviceId: String,
    val banner: String,
    val title: String,
    val subtitle: String,
    val warningText: String?,
    val button: ClassicButton?,
)
