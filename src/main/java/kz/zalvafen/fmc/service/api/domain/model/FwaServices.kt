/*
 * Groups a list of FwaService entries under one shared title.
 */
package kz.zalvafen.fmc.service.api.domain.model

data class FwaServices(
	val title: String,
	val services: List<FwaService>,
)
