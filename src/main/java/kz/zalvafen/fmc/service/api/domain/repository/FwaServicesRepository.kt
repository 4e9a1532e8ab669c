/*
 * Suspending contract: load all services, or connect one by id and get a String back.
 */
package kz.zalvafen.fmc.service.api.domain.repository

import kz.zalvafen.fmc.service.api.domain.model.FwaServices

interface FwaServicesRepository {
	suspend fun getFwaServices(): FwaServices
	suspend fun connectService(serviceId: String): String
}
