/*
 * Builds menu items from the first widget of type bottomSheet with code ringtoneOptions. A missing
 * widget or null blocks yields an empty list, and null fields become empty strings.
 */
package kz.zalvafen.ringtone.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.presentation.model.MenuItemDvo

internal class MenuItemDvoMapper: Mapper<List<Page.Widget>, List<MenuItemDvo>>() {

	override fun map(from: List<Page.Widget>): List<MenuItemDvo> {
		return from.firstOrNull {
			it.type == "bottomSheet" && it.code == "ringtoneOptions"
		}?.blocks?.map {
			MenuItemDvo(
				title = it.title ?: "",
				imgUrl = it.imgUrl ?: "",
				link = it.link ?: ""
			)
		} ?: emptyList()
	}
}
