/*
 * Fetches game center content from the network data source and converts each response's data into
 * domain models through a dedicated mapper per call. The three banner and launch calls send the
 * same request context: the operator enum name in upper case and the path supplied by the path
 * provider. The AI games call sends neither. The class keeps no state between calls, so the
 * methods can be called in any order.
 */
package kz.zalvafen.gamecenter.impl.data.repository

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.impl.data.mapper.AiGamesApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaBannerApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaMainBannerApiModelMapper
import kz.zalvafen.gamecenter.impl.data.mapper.GoamaWebUrlApiModelMapper
import kz.zalvafen.gamecenter.impl.data.model.GoamaLaunchRequestApiModel
import kz.zalvafen.gamecenter.impl.data.source.remote.GameCenterNetworkDataSource
import kz.zalvafen.gamecenter.impl.domain.GameCenterPathProvider

/**
 * Operator type and path provider are injected once and read on every request, so every request
 * made by one instance sends the same operator.
 */
internal class DefaultGameCenterRepository(
    private val gameCenterNetworkDataSource: GameCenterNetworkDataSource,
    private val goamaBannerMapper: GoamaBannerApiModelMapper,
    private val goamaMainBannerMapper: GoamaMainBannerApiModelMapper,
    private val goamaWebUrlApiModelMapper: GoamaWebUrlApiModelMapper,
    private val aiGamesMapper: AiGamesApiModelMapper,
    private val operatorType: OperatorType,
    private val gameCenterPathProvider: GameCenterPathProvider,
) : GameCenterRepository {

    /**
     * Reads data straight from the response, so this call expects the data source to return a
     * non-null response, unlike the safe-call chains below.
     */
    override suspend fun getGoamaBanner(): GoamaBanner = goamaBannerMapper.map(
        gameCenterNetworkDataSource.getGoamaBanner(
            operatorType.name.uppercase(),
            gameCenterPathProvider.path(),
        ).data,
    )

    /**
     * With the safe call, a null response reaches the mapper as null data, and the mapper decides
     * what banner to return.
     */
    override suspend fun getGoamaMainBanner(): GoamaMainBanner = goamaMainBannerMapper.map(
        gameCenterNetworkDataSource.getGoamaMainBanner(
            operatorType.name.uppercase(),
            gameCenterPathProvider.path(),
        )?.data,
    )

    /**
     * Wraps the possibly null order in the request body. The launch address string comes only from
     * the web URL mapper, including when the response is null.
     */
    override suspend fun getGoamaLaunch(order: Int?): String = goamaWebUrlApiModelMapper.map(
        gameCenterNetworkDataSource.getGoamaLaunch(
            operatorType.name.uppercase(),
            gameCenterPathProvider.path(),
            GoamaLaunchRequestApiModel(order),
        )?.data,
    )

    /**
     * Takes no operator name or path, so this result does not depend on the injected operator
     * type.
     */
    override suspend fun getAiGames(): AiGamesBlock = aiGamesMapper.map(
        gameCenterNetworkDataSource.getAiGames()?.data,
    )
}
