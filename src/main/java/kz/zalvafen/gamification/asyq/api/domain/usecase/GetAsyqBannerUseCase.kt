package kz.zalvafen.gamification.asyq.api.domain.usecase

import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner

public interface GetAsyqBannerUseCase {
    /**
     * The result is non-null, so failure can only surface as an exception.
     */
    public suspend operator fun invoke(): AsyqBanner
}
