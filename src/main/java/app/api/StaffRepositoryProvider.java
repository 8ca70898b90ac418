/*
 * Supplies a StaffDirectoryRepository for injection. Each get() builds a new repository from
 * whatever API and local mapper its two providers return at that moment, and nothing is cached
 * here.
 */
package app.api;

import app.mapper.StaffDirectoryMapper;

import javax.inject.Provider;

public final class StaffRepositoryProvider implements Provider {
        public final Provider<StaffDirectoryApi> apiProvider;
        public final Provider<StaffDirectoryMapper> localSourceProvider;

        public StaffRepositoryProvider(Provider<StaffDirectoryApi> apiProvider, Provider<StaffDirectoryMapper> localSourceProvider) {
            this.apiProvider = apiProvider;
            this.localSourceProvider = localSourceProvider;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return new StaffDirectoryRepository(this.apiProvider.get(), this.localSourceProvider.get());
        }
    }
