/*
 * Koin module that builds the profile-status stack: a Retrofit-generated network source and a
 * mapper feed DefaultProfileStatusRepository, which is exposed only as
 * ExternalProfileStatusRepository.
 */
package kz.talrevia.profile.impl.common.di

import org.koin.dsl.module

import kz.talrevia.profile.api.status.domain.repository.ExternalProfileStatusRepository
import kz.talrevia.profile.impl.status.mapper.ProfileStatusApiModelMapper
import kz.talrevia.profile.impl.status.repository.DefaultProfileStatusRepository
import kz.talrevia.profile.impl.status.source.ProfileStatusNetworkDataSource

import retrofit2.Retrofit

val profileModule = module {

	// Needs a Retrofit binding in the Koin graph, and one service proxy is reused.
	single {
		get<Retrofit>()
			.create(ProfileStatusNetworkDataSource::class.java)
	}

	// Builds a new mapper on each request, yet the single repository takes one.
	factory {
		ProfileStatusApiModelMapper()
	}

	single<ExternalProfileStatusRepository> {
		DefaultProfileStatusRepository(
			profileStatusNetworkDataSource = get(),
			profileStatusApiModelMapper = get(),
		)
	}
}
