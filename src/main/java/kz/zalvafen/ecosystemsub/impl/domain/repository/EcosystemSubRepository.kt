/*
 * Declares the data operations the ecosystem subscription feature relies on: loading service
 * pages, reading, connecting and disconnecting subscriptions, tracking the Yandex link state, and
 * holding balance top-up data. Every call suspends except the two top-up accessors, which are
 * plain.
 */
package kz.zalvafen.ecosystemsub.impl.domain.repository

import kz.zalvafen.ecosystemsub.impl.domain.model.ReplenishBalanceData
import kz.zalvafen.ecosystemsub.impl.domain.model.ServiceInfo
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.domain.model.SubscriptionStatusResponse
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection

internal interface EcosystemSubRepository {
    suspend fun getServiceInfo(pageCode: String, connectionState: String, yandexAccountState: String): ServiceInfo
    suspend fun getSubscription(id: String): Subscription
    suspend fun getSubscriptionStatus(id: String): SubscriptionStatusResponse
    suspend fun plugSubscription(subscriptionId: String): String

    suspend fun isYandexLinked(): Boolean
    suspend fun setYandexLinked(isLinked: Boolean)
    suspend fun setYandexConnectionStatus(status: YandexConnection.Status)
    suspend fun getYandexConnectionStatus(): YandexConnection
    suspend fun unplugSubscription(subscriptionId: String): String
    suspend fun clearYandexLinkedData()
    /**
     * The result is nullable, so callers must handle the case where no top-up data is available.
     */
    fun getReplenishBalanceData(): ReplenishBalanceData?
    fun setReplenishBalanceData(data: ReplenishBalanceData)
}
