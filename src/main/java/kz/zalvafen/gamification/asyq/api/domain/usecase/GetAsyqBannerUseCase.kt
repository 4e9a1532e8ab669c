package kz.zalvafen.gamification.asyq.api.domain.usecase

import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner

public interface GetAsyqBannerUseCase {
    /**
     * Null when there is no banner to show; failure surfaces as an exception.
     */
    public suspend operator fun invoke(): AsyqBanner?
}
