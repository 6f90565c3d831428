/*
 * Dagger module that builds the data layer, one instance of each type per component: preferences
 * feed the session repository, which with the checkout store, the logout interceptor and a Context
 * builds the API client. The user, product and cart repositories then pair that client with DAOs
 * from a single Room database. Context is not provided here, so another module or the component
 * must bind it.
 */
package ua.obbevik.data.di.module;

import android.content.Context;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.data.repository.SessionRepositoryImpl;
import ua.obbevik.data.repository.UserRepositoryImpl;
import ua.obbevik.data.room.AppDatabase;
import ua.obbevik.data.source.network.ObbevikApi;
import ua.obbevik.data.source.network.ObbevikApiImpl;
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor;
import ua.obbevik.domain.repository.SessionRepository;
import ua.obbevik.domain.repository.UserRepository;

@Module
public class DataModule {

    @Provides
    @Singleton
    OkHttpClient provideOkhttpProvider() {
        // Default OkHttp settings with no interceptors added; CartRepository is its only consumer
        // in this module.
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    ObbevikApi provideApplicationApi(SessionRepository sessionRepository, LogOutInterceptor logOutInterceptor, Context context, CheckOutMemoryRepository checkOutMemoryRepository) {
        // The API client is built through ObbevikApiImpl together with the logout interceptor,
        // not from the shared OkHttpClient above.
        return new ObbevikApiImpl(sessionRepository, checkOutMemoryRepository).getObbevikApi(logOutInterceptor, context);
    }

    @Provides
    @Singleton
    SessionRepository provideSessionRepo(ObbevikPreferences obbevikPreferences) {
        return new SessionRepositoryImpl(obbevikPreferences);
    }

    /**
     * Singleton, so the interceptor handed to the API client is the same object any other
     * injection site receives.
     */
    @Singleton
    @Provides
    public LogOutInterceptor provideLogOutInterceptor() {
        return new LogOutInterceptor();
    }

    /**
     * A single instance goes to both the API client and UserRepository, so both see the same
     * object.
     */
    @Provides
    @Singleton
    CheckOutMemoryRepository provideCheckOutMemoryRepository() {
        return new CheckOutMemoryRepository();
    }

    @Provides
    @Singleton
    PlaceAutocompleteStorage placeAutocompleteStorage() {
        return new PlaceAutocompleteStorage();
    }

    @Provides
    @Singleton
    ObbevikPreferences providePreserenceStorage(Context context) {
        return new ObbevikPreferences(context);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(ObbevikApi obbevikApi, CheckOutMemoryRepository checkOutMemoryRepository, AppDatabase database) {
        // Only the notifications DAO reaches UserRepository from this module.
        return new UserRepositoryImpl(obbevikApi, checkOutMemoryRepository, database.getNotificationsDao());

    }

    @Provides
    @Singleton
    AppDatabase provideDatabase(Context context) {
        // The Room file is named "database"; fallbackToDestructiveMigration makes Room drop and
        // recreate the tables when the schema version changes without a matching migration, so
        // stored rows, cart rows included, are lost on such an upgrade instead of the app failing.
        return Room.databaseBuilder(context,
                AppDatabase.class, "database")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    ProductRepository provideProductRepository(AppDatabase database, ObbevikApi obbevikApi, ObbevikPreferences preferences) {
        // Takes the cart DAO from the same AppDatabase as CartRepository, so both repositories
        // work on one cart table.
        return new ProductRepository(obbevikApi, database.getIngredientDao(),
                database.getIngredientListDao(),
                database.getModifierDao(),
                database.getModifierListDao(),
                database.getCategoryDao(),
                database.getDishDao(),
                database.getCartDao(),
                preferences);
    }

    @Provides
    @Singleton
    CartRepository provideCartRepository(AppDatabase database, ObbevikApi obbevikApi, ObbevikPreferences obbevikPreferences, OkHttpClient okhttpClient) {
        return new CartRepository(obbevikApi, database.getCartDao(), database.getModifierDao(), database.getIncludedItemsDao(), obbevikPreferences, okhttpClient);
    }
}
