/*
 * Builds the domain models of the ecosystem subscription feature by forwarding each call to the
 * remote data source, with a URL path segment chosen from the operator type, and mapping each API
 * model through its own mapper. Status, plug and connection-status calls read the raw response, so
 * they can pull a header, branch on the status code, or throw on a non-success code. The
 * Yandex-linked flag is read and written through the local data source on the IO dispatcher.
 * Replenish-balance data lives only in memory, in an atomic reference shared by every caller of
 * this instance.
 */
package kz.zalvafen.ecosystemsub.impl.data.repository

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.ecosystemsub.impl.data.mapper.EcosystemSubApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.ServiceInfoApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.SnackbarMessageApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.SubscriptionStatusApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.mapper.YandexConnectionApiModelMapper
import kz.zalvafen.ecosystemsub.impl.data.model.YandexConnectionStatusRequestApiModel
import kz.zalvafen.ecosystemsub.impl.data.source.local.YandexLinkedLocalDataSource
import kz.zalvafen.ecosystemsub.impl.data.source.remote.EcosystemSubDataSource
import kz.zalvafen.ecosystemsub.impl.domain.model.ReplenishBalanceData
import kz.zalvafen.ecosystemsub.impl.domain.model.ServiceInfo
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.domain.model.SubscriptionStatusResponse
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import retrofit2.HttpException

/**
 * The dispatcher and the replenish-balance reference have defaults, so a caller can pass its own
 * dispatcher or share one reference between instances.
 */
internal class DefaultEcosystemSubRepository(
    private val ecosystemSubDataSource: EcosystemSubDataSource,
    private val ecosystemSubApiModelMapper: EcosystemSubApiModelMapper,
    private val subscriptionStatusApiModelMapper: SubscriptionStatusApiModelMapper,
    private val serviceInfoApiModelMapper: ServiceInfoApiModelMapper,
    private val snackbarMessageApiModelMapper: SnackbarMessageApiModelMapper,
    private val yandexConnectionApiModelMapper: YandexConnectionApiModelMapper,
    private val yandexLinkedLocalDataSource: YandexLinkedLocalDataSource,
    private val operatorType: OperatorType,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    private val replenishBalanceRef: AtomicReference<ReplenishBalanceData?> = AtomicReference(null),
) : EcosystemSubRepository {

    /**
     * This is recomputed on each access. The when has no else branch, so adding an operator type
     * fails to compile until it gets a path here.
     */
    private val urlOperatorPath: String
        get() = when (operatorType) {
            OperatorType.Talrevia -> "subscription-talrevia"
            OperatorType.Tele2 -> "subscription"
        }

    override suspend fun getSubscription(id: String): Subscription {
        return ecosystemSubApiModelMapper.map(
            ecosystemSubDataSource.getSubscription(urlOperatorPath, id)
        )
    }

    override suspend fun getSubscriptionStatus(id: String): SubscriptionStatusResponse {
        val response = ecosystemSubDataSource.getSubscriptionStatus(urlOperatorPath, id)
        if (response.isSuccessful) {
            // Headers are looked up by name regardless of case. A value such as "30" gives 30
            // seconds. A missing header or a non-integer value, such as an HTTP date or "2.5",
            // gives null, which falls back to the default of 10.
            val retryAfterSeconds = response.headers()["retry-after"]?.toIntOrNull()
            return SubscriptionStatusResponse(
                retryAfterSeconds ?: DEFAULT_RETRY_AFTER_IN_SECONDS,
                subscriptionStatusApiModelMapper.map(response.body())
            )
        } else {
            // Any non-2xx code is wrapped with its response, so callers can still read the code
            // and the error body.
            throw HttpException(response)
        }
    }

    override suspend fun getServiceInfo(
        pageCode: String,
        connectionState: String,
        yandexAccountState: String
    ): ServiceInfo {
        return serviceInfoApiModelMapper.map(
            ecosystemSubDataSource.getServiceInfo(
                urlOperatorPath,
                pageCode,
                connectionState,
                yandexAccountState
            )
        )
    }

    override suspend fun plugSubscription(subscriptionId: String): String {
        val response =
            ecosystemSubDataSource.plugSubscription(urlOperatorPath, subscriptionId)
        // 200 carries a snackbar message body. 204 has no body, so an empty message is returned.
        // Any other code, including other 2xx codes, throws the ApiError of its error body (the
        // view model reads its sheet).
        return when (response.code()) {
            200 -> snackbarMessageApiModelMapper.map(response.body())
            204 -> String.empty
            else -> throw DefaultBaseErrorMapper().map(HttpException(response))
        }
    }

    override suspend fun unplugSubscription(subscriptionId: String): String {
        return snackbarMessageApiModelMapper.map(
            ecosystemSubDataSource.unplugSubscription(urlOperatorPath, subscriptionId)
        )
    }

    override suspend fun getYandexConnectionStatus(): YandexConnection {
        return yandexConnectionApiModelMapper.map(
            ecosystemSubDataSource.getYandexConnectionStatus(urlOperatorPath)
        )
    }

    override suspend fun setYandexConnectionStatus(status: YandexConnection.Status) {
        // The server receives the enum constant's name, so renaming a Status constant changes the
        // value that is sent.
        val response = ecosystemSubDataSource.setYandexConnectionStatus(
            urlOperatorPath,
            YandexConnectionStatusRequestApiModel(status.name)
        )
        // On success the body is ignored, and only a non-2xx code fails the call.
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * The local source runs on the IO dispatcher, so a caller on the main thread is not blocked by
     * the read or write.
     */
    override suspend fun setYandexLinked(isLinked: Boolean) = withContext(ioDispatcher) {
        yandexLinkedLocalDataSource.setYandexLinkedStatus(isLinked)
    }

    override suspend fun isYandexLinked(): Boolean = withContext(ioDispatcher) {
        yandexLinkedLocalDataSource.getYandexLinkedStatus()
    }

    /**
     * Clearing stores false rather than removing the entry, so it has the same effect as
     * setYandexLinked(false).
     */
    override suspend fun clearYandexLinkedData() {
        withContext(ioDispatcher) {
            yandexLinkedLocalDataSource.setYandexLinkedStatus(false)
        }
    }

    override fun setReplenishBalanceData(data: ReplenishBalanceData) {
        // The last value set wins, and it is lost when this instance is discarded.
        replenishBalanceRef.set(data)
    }

    /**
     * This returns null until setReplenishBalanceData has been called once.
     */
    override fun getReplenishBalanceData(): ReplenishBalanceData? = replenishBalanceRef.get()
}

private const val HEADER_RETRY_AFTER = "retry-after"
/**
 * This is used when the status response has no parsable retry-after header.
 */
private const val DEFAULT_RETRY_AFTER_IN_SECONDS = 10

/**
 * These match the strings returned by the urlOperatorPath getter for each operator.
 */
internal const val TELE2_PATH = "subscription"
internal const val TALREVIA_PATH = "subscription-talrevia"
