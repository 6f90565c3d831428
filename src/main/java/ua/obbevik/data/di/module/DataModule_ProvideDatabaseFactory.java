/*
 * Lets Dagger obtain the database by calling DataModule.provideDatabase with the Context taken
 * from its provider. The constructor and create only store the two inputs, so no database work
 * happens until get.
 */
package ua.obbevik.data.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.obbevik.data.room.AppDatabase;

/**
 * Supplies AppDatabase through DataModule.provideDatabase. Each get() builds a new database;
 * DaggerApplicationComponent wraps this factory in DoubleCheck, so the app holds one.
 */
public final class DataModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  /**
   * Resolved on every get rather than in the constructor.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvideDatabaseFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(DataModule instance, Context context) {
    // Throws NullPointerException if provideDatabase returns null, so no null database reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
