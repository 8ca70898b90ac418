/*
 * Builds a new StaffListFactory on each get() from a repository and a StaffDataMapper taken from
 * its two providers. They are passed in that order, which matches the constructor's argument
 * order, and nothing is kept between calls.
 */
package app.cache.provider;

import app.api.StaffDirectoryRepository;
import app.cache.factory.StaffDataMapper;

import javax.inject.Provider;

public final class CompositeProvider implements Provider {
        public final Provider<StaffDirectoryRepository> firstProvider;
        public final Provider<StaffDataMapper> secondProvider;

        public CompositeProvider(Provider<StaffDirectoryRepository> firstProvider, Provider<StaffDataMapper> secondProvider) {
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
        }

        @Override // javax.inject.Provider
        public Object get() {
            return new StaffListFactory(this.firstProvider.get(), this.secondProvider.get());
        }
    }
