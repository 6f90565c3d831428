/*
 * Dagger factory for CheckOutMemoryRepository, which needs no dependencies: get() goes through the
 * static helper to DataModule.provideCheckOutMemoryRepository(), and checkNotNullFromProvides
 * throws if that returns null. Nothing is cached, so each get() yields the result of a fresh
 * module call.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.obbevik.data.repository.CheckOutMemoryRepository;

public final class DataModule_ProvideCheckOutMemoryRepositoryFactory implements Factory<CheckOutMemoryRepository> {
  private final DataModule module;

  public DataModule_ProvideCheckOutMemoryRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CheckOutMemoryRepository get() {
    return provideCheckOutMemoryRepository(module);
  }

  public static DataModule_ProvideCheckOutMemoryRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideCheckOutMemoryRepositoryFactory(module);
  }

  public static CheckOutMemoryRepository provideCheckOutMemoryRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckOutMemoryRepository());
  }
}
