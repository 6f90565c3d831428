/*
 * Dagger factory for PlaceAutocompleteStorage: get() runs the static helper, which calls
 * DataModule.placeAutocompleteStorage() and passes the result through checkNotNullFromProvides,
 * throwing if the module returns null. It stores no instance, so each get() asks the module again.
 */
package ua.obbevik.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.obbevik.data.repository.PlaceAutocompleteStorage;

public final class DataModule_PlaceAutocompleteStorageFactory implements Factory<PlaceAutocompleteStorage> {
  private final DataModule module;

  public DataModule_PlaceAutocompleteStorageFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public PlaceAutocompleteStorage get() {
    return placeAutocompleteStorage(module);
  }

  public static DataModule_PlaceAutocompleteStorageFactory create(DataModule module) {
    return new DataModule_PlaceAutocompleteStorageFactory(module);
  }

  public static PlaceAutocompleteStorage placeAutocompleteStorage(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.placeAutocompleteStorage());
  }
}
