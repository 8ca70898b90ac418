/*
 * Supplies the games data source factory. Each get() pulls the remote source and the UI mapper
 * from their providers and joins them, so both loading and mapping of scores come from whatever
 * those providers hand out.
 */
package app.core.media.athletics.ui.usecase;

import app.athletics.paging.AthleticsScoreDataSourceFactory;
import app.athletics.scores.AthleticsRemoteSource;
import app.athletics.ui.AthleticsUi;

import javax.inject.Provider;

/**
 * Builds a new AthleticsScoreDataSourceFactory from the remote source and the UI mapper on every get().
 */
public final class GetGamesUseCase_Factory implements Provider {
    public final Provider<AthleticsRemoteSource> repositoryProvider;
    public final Provider<AthleticsUi> mapperProvider;

    public GetGamesUseCase_Factory(Provider<AthleticsRemoteSource> repositoryProvider, Provider<AthleticsUi> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public AthleticsScoreDataSourceFactory get() {
        // A new object on every call, so two callers never share a data source factory through
        // this provider.
        return new AthleticsScoreDataSourceFactory(repositoryProvider.get(), mapperProvider.get());
    }
}
