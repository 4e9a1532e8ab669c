/*
 * Gson-mapped error body for the recipient page: a code and message, plus optional data carrying a
 * subtitle, an icon and a list of actions with display text.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.recipient

import com.google.gson.annotations.SerializedName

data class SharingResourcesRecipientPageApiError(
	@SerializedName("code")
	val code: String?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("data")
	val data: DataApiModel?,
) {
	data class DataApiModel(
		@SerializedName("subtitle")
		val subtitle: String?,
		@SerializedName("icon")
		val icon: String?,
		@SerializedName("actions")
		val actions: List<Action>?,
	)

	/**
	 * An action's code is separate from the error's top-level code, and both are nullable strings.
	 */
	data class Action(
		@SerializedName("text")
		val text: String?,
		@SerializedName("code")
		val code: String?,
	)
}
