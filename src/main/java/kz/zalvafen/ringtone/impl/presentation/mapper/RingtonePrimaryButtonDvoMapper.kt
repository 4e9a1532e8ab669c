/*
 * Builds the primary button from the first smallButton block inside the first ringtonePlayer
 * widget.
 */
package kz.zalvafen.ringtone.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.presentation.model.RingtonePrimaryButtonDvo

internal class RingtonePrimaryButtonDvoMapper: Mapper<List<Page.Widget>, RingtonePrimaryButtonDvo>() {

	override fun map(from: List<Page.Widget>): RingtonePrimaryButtonDvo {
		val item = from
			.firstOrNull { it.type == "ringtonePlayer" }
			?.blocks?.firstOrNull { it.type == "smallButton" }

		// Any missing widget, block, field or data entry coded service becomes an empty string, so
		// a button model is always returned.
		return RingtonePrimaryButtonDvo(
			title = item?.title ?: "",
			action = item?.action ?: "",
			service = item?.data
				?.firstOrNull { it.code == "service" }
				?.value ?: ""
		)
	}
}
