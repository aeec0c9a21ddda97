/*
 * Dagger module that builds the two repository implementations behind their interfaces, taking the
 * API services, ShelfSelectionManagerOld and RequestBodyBuilder from the host component's graph.
 * None of the providers is scoped, so every request gets a new repository object, even inside
 * @ActivityScope components.
 */
package fr.torrolix.izneo.di.repository

import dagger.Module
import dagger.Provides
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.repository.MainRepositoryImpl
import fr.torrolix.izneo.data.repository.ShelfRepository
import fr.torrolix.izneo.data.repository.ShelfRepositoryImpl
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9
import fr.torrolix.izneo.data.util.RequestBodyBuilder

@Module
class RepositoryModule {
    @Provides
    fun provideMainRepository(
        apiServiceV9: ApiServiceV9,
        apiServiceV8: ApiServiceV8,
        apiServicePlayer: ApiServicePlayer,
        shelfSelectionManager: ShelfSelectionManagerOld,
        requestBodyBuilder: RequestBodyBuilder
    ): MainRepository {
        // apiServiceV8 is passed as apiServiceOld and apiServiceV9 as apiService; named arguments
        // keep this mapping independent of the constructor's parameter order.
        return MainRepositoryImpl(
            apiService = apiServiceV9,
            apiServicePlayer = apiServicePlayer,
            shelfSelectionManager = shelfSelectionManager,
            apiServiceOld = apiServiceV8,
            requestBodyBuilder = requestBodyBuilder
        )
    }

    @Provides
    fun provideShelfRepository(
        apiService: ApiServiceV9,
        requestBodyBuilder: RequestBodyBuilder
    ): ShelfRepository {
        // Arguments are positional here, so they must follow ShelfRepositoryImpl's parameter
        // order.
        return ShelfRepositoryImpl(apiService, requestBodyBuilder)
    }
}
