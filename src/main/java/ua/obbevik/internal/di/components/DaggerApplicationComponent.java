/*
 * Builds the app's object graph and uses it to fill activities, fragments, dialogs, services and
 * the application object. A root component creates the shared data-layer objects: the context,
 * preferences, database, network API, repositories, an OkHttp client, a statistics tool, place
 * autocomplete storage and a QR code generator. Each screen gets its own child component from a
 * plus call, and that child adds a cached presenter on top of the root's objects. Callers go
 * through builder(), set an ApplicationModule and optionally a DataModule, and call build(). They
 * then call inject on the root, or call plus with a screen module and call inject on the child
 * that comes back. Every provider is wrapped in DoubleCheck and created lazily, so an object is
 * built on its first get() and reused after that. Children read the root's provider fields
 * directly, which is why the root must finish initialize before any plus call.
 */
package ua.obbevik.internal.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ua.obbevik.ObbeVikApplication;
import ua.obbevik.ObbeVikApplication_MembersInjector;
import ua.obbevik.custom.view.custom_allerts.dialogs.RateUsInStoreDialogFragment;
import ua.obbevik.custom.view.custom_allerts.dialogs.RateUsInStoreDialogFragment_MembersInjector;
import ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog.CityDialogFragment;
import ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog.CityDialogFragment_MembersInjector;
import ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog.CitySelectPresenter;
import ua.obbevik.data.cache.prefs.ObbevikPreferences;
import ua.obbevik.data.di.module.DataModule;
import ua.obbevik.data.di.module.DataModule_PlaceAutocompleteStorageFactory;
import ua.obbevik.data.di.module.DataModule_ProvideApplicationApiFactory;
import ua.obbevik.data.di.module.DataModule_ProvideCartRepositoryFactory;
import ua.obbevik.data.di.module.DataModule_ProvideCheckOutMemoryRepositoryFactory;
import ua.obbevik.data.di.module.DataModule_ProvideDatabaseFactory;
import ua.obbevik.data.di.module.DataModule_ProvideLogOutInterceptorFactory;
import ua.obbevik.data.di.module.DataModule_ProvideOkhttpProviderFactory;
import ua.obbevik.data.di.module.DataModule_ProvidePreserenceStorageFactory;
import ua.obbevik.data.di.module.DataModule_ProvideProductRepositoryFactory;
import ua.obbevik.data.di.module.DataModule_ProvideSessionRepoFactory;
import ua.obbevik.data.di.module.DataModule_ProvideUserRepositoryFactory;
import ua.obbevik.data.repository.CartRepository;
import ua.obbevik.data.repository.CheckOutMemoryRepository;
import ua.obbevik.data.repository.PlaceAutocompleteStorage;
import ua.obbevik.data.repository.ProductRepository;
import ua.obbevik.data.room.AppDatabase;
import ua.obbevik.data.source.network.ObbevikApi;
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor;
import ua.obbevik.domain.repository.SessionRepository;
import ua.obbevik.domain.repository.UserRepository;
import ua.obbevik.internal.di.modules.ApplicationModule;
import ua.obbevik.internal.di.modules.ApplicationModule_ProvideAppContextFactory;
import ua.obbevik.internal.di.modules.ApplicationModule_ProvideFacebookStatisticsToolFactory;
import ua.obbevik.internal.di.modules.ApplicationModule_ProvideQRCodeGeneratorFactory;
import ua.obbevik.service.DownloadDataService;
import ua.obbevik.service.DownloadDataService_MembersInjector;
import ua.obbevik.service.OrderStatusNotificationService;
import ua.obbevik.service.OrderStatusNotificationService_MembersInjector;
import ua.obbevik.tools.QRCodeGenerator;
import ua.obbevik.tools.StatisticsTool;
import ua.obbevik.view.edit_user.EditUserFragment;
import ua.obbevik.view.edit_user.EditUserFragment_EditUserModule_ProvidePresenterFactory;
import ua.obbevik.view.edit_user.EditUserFragment_MembersInjector;
import ua.obbevik.view.edit_user.EditUserPresenter;
import ua.obbevik.view.main.MainActivity;
import ua.obbevik.view.main.MainActivity_MainModule_ProvidePresenterFactory;
import ua.obbevik.view.main.MainActivity_MembersInjector;
import ua.obbevik.view.main.MainPresenter;
import ua.obbevik.view.main.cart.CartFragment;
import ua.obbevik.view.main.cart.CartFragment_CartModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.CartFragment_MembersInjector;
import ua.obbevik.view.main.cart.CartPresenter;
import ua.obbevik.view.main.cart.checkout.CheckOutFragment;
import ua.obbevik.view.main.cart.checkout.CheckOutFragment_CheckOutModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.CheckOutFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.CheckOutPresenter;
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoPresenter;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment_PaymentModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentPresenter;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayFragment_LiqPayModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayPresenter;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypePresenter;
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionFragment;
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionPresenter;
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionFragment;
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionFragment_MembersInjector;
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionPresenter;
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageFragment;
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageFragment_MembersInjector;
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeveragePresenter;
import ua.obbevik.view.main.cart.items_included.ItemsIncludedFragment;
import ua.obbevik.view.main.cart.items_included.ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory;
import ua.obbevik.view.main.cart.items_included.ItemsIncludedFragment_MembersInjector;
import ua.obbevik.view.main.cart.items_included.ItemsIncludedPresenter;
import ua.obbevik.view.main.home.HomeFragment;
import ua.obbevik.view.main.home.HomeFragment_HomeModule_ProvidePresenterFactory;
import ua.obbevik.view.main.home.HomeFragment_MembersInjector;
import ua.obbevik.view.main.home.HomePresenter;
import ua.obbevik.view.main.home.notifications.NotificationsFragment;
import ua.obbevik.view.main.home.notifications.NotificationsFragment_MembersInjector;
import ua.obbevik.view.main.home.notifications.NotificationsFragment_NotificationsModule_ProvidePresenterFactory;
import ua.obbevik.view.main.home.notifications.NotificationsPresenter;
import ua.obbevik.view.main.menu.dish_category.DishCategoryFragment;
import ua.obbevik.view.main.menu.dish_category.DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.dish_category.DishCategoryFragment_MembersInjector;
import ua.obbevik.view.main.menu.dish_category.DishCategoryPresenter;
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment;
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment_MembersInjector;
import ua.obbevik.view.main.menu.dish_detail.DishDetailFragment;
import ua.obbevik.view.main.menu.dish_detail.DishDetailFragment_DishDetailModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.dish_detail.DishDetailFragment_MembersInjector;
import ua.obbevik.view.main.menu.dish_detail.DishDetailPresenter;
import ua.obbevik.view.main.menu.dish_list.DishListFragment;
import ua.obbevik.view.main.menu.dish_list.DishListFragment_DishListModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.dish_list.DishListFragment_MembersInjector;
import ua.obbevik.view.main.menu.dish_list.DishListPresenter;
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterFragment;
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterFragment_MembersInjector;
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterPresenter;
import ua.obbevik.view.main.menu.select_complex.SelectComplexFragment;
import ua.obbevik.view.main.menu.select_complex.SelectComplexFragment_MembersInjector;
import ua.obbevik.view.main.menu.select_complex.SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory;
import ua.obbevik.view.main.menu.select_complex.SelectComplexPresenter;
import ua.obbevik.view.main.menu.view_pager.CategoryViewPagerFragment;
import ua.obbevik.view.main.menu.view_pager.CategoryViewPagerFragment_MembersInjector;
import ua.obbevik.view.main.profile.ProfileFragment;
import ua.obbevik.view.main.profile.ProfileFragment_MembersInjector;
import ua.obbevik.view.main.profile.ProfileFragment_ProfileModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.ProfilePresenter;
import ua.obbevik.view.main.profile.bonus.BonusFragment;
import ua.obbevik.view.main.profile.bonus.BonusFragment_BonusModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.bonus.BonusFragment_MembersInjector;
import ua.obbevik.view.main.profile.bonus.BonusPresenter;
import ua.obbevik.view.main.profile.city.CitySelectionFragment;
import ua.obbevik.view.main.profile.city.CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.city.CitySelectionFragment_MembersInjector;
import ua.obbevik.view.main.profile.city.CitySelectionPresenter;
import ua.obbevik.view.main.profile.comment.CommentFragment;
import ua.obbevik.view.main.profile.comment.CommentFragment_CommentModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.comment.CommentFragment_MembersInjector;
import ua.obbevik.view.main.profile.comment.CommentPresenter;
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentFragment;
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentFragment_MembersInjector;
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentPresenter;
import ua.obbevik.view.main.profile.delivery.DeliveryFragment;
import ua.obbevik.view.main.profile.delivery.DeliveryFragment_DeliveryModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.delivery.DeliveryFragment_MembersInjector;
import ua.obbevik.view.main.profile.delivery.DeliveryPresenter;
import ua.obbevik.view.main.profile.feedback.FeedBackFragment;
import ua.obbevik.view.main.profile.feedback.FeedBackFragment_FeedBackModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.feedback.FeedBackFragment_MembersInjector;
import ua.obbevik.view.main.profile.feedback.FeedBackPresenter;
import ua.obbevik.view.main.profile.feedback.question.QuestionFragment;
import ua.obbevik.view.main.profile.feedback.question.QuestionFragment_MembersInjector;
import ua.obbevik.view.main.profile.feedback.question.QuestionFragment_QuestionModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.feedback.question.QuestionPresenter;
import ua.obbevik.view.main.profile.history.HistoryFragment;
import ua.obbevik.view.main.profile.history.HistoryFragment_HistoryModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.history.HistoryFragment_MembersInjector;
import ua.obbevik.view.main.profile.history.HistoryPresenter;
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment;
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment_MembersInjector;
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsPresenter;
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity;
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity_MembersInjector;
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutPresenter;
import ua.obbevik.view.main.profile.language_selection.LangSelectionFragment;
import ua.obbevik.view.main.profile.language_selection.LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.language_selection.LangSelectionFragment_MembersInjector;
import ua.obbevik.view.main.profile.language_selection.LangSelectionPresenter;
import ua.obbevik.view.main.profile.news.detail.NewsDetailFragment;
import ua.obbevik.view.main.profile.news.detail.NewsDetailFragment_AboutModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.news.detail.NewsDetailFragment_MembersInjector;
import ua.obbevik.view.main.profile.news.detail.NewsDetailPresenter;
import ua.obbevik.view.main.profile.news.list.NewsFragment;
import ua.obbevik.view.main.profile.news.list.NewsFragment_MembersInjector;
import ua.obbevik.view.main.profile.news.list.NewsFragment_NewsModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.news.list.NewsPresenter;
import ua.obbevik.view.main.profile.phone_change.PhoneChangeFragment;
import ua.obbevik.view.main.profile.phone_change.PhoneChangeFragment_MembersInjector;
import ua.obbevik.view.main.profile.phone_change.PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.phone_change.PhoneChangePresenter;
import ua.obbevik.view.main.profile.profile_info.ProfileInfoFragment;
import ua.obbevik.view.main.profile.profile_info.ProfileInfoFragment_MembersInjector;
import ua.obbevik.view.main.profile.profile_info.ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.profile_info.ProfileInfoPresenter;
import ua.obbevik.view.main.profile.referral.ReferralFragment;
import ua.obbevik.view.main.profile.referral.ReferralFragment_MembersInjector;
import ua.obbevik.view.main.profile.referral.ReferralFragment_ReferralModule_ProvidePresenterFactory;
import ua.obbevik.view.main.profile.referral.ReferralPresenter;
import ua.obbevik.view.main.shops.ShopsFragment;
import ua.obbevik.view.main.shops.ShopsFragment_MembersInjector;
import ua.obbevik.view.main.shops.ShopsFragment_ShopsModule_ProvidePresenterFactory;
import ua.obbevik.view.main.shops.ShopsPresenter;
import ua.obbevik.view.otp_check.OtpCheckFragment;
import ua.obbevik.view.otp_check.OtpCheckFragment_MembersInjector;
import ua.obbevik.view.otp_check.OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory;
import ua.obbevik.view.otp_check.OtpCheckPresenter;
import ua.obbevik.view.phone_enter.PhoneEnterActivity;
import ua.obbevik.view.phone_enter.PhoneEnterActivity_MembersInjector;
import ua.obbevik.view.phone_enter.PhoneEnterFragment;
import ua.obbevik.view.phone_enter.PhoneEnterFragment_MembersInjector;
import ua.obbevik.view.phone_enter.PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory;
import ua.obbevik.view.phone_enter.PhoneEnterPresenter;
import ua.obbevik.view.shop_map.MainMapActivity;
import ua.obbevik.view.shop_map.MainMapActivity_MembersInjector;
import ua.obbevik.view.shop_map.MainMapActivity_ShopsModule_ProvideMapPresenterFactory;
import ua.obbevik.view.shop_map.MainMapActivity_ShopsModule_ProvidePresenterFactory;
import ua.obbevik.view.shop_map.MainMapPresenter;
import ua.obbevik.view.splash.SplashActivity;
import ua.obbevik.view.splash.SplashActivity_MembersInjector;
import ua.obbevik.view.splash.SplashActivity_SplashModule_ProvidePresenterFactory;
import ua.obbevik.view.splash.SplashPresenter;

/**
 * Entry point to the graph. The private constructor below leaves builder() as the only way to
 * obtain an ApplicationComponent, and every implementation class nested here is private, so
 * callers only ever see the component interfaces these classes implement.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  // No instances are made. The class only hosts the static builder() and the nested implementation
  // classes.
  private DaggerApplicationComponent() {
  }

  // Returns a new Builder on each call. Two builders produce two independent roots, each with its
  // own DoubleCheck caches, so objects are cached per built component and not shared across
  // components.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules before build(). Both fields start null and stay null until their
  // setter is called with a non-null module.
  public static final class Builder {
    /**
     * Required. build() throws IllegalStateException naming ApplicationModule if this is still
     * null, so a builder with no setter call cannot produce a component.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional. If it is still null at build(), a default-constructed DataModule is substituted.
     */
    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Rejects null right away with NullPointerException through Preconditions.checkNotNull, rather
     * than waiting for build(). A second call replaces the earlier module. The method returns this
     * so calls can be chained, as in builder().applicationModule(m).build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Uses the same immediate null check as applicationModule. Call it only to supply a particular
     * DataModule instance; otherwise build() creates a plain one.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Validates, fills in the default, then creates the root, whose constructor runs initialize
     * before returning. For example, builder().build() with no setters throws
     * IllegalStateException, while builder().applicationModule(m).build() succeeds and uses a new
     * DataModule().
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The default is written back into the field. A second build() on the same builder therefore
      // reuses that DataModule object, although each build still gets its own fresh set of cached
      // providers.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new ApplicationComponentImpl(applicationModule, dataModule);
    }
  }

  // Root component. Every provider here is wrapped in DoubleCheck, so each binding is created at
  // most once per component instance and then reused by all injections and subcomponents. Example:
  // injecting ten fragments that need ObbevikPreferences yields one ObbevikPreferences object.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Refers to the same object as this. Each plus method passes it to the child it creates, and
     * the child uses it to reach the provider fields below.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The root of every chain here. The preferences, database, API and statistics tool factories
     * all take this provider, and because it is cached the context is resolved at most once even
     * though four factories ask for it.
     */
    private Provider<Context> provideAppContextProvider;

    /**
     * Widely shared. It feeds the session, product and cart repositories, citySelectPresenter and
     * many child presenters, and it is injected directly into several members, so every one of
     * them sees the same ObbevikPreferences object.
     */
    private Provider<ObbevikPreferences> providePreserenceStorageProvider;

    /**
     * Taken by the product, cart and user repository factories. Because it is cached, all three
     * repositories receive one AppDatabase object.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Built from the preferences, and consumed only by the API factory in this file.
     */
    private Provider<SessionRepository> provideSessionRepoProvider;

    /**
     * Built from the DataModule with no other inputs, and used only by the API factory.
     */
    private Provider<LogOutInterceptor> provideLogOutInterceptorProvider;

    /**
     * Has no inputs besides the DataModule. It feeds the API and the user repository and is handed
     * to many checkout, shop and profile presenters, all of which get the same instance.
     */
    private Provider<CheckOutMemoryRepository> provideCheckOutMemoryRepositoryProvider;

    /**
     * Needs four other providers, so its first get() can trigger creation of the session
     * repository, preferences, context, interceptor and checkout memory repository. Only the
     * product, cart and user repository factories take it.
     */
    private Provider<ObbevikApi> provideApplicationApiProvider;

    /**
     * Built from the database, API and preferences. It is shared by menu, home, main and cart
     * presenters and is injected into two services and the category pager.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Comes from the DataModule alone. Only the cart repository factory takes it; the API factory
     * does not receive it.
     */
    private Provider<OkHttpClient> provideOkhttpProvider;

    /**
     * Built from the database, API, preferences and the OkHttp client. Its first get() therefore
     * needs five providers resolved, four of which are shared with other repositories.
     */
    private Provider<CartRepository> provideCartRepositoryProvider;

    /**
     * Built from the API, checkout memory repository and database. More presenters here take it
     * than any other single repository.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * Built from the ApplicationModule and the context. It is injected straight into
     * SplashActivity and also passed to the dish, cart and payment presenters.
     */
    private Provider<StatisticsTool> provideFacebookStatisticsToolProvider;

    /**
     * Has no inputs besides the DataModule. Only the edit-user and address-selection presenters
     * take it, so those two share one storage object.
     */
    private Provider<PlaceAutocompleteStorage> placeAutocompleteStorageProvider;

    /**
     * Built from the ApplicationModule alone. HomeFragment is the only consumer, so this generator
     * is created the first time a HomeFragment is injected.
     */
    private Provider<QRCodeGenerator> provideQRCodeGeneratorProvider;

    /**
     * All provider fields are assigned in initialize before the constructor returns, so no inject
     * or plus call can observe a null provider.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        DataModule dataModuleParam) {

      initialize(applicationModuleParam, dataModuleParam);

    }

    /**
     * Deliberately bypasses DoubleCheck. Every CityDialogFragment injection gets a brand-new
     * CitySelectPresenter, while the UserRepository and ObbevikPreferences passed to it are the
     * shared singletons. Example: showing the dialog three times creates three presenters but only
     * one UserRepository.
     */
    private CitySelectPresenter citySelectPresenter() {
      // The user repository is fetched first. On a fresh graph that single get() creates the
      // context, preferences, session repository, interceptor, checkout memory repository, API and
      // database, so the preferences get() that follows returns an object that is already cached.
      return new CitySelectPresenter(provideUserRepositoryProvider.get(), providePreserenceStorageProvider.get());
    }

    /**
     * Order matters here. Each factory's create stores the provider objects passed to it, so any
     * provider used as an argument must already be assigned. Moving the OkHttp line below the cart
     * line, for example, would hand the cart factory null in place of a provider. No object is
     * built in this method; each one is built on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final DataModule dataModuleParam) {

      // Only the provider is built here; no module method runs yet. The context is produced on the
      // first get(), and every later get() returns that same object.
      this.provideAppContextProvider = DoubleCheck.provider(ApplicationModule_ProvideAppContextFactory.create(applicationModuleParam));

      // Takes the context provider assigned just above. The first preferences get() therefore
      // resolves the context first.
      this.providePreserenceStorageProvider = DoubleCheck.provider(DataModule_ProvidePreserenceStorageFactory.create(dataModuleParam, provideAppContextProvider));

      // Also takes the context provider. The database is opened lazily, when the first repository
      // needing it is requested.
      this.provideDatabaseProvider = DoubleCheck.provider(DataModule_ProvideDatabaseFactory.create(dataModuleParam, provideAppContextProvider));

      // Takes the preferences provider, so this line must stay below the preferences line.
      this.provideSessionRepoProvider = DoubleCheck.provider(DataModule_ProvideSessionRepoFactory.create(dataModuleParam, providePreserenceStorageProvider));

      // Has no dependencies besides the module, so its position only needs to come before the API
      // line.
      this.provideLogOutInterceptorProvider = DoubleCheck.provider(DataModule_ProvideLogOutInterceptorFactory.create(dataModuleParam));

      // Has no dependencies besides the module. It must still be assigned before the API, user
      // repository and every child that reads it.
      this.provideCheckOutMemoryRepositoryProvider = DoubleCheck.provider(DataModule_ProvideCheckOutMemoryRepositoryFactory.create(dataModuleParam));

      // All four argument providers are assigned on the lines above. The API is the shared input
      // of all three repositories below, so it must come before them.
      this.provideApplicationApiProvider = DoubleCheck.provider(DataModule_ProvideApplicationApiFactory.create(dataModuleParam, provideSessionRepoProvider, provideLogOutInterceptorProvider, provideAppContextProvider, provideCheckOutMemoryRepositoryProvider));

      // Takes the database, API and preferences, each already cached once built. A product
      // repository and a cart repository built later therefore share one database and one API.
      this.provideProductRepositoryProvider = DoubleCheck.provider(DataModule_ProvideProductRepositoryFactory.create(dataModuleParam, provideDatabaseProvider, provideApplicationApiProvider, providePreserenceStorageProvider));

      // Assigned immediately before the cart line, which is its only consumer.
      this.provideOkhttpProvider = DoubleCheck.provider(DataModule_ProvideOkhttpProviderFactory.create(dataModuleParam));

      // Takes five arguments. Resolving it on a fresh graph builds the context, preferences,
      // database, session repository, interceptor, checkout memory repository, API and OkHttp
      // client before the cart repository itself.
      this.provideCartRepositoryProvider = DoubleCheck.provider(DataModule_ProvideCartRepositoryFactory.create(dataModuleParam, provideDatabaseProvider, provideApplicationApiProvider, providePreserenceStorageProvider, provideOkhttpProvider));

      // Takes the API, checkout memory repository and database. Its argument order differs from
      // the product and cart lines, which matches this factory's own create signature.
      this.provideUserRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserRepositoryFactory.create(dataModuleParam, provideApplicationApiProvider, provideCheckOutMemoryRepositoryProvider, provideDatabaseProvider));

      // Takes the ApplicationModule and the context provider, so the statistics tool and the
      // preferences share one context object.
      this.provideFacebookStatisticsToolProvider = DoubleCheck.provider(ApplicationModule_ProvideFacebookStatisticsToolFactory.create(applicationModuleParam, provideAppContextProvider));

      // Has no inputs besides the DataModule. It is only built when an edit-user or
      // address-selection presenter is first requested.
      this.placeAutocompleteStorageProvider = DoubleCheck.provider(DataModule_PlaceAutocompleteStorageFactory.create(dataModuleParam));

      // Takes only the ApplicationModule, and is built lazily on HomeFragment's first injection.
      this.provideQRCodeGeneratorProvider = DoubleCheck.provider(ApplicationModule_ProvideQRCodeGeneratorFactory.create(applicationModuleParam));
    }

    /**
     * Fills the pager fragment directly from root providers. No child component is involved, so no
     * presenter is created for it.
     */
    @Override
    public void inject(CategoryViewPagerFragment fragment) {
      injectCategoryViewPagerFragment(fragment);
    }

    /**
     * The service gets the same product and user repositories that screens use, so anything it
     * loads goes into the objects the screens read from.
     */
    @Override
    public void inject(DownloadDataService service) {
      injectDownloadDataService(service);
    }

    /**
     * Receives the shared ProductRepository and ObbevikPreferences, not copies.
     */
    @Override
    public void inject(OrderStatusNotificationService orderStatusNotificationService) {
      injectOrderStatusNotificationService(orderStatusNotificationService);
    }

    /**
     * Fills the application's preferences member eagerly with get(). Calling it during startup
     * forces the context and preferences to be created at that moment.
     */
    @Override
    public void inject(ObbeVikApplication application) {
      injectObbeVikApplication(application);
    }

    /**
     * The activity gets only the preferences. Its fragment is filled separately through the
     * PhoneEnter child component.
     */
    @Override
    public void inject(PhoneEnterActivity activity) {
      injectPhoneEnterActivity(activity);
    }

    /**
     * This dialog is filled by the root itself rather than through a plus child, and its presenter
     * comes from citySelectPresenter instead of a cached provider.
     */
    @Override
    public void inject(CityDialogFragment fragment) {
      injectCityDialogFragment(fragment);
    }

    /**
     * Each call builds a new child. Calling plus twice yields two children and therefore two
     * SplashPresenter objects, while both still share the root's preferences and statistics tool.
     */
    @Override
    public SplashActivity.SplashComponent plus(SplashActivity.SplashModule module) {
      // A null module fails here with NullPointerException before any child is allocated. The
      // checked value is discarded because the original argument is passed on.
      Preconditions.checkNotNull(module);
      // The child is built immediately and runs its own initialize inside its constructor, which
      // reads root fields that are already set.
      return new SplashComponentImpl(applicationComponentImpl, module);
    }

    /**
     * A fragment that keeps the returned child can inject again and get the same presenter back;
     * calling plus again gives it a new presenter.
     */
    @Override
    public PhoneEnterFragment.PhoneEnterComponent plus(PhoneEnterFragment.PhoneEnterModule module) {
      Preconditions.checkNotNull(module);
      return new PhoneEnterComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The same pattern as the other plus methods: check the module, then create a child linked to
     * this root.
     */
    @Override
    public OtpCheckFragment.OtpCheckComponent plus(OtpCheckFragment.OtpCheckModule module) {
      Preconditions.checkNotNull(module);
      return new OtpCheckComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The edit-user child is one of only two that read the place autocomplete storage provider.
     */
    @Override
    public EditUserFragment.EditUserComponent plus(EditUserFragment.EditUserModule module) {
      Preconditions.checkNotNull(module);
      return new EditUserComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The profile child's presenter takes the user repository, preferences and cart repository
     * from this root.
     */
    @Override
    public ProfileFragment.ProfileComponent plus(ProfileFragment.ProfileModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public ProfileInfoFragment.ProfileInfoComponent plus(ProfileInfoFragment.ProfileInfoModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileInfoComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public BonusFragment.BonusComponent plus(BonusFragment.BonusModule module) {
      Preconditions.checkNotNull(module);
      return new BonusComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public PhoneChangeFragment.PhoneChangeComponent plus(PhoneChangeFragment.PhoneChangeModule module) {
      Preconditions.checkNotNull(module);
      return new PhoneChangeComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The overload is chosen by the module's static type. ShopsFragment.ShopsModule returns the
     * fragment's child, while MainMapActivity.ShopsModule (next method) returns the map child,
     * even though both interfaces are named ShopsComponent.
     */
    @Override
    public ShopsFragment.ShopsComponent plus(ShopsFragment.ShopsModule module) {
      Preconditions.checkNotNull(module);
      return new SF_ShopsComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Returns the map child, which caches two presenters instead of one.
     */
    @Override
    public MainMapActivity.ShopsComponent plus(
        MainMapActivity.ShopsModule module) {
      Preconditions.checkNotNull(module);
      return new MMA_ShopsComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public FeedBackFragment.FeedBackComponent plus(FeedBackFragment.FeedBackModule module) {
      Preconditions.checkNotNull(module);
      return new FeedBackComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public QuestionFragment.QuestionComponent plus(QuestionFragment.QuestionModule module) {
      Preconditions.checkNotNull(module);
      return new QuestionComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public HomeFragment.HomeComponent plus(HomeFragment.HomeModule module) {
      Preconditions.checkNotNull(module);
      return new HomeComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public DishCategoryFragment.DishCategoryComponent plus(DishCategoryFragment.DishCategoryModule module) {
      Preconditions.checkNotNull(module);
      return new DishCategoryComponentImpl(applicationComponentImpl, module);
    }

    /**
     * DishDetailFragment.DishDetailModule selects this overload. The ComplexDishDetailFragment
     * module type (next method) selects a different child class with a different factory.
     */
    @Override
    public DishDetailFragment.DishDetailComponent plus(DishDetailFragment.DishDetailModule module) {
      Preconditions.checkNotNull(module);
      return new DDF_DishDetailComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Returns a separate child from the method above, so a plain detail screen and a complex
     * detail screen never share a DishDetailPresenter.
     */
    @Override
    public ComplexDishDetailFragment.DishDetailComponent plus(ComplexDishDetailFragment.DishDetailModule module) {
      Preconditions.checkNotNull(module);
      return new CDDF_DishDetailComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public DishListFragment.DishListComponent plus(DishListFragment.DishListModule module) {
      Preconditions.checkNotNull(module);
      return new DishListComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public IngredientFilterFragment.IngredientFilterComponent plus(IngredientFilterFragment.IngredientFilterModule module) {
      Preconditions.checkNotNull(module);
      return new IngredientFilterComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public SelectComplexFragment.SelectComplexComponent plus(SelectComplexFragment.SelectComplexModule module) {
      Preconditions.checkNotNull(module);
      return new SelectComplexComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The cart child's presenter takes six root providers, more than any other presenter in this
     * file.
     */
    @Override
    public CartFragment.CartComponent plus(CartFragment.CartModule module) {
      Preconditions.checkNotNull(module);
      return new CartComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public DessertOrBeverageFragment.DessertAndBeverageComponent plus(DessertOrBeverageFragment.DessertAndBeverageModule module) {
      Preconditions.checkNotNull(module);
      return new DessertAndBeverageComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public ItemsIncludedFragment.ItemsIncludedComponent plus(ItemsIncludedFragment.ItemsIncludedModule module) {
      Preconditions.checkNotNull(module);
      return new ItemsIncludedComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public NewsFragment.NewsComponent plus(NewsFragment.NewsModule module) {
      Preconditions.checkNotNull(module);
      return new NewsComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public CommentFragment.CommentComponent plus(CommentFragment.CommentModule module) {
      Preconditions.checkNotNull(module);
      return new CommentComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public HistoryFragment.HistoryComponent plus(HistoryFragment.HistoryModule module) {
      Preconditions.checkNotNull(module);
      return new HistoryComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public WriteCommentFragment.WriteCommentComponent plus(WriteCommentFragment.WriteCommentModule module) {
      Preconditions.checkNotNull(module);
      return new WriteCommentComponentImpl(applicationComponentImpl, module);
    }

    /**
     * This child caches a CitySelectionPresenter. That is a different type from the uncached
     * CitySelectPresenter the root builds for CityDialogFragment.
     */
    @Override
    public CitySelectionFragment.CitySelectionComponent plus(CitySelectionFragment.CitySelectionModule module) {
      Preconditions.checkNotNull(module);
      return new CitySelectionComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public CheckOutFragment.CheckOutComponent plus(CheckOutFragment.CheckOutModule module) {
      Preconditions.checkNotNull(module);
      return new CheckOutComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public ShopSelectionFragment.ShopSelectionComponent plus(ShopSelectionFragment.ShopSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new ShopSelectionComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public PaymentFragment.PaymentComponent plus(PaymentFragment.PaymentModule module) {
      Preconditions.checkNotNull(module);
      return new PaymentComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public AddressSelectionFragment.AddressSelectionComponent plus(AddressSelectionFragment.AddressSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new AddressSelectionComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public AdditionalInfoFragment.AdditionalInfoComponent plus(AdditionalInfoFragment.AdditionalInfoModule module) {
      Preconditions.checkNotNull(module);
      return new AdditionalInfoComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public LiqPayFragment.LiqPayComponent plus(LiqPayFragment.LiqPayModule module) {
      Preconditions.checkNotNull(module);
      return new LiqPayComponentImpl(applicationComponentImpl, module);
    }

    /**
     * NewsDetailFragment's module and component are named About; this overload returns
     * AboutComponentImpl, whose presenter is a NewsDetailPresenter.
     */
    @Override
    public NewsDetailFragment.AboutComponent plus(NewsDetailFragment.AboutModule module) {
      Preconditions.checkNotNull(module);
      return new AboutComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public HistoryDetailsFragment.HistoryDetailsComponent plus(HistoryDetailsFragment.HistoryDetailsModule module) {
      Preconditions.checkNotNull(module);
      return new HistoryDetailsComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public DeliveryFragment.DeliveryComponent plus(DeliveryFragment.DeliveryModule module) {
      Preconditions.checkNotNull(module);
      return new DeliveryComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public PaymentTypeFragment.PaymentTypeComponent plus(PaymentTypeFragment.PaymentTypeModule module) {
      Preconditions.checkNotNull(module);
      return new PaymentTypeComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public LangSelectionFragment.LangSelectionComponent plus(LangSelectionFragment.LangSelectionModule module) {
      Preconditions.checkNotNull(module);
      return new LangSelectionComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public ReferralFragment.ReferralComponent plus(ReferralFragment.ReferralModule module) {
      Preconditions.checkNotNull(module);
      return new ReferralComponentImpl(applicationComponentImpl, module);
    }

    @Override
    public NotificationsFragment.NotificationsComponent plus(NotificationsFragment.NotificationsModule module) {
      Preconditions.checkNotNull(module);
      return new NotificationsComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The main screen's child passes four root providers to its presenter.
     */
    @Override
    public MainActivity.MainComponent plus(MainActivity.MainModule module) {
      Preconditions.checkNotNull(module);
      return new MainComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Returns a child that holds no provider of its own; its injection reads only the root's
     * preferences.
     */
    @Override
    public RateUsInStoreDialogFragment.RateUsComponent plus(RateUsInStoreDialogFragment.RateUsModule module) {
      Preconditions.checkNotNull(module);
      return new RateUsComponentImpl(applicationComponentImpl, module);
    }

    /**
     * The recheckout child's presenter takes only the user repository.
     */
    @Override
    public RecheckoutActivity.RecheckoutComponent plus(RecheckoutActivity.RecheckoutModule module) {
      Preconditions.checkNotNull(module);
      return new RecheckoutComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Each helper like this returns the instance it was given, and the public inject discards it.
     * Here all three members are root singletons, so the product and cart repositories share the
     * database and API with every presenter.
     */
    private CategoryViewPagerFragment injectCategoryViewPagerFragment(
        CategoryViewPagerFragment instance) {
      // Preferences are fetched first, then product, then cart. On a fresh graph the product get()
      // builds the database and API, so the cart get() reuses both and only adds the OkHttp
      // client.
      CategoryViewPagerFragment_MembersInjector.injectPreferences(instance, providePreserenceStorageProvider.get());
      CategoryViewPagerFragment_MembersInjector.injectProductRepository(instance, provideProductRepositoryProvider.get());
      CategoryViewPagerFragment_MembersInjector.injectCartRepository(instance, provideCartRepositoryProvider.get());
      return instance;
    }

    /**
     * Both members come from the root. The user repository get() reuses the API and database
     * already built for the product repository.
     */
    private DownloadDataService injectDownloadDataService(DownloadDataService instance) {
      DownloadDataService_MembersInjector.injectProductRepository(instance, provideProductRepositoryProvider.get());
      DownloadDataService_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
      return instance;
    }

    /**
     * The member named InAppStorage receives the shared ObbevikPreferences instance.
     */
    private OrderStatusNotificationService injectOrderStatusNotificationService(
        OrderStatusNotificationService instance) {
      // The product repository is requested first. Building it already creates the preferences, so
      // the second get() on the next line returns the cached object.
      OrderStatusNotificationService_MembersInjector.injectProductRepository(instance, provideProductRepositoryProvider.get());
      OrderStatusNotificationService_MembersInjector.injectInAppStorage(instance, providePreserenceStorageProvider.get());
      return instance;
    }

    /**
     * Only the preferences member is set, and this is the only place the application object is
     * filled.
     */
    private ObbeVikApplication injectObbeVikApplication(ObbeVikApplication instance) {
      ObbeVikApplication_MembersInjector.injectObbevikPreferences(instance, providePreserenceStorageProvider.get());
      return instance;
    }

    /**
     * The member helper is named injectSetPreferences and receives the root's cached preferences.
     */
    private PhoneEnterActivity injectPhoneEnterActivity(PhoneEnterActivity instance) {
      PhoneEnterActivity_MembersInjector.injectSetPreferences(instance, providePreserenceStorageProvider.get());
      return instance;
    }

    /**
     * The dialog's presenter is built at injection time. Injecting the same dialog again replaces
     * its presenter with a new one.
     */
    private CityDialogFragment injectCityDialogFragment(CityDialogFragment instance) {
      CityDialogFragment_MembersInjector.injectPresenter(instance, citySelectPresenter());
      return instance;
    }
  }

  // Child graph for SplashActivity. It stores the root and one presenter provider, and reads
  // everything else from the root when needed, so the child adds exactly one new object: a
  // SplashPresenter.
  private static final class SplashComponentImpl implements SplashActivity.SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    /**
     * Set once in the constructor and never replaced. Java lets this nested class read the root's
     * private provider fields because both are nested in the same outer class.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Assigned in initialize and null only during construction. DoubleCheck makes it return one
     * SplashPresenter per child instance.
     */
    private Provider<SplashPresenter> providePresenterProvider;

    private SplashComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SplashActivity.SplashModule splashModuleParam) {

      // Must be stored before initialize runs, because initialize reads provider fields through
      // this reference; swapping the two lines would dereference null.
      this.applicationComponentImpl = applicationComponentImpl;

      initialize(splashModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivity.SplashModule splashModuleParam) {

      // The presenter gets the preferences and statistics tool. If the activity injects twice
      // through the same child, the second inject receives the same presenter; a new child from
      // plus supplies a new one.
      this.providePresenterProvider = DoubleCheck.provider(SplashActivity_SplashModule_ProvidePresenterFactory.create(splashModuleParam, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The presenter is fetched first, so on a fresh graph its creation builds the context,
      // preferences and statistics tool before the next line runs.
      SplashActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      // The activity's own statistics tool and the one inside its presenter are the same object,
      // because both come from the root's cached provider.
      SplashActivity_MembersInjector.injectStatisticsTool(instance, applicationComponentImpl.provideFacebookStatisticsToolProvider.get());
      return instance;
    }
  }

  // Child graph for PhoneEnterFragment, built the same way as the splash child: a root reference
  // plus one cached presenter provider.
  private static final class PhoneEnterComponentImpl implements PhoneEnterFragment.PhoneEnterComponent {
    private final PhoneEnterComponentImpl phoneEnterComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<PhoneEnterPresenter> providePresenterProvider;

    private PhoneEnterComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PhoneEnterFragment.PhoneEnterModule phoneEnterModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(phoneEnterModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneEnterFragment.PhoneEnterModule phoneEnterModuleParam) {

      // The presenter takes the preferences and three repositories: user, cart and product. On a
      // fresh graph its first get() builds every root object except the statistics tool, place
      // storage and QR generator.
      this.providePresenterProvider = DoubleCheck.provider(PhoneEnterFragment_PhoneEnterModule_ProvidePresenterFactory.create(phoneEnterModuleParam, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.provideProductRepositoryProvider));
    }

    @Override
    public void inject(PhoneEnterFragment fragment) {
      injectPhoneEnterFragment(fragment);
    }

    private PhoneEnterFragment injectPhoneEnterFragment(PhoneEnterFragment instance) {
      // Only the presenter is injected. The fragment reaches repositories only through that
      // presenter.
      PhoneEnterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for OtpCheckFragment. Its presenter combines the user repository, preferences and
  // checkout memory repository.
  private static final class OtpCheckComponentImpl implements OtpCheckFragment.OtpCheckComponent {
    private final OtpCheckComponentImpl otpCheckComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<OtpCheckPresenter> providePresenterProvider;

    private OtpCheckComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        OtpCheckFragment.OtpCheckModule otpCheckModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(otpCheckModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OtpCheckFragment.OtpCheckModule otpCheckModuleParam) {

      // The checkout memory repository handed over here is the same object that the checkout, shop
      // selection, payment and other presenters receive, because they all read one cached root
      // provider.
      this.providePresenterProvider = DoubleCheck.provider(OtpCheckFragment_OtpCheckModule_ProvidePresenterFactory.create(otpCheckModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(OtpCheckFragment fragment) {
      injectOtpCheckFragment(fragment);
    }

    private OtpCheckFragment injectOtpCheckFragment(OtpCheckFragment instance) {
      // The member helper is named injectSetPresenter; it receives the cached presenter as the
      // other children do.
      OtpCheckFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for EditUserFragment, whose presenter draws on four root providers, including
  // place autocomplete storage.
  private static final class EditUserComponentImpl implements EditUserFragment.EditUserComponent {
    private final EditUserComponentImpl editUserComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<EditUserPresenter> providePresenterProvider;

    private EditUserComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        EditUserFragment.EditUserModule editUserModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(editUserModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditUserFragment.EditUserModule editUserModuleParam) {

      // One of two presenters given the place autocomplete storage; the other is the
      // address-selection presenter, so both work on one storage object. The user repository,
      // preferences and checkout memory repository come from the root as well.
      this.providePresenterProvider = DoubleCheck.provider(EditUserFragment_EditUserModule_ProvidePresenterFactory.create(editUserModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.placeAutocompleteStorageProvider));
    }

    @Override
    public void inject(EditUserFragment fragment) {
      injectEditUserFragment(fragment);
    }

    private EditUserFragment injectEditUserFragment(EditUserFragment instance) {
      // A single member is filled. Re-injecting through the same child keeps the presenter.
      EditUserFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ProfileFragment, with a presenter built on the user repository, preferences
  // and cart repository.
  private static final class ProfileComponentImpl implements ProfileFragment.ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ProfilePresenter> providePresenterProvider;

    private ProfileComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ProfileFragment.ProfileModule profileModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(profileModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileFragment.ProfileModule profileModuleParam) {

      // Because the cart repository is among the inputs, the first get() on a fresh graph also
      // builds the OkHttp client, which the cart repository requires.
      this.providePresenterProvider = DoubleCheck.provider(ProfileFragment_ProfileModule_ProvidePresenterFactory.create(profileModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCartRepositoryProvider));
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // A single presenter member is filled, and the presenter is cached for this child's
      // lifetime.
      ProfileFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ProfileInfoFragment; its presenter needs only the user repository and
  // preferences.
  private static final class ProfileInfoComponentImpl implements ProfileInfoFragment.ProfileInfoComponent {
    private final ProfileInfoComponentImpl profileInfoComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ProfileInfoPresenter> providePresenterProvider;

    private ProfileInfoComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ProfileInfoFragment.ProfileInfoModule profileInfoModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(profileInfoModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileInfoFragment.ProfileInfoModule profileInfoModuleParam) {

      // Both inputs are root singletons. This presenter therefore sees the same user repository as
      // the profile, bonus and phone-change presenters.
      this.providePresenterProvider = DoubleCheck.provider(ProfileInfoFragment_ProfileInfoModule_ProvidePresenterFactory.create(profileInfoModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }

    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      // Filled through the injectSetPresenter helper with this child's cached presenter.
      ProfileInfoFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for BonusFragment, with the same two root inputs as the profile-info child.
  private static final class BonusComponentImpl implements BonusFragment.BonusComponent {
    private final BonusComponentImpl bonusComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<BonusPresenter> providePresenterProvider;

    private BonusComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        BonusFragment.BonusModule bonusModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(bonusModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BonusFragment.BonusModule bonusModuleParam) {

      // The presenter is built from the user repository and preferences; a second plus call yields
      // a second BonusPresenter over the same two objects.
      this.providePresenterProvider = DoubleCheck.provider(BonusFragment_BonusModule_ProvidePresenterFactory.create(bonusModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(BonusFragment fragment) {
      injectBonusFragment(fragment);
    }

    private BonusFragment injectBonusFragment(BonusFragment instance) {
      // Only the presenter member is filled.
      BonusFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for PhoneChangeFragment, again taking the user repository and preferences.
  private static final class PhoneChangeComponentImpl implements PhoneChangeFragment.PhoneChangeComponent {
    private final PhoneChangeComponentImpl phoneChangeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<PhoneChangePresenter> providePresenterProvider;

    private PhoneChangeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PhoneChangeFragment.PhoneChangeModule phoneChangeModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(phoneChangeModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneChangeFragment.PhoneChangeModule phoneChangeModuleParam) {

      // The first get() on a fresh graph builds the user repository chain (API, checkout memory
      // repository, database) along with the preferences, then the presenter.
      this.providePresenterProvider = DoubleCheck.provider(PhoneChangeFragment_PhoneChangeModule_ProvidePresenterFactory.create(phoneChangeModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(PhoneChangeFragment fragment) {
      injectPhoneChangeFragment(fragment);
    }

    private PhoneChangeFragment injectPhoneChangeFragment(PhoneChangeFragment instance) {
      // The fragment receives its presenter and nothing else directly.
      PhoneChangeFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ShopsFragment. Its presenter takes the user repository, preferences and
  // checkout memory repository.
  private static final class SF_ShopsComponentImpl implements ShopsFragment.ShopsComponent {
    private final SF_ShopsComponentImpl sF_ShopsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ShopsPresenter> providePresenterProvider;

    private SF_ShopsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ShopsFragment.ShopsModule shopsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(shopsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShopsFragment.ShopsModule shopsModuleParam) {

      // These are the same three inputs as the shops presenter in the map activity child. Each
      // child has its own provider, however, so the fragment and the activity never share a
      // ShopsPresenter.
      this.providePresenterProvider = DoubleCheck.provider(ShopsFragment_ShopsModule_ProvidePresenterFactory.create(shopsModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(ShopsFragment fragment) {
      injectShopsFragment(fragment);
    }

    private ShopsFragment injectShopsFragment(ShopsFragment instance) {
      // Fills the fragment's presenter through injectSetPresenter.
      ShopsFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for MainMapActivity. It caches two presenters, both configured by one module
  // instance.
  private static final class MMA_ShopsComponentImpl implements MainMapActivity.ShopsComponent {
    private final MMA_ShopsComponentImpl mMA_ShopsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ShopsPresenter> providePresenterProvider;

    private Provider<MainMapPresenter> provideMapPresenterProvider;

    private MMA_ShopsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainMapActivity.ShopsModule shopsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(shopsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MainMapActivity.ShopsModule shopsModuleParam) {

      // The shops presenter for the map screen is cached per child, separately from the one in the
      // ShopsFragment child.
      this.providePresenterProvider = DoubleCheck.provider(MainMapActivity_ShopsModule_ProvidePresenterFactory.create(shopsModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));

      // Takes exactly the same root providers as the line above, but it is a separate cached
      // provider. The activity thus holds one ShopsPresenter and one MainMapPresenter, and both
      // see the same repositories and preferences.
      this.provideMapPresenterProvider = DoubleCheck.provider(MainMapActivity_ShopsModule_ProvideMapPresenterFactory.create(shopsModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(MainMapActivity activity) {
      injectMainMapActivity(activity);
    }

    private MainMapActivity injectMainMapActivity(MainMapActivity instance) {
      // The shops presenter is resolved first. By the time the map presenter is built on the next
      // line, the user repository, preferences and checkout memory repository are already cached.
      MainMapActivity_MembersInjector.injectSetShopsPresenter(instance, providePresenterProvider.get());
      MainMapActivity_MembersInjector.injectSetMapPresenter(instance, provideMapPresenterProvider.get());
      return instance;
    }
  }

  // Child graph for FeedBackFragment, with a presenter on the user repository and preferences.
  private static final class FeedBackComponentImpl implements FeedBackFragment.FeedBackComponent {
    private final FeedBackComponentImpl feedBackComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FeedBackPresenter> providePresenterProvider;

    private FeedBackComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FeedBackFragment.FeedBackModule feedBackModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(feedBackModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedBackFragment.FeedBackModule feedBackModuleParam) {

      // Both inputs are shared root objects, so feedback and question screens built from separate
      // children use the same user repository.
      this.providePresenterProvider = DoubleCheck.provider(FeedBackFragment_FeedBackModule_ProvidePresenterFactory.create(feedBackModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(FeedBackFragment fragment) {
      injectFeedBackFragment(fragment);
    }

    private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
      // Only the presenter member is filled.
      FeedBackFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for QuestionFragment, mirroring the feedback child's inputs.
  private static final class QuestionComponentImpl implements QuestionFragment.QuestionComponent {
    private final QuestionComponentImpl questionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<QuestionPresenter> providePresenterProvider;

    private QuestionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        QuestionFragment.QuestionModule questionModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(questionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuestionFragment.QuestionModule questionModuleParam) {

      // The presenter is cached per child; creating a new child through plus gives the fragment a
      // fresh QuestionPresenter.
      this.providePresenterProvider = DoubleCheck.provider(QuestionFragment_QuestionModule_ProvidePresenterFactory.create(questionModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      // Filled through injectSetPresenter with the cached presenter.
      QuestionFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for HomeFragment. Unlike most children, its injection fills three members, two of
  // them straight from the root.
  private static final class HomeComponentImpl implements HomeFragment.HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<HomePresenter> providePresenterProvider;

    private HomeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        HomeFragment.HomeModule homeModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(homeModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragment.HomeModule homeModuleParam) {

      // The presenter takes the user repository, preferences and product repository.
      this.providePresenterProvider = DoubleCheck.provider(HomeFragment_HomeModule_ProvidePresenterFactory.create(homeModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideProductRepositoryProvider));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The presenter is resolved first, which creates the preferences; the injectInAppStorage
      // call below then receives that same cached object.
      HomeFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      // The only request for the QR generator in this file, so it is built on this line the first
      // time a HomeFragment is injected.
      HomeFragment_MembersInjector.injectGenerator(instance, applicationComponentImpl.provideQRCodeGeneratorProvider.get());
      // The fragment's in-app storage member and the preferences inside HomePresenter are one
      // object.
      HomeFragment_MembersInjector.injectInAppStorage(instance, applicationComponentImpl.providePreserenceStorageProvider.get());
      return instance;
    }
  }

  // Child graph for DishCategoryFragment, whose presenter takes four root providers.
  private static final class DishCategoryComponentImpl implements DishCategoryFragment.DishCategoryComponent {
    private final DishCategoryComponentImpl dishCategoryComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DishCategoryPresenter> providePresenterProvider;

    private DishCategoryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DishCategoryFragment.DishCategoryModule dishCategoryModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(dishCategoryModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DishCategoryFragment.DishCategoryModule dishCategoryModuleParam) {

      // The inputs are the product repository, user repository, preferences and checkout memory
      // repository. Both repositories share the root's database and API.
      this.providePresenterProvider = DoubleCheck.provider(DishCategoryFragment_DishCategoryModule_ProvidePresenterFactory.create(dishCategoryModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(DishCategoryFragment fragment) {
      injectDishCategoryFragment(fragment);
    }

    private DishCategoryFragment injectDishCategoryFragment(DishCategoryFragment instance) {
      // Only the presenter member is filled.
      DishCategoryFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ComplexDishDetailFragment. It caches a DishDetailPresenter made by this
  // fragment's own module factory.
  private static final class CDDF_DishDetailComponentImpl implements ComplexDishDetailFragment.DishDetailComponent {
    private final CDDF_DishDetailComponentImpl cDDF_DishDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DishDetailPresenter> providePresenterProvider;

    private CDDF_DishDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ComplexDishDetailFragment.DishDetailModule dishDetailModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(dishDetailModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ComplexDishDetailFragment.DishDetailModule dishDetailModuleParam) {

      // The inputs are the product and cart repositories, preferences and statistics tool: the
      // same four as the plain detail, dish list and select-complex presenters.
      this.providePresenterProvider = DoubleCheck.provider(ComplexDishDetailFragment_DishDetailModule_ProvidePresenterFactory.create(dishDetailModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(ComplexDishDetailFragment fragment) {
      injectComplexDishDetailFragment(fragment);
    }

    private ComplexDishDetailFragment injectComplexDishDetailFragment(
        ComplexDishDetailFragment instance) {
      // Fills the complex detail fragment's presenter member.
      ComplexDishDetailFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for DishDetailFragment. It caches a DishDetailPresenter of the same type as the
  // complex child's, but through a different factory.
  private static final class DDF_DishDetailComponentImpl implements DishDetailFragment.DishDetailComponent {
    private final DDF_DishDetailComponentImpl dDF_DishDetailComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DishDetailPresenter> providePresenterProvider;

    private DDF_DishDetailComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DishDetailFragment.DishDetailModule dishDetailModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(dishDetailModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final DishDetailFragment.DishDetailModule dishDetailModuleParam) {

      // The inputs match the complex child exactly. Because the providers differ, the plain and
      // complex screens each hold their own presenter.
      this.providePresenterProvider = DoubleCheck.provider(DishDetailFragment_DishDetailModule_ProvidePresenterFactory.create(dishDetailModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(DishDetailFragment fragment) {
      injectDishDetailFragment(fragment);
    }

    private DishDetailFragment injectDishDetailFragment(DishDetailFragment instance) {
      // Only the presenter member is filled.
      DishDetailFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for DishListFragment.
  private static final class DishListComponentImpl implements DishListFragment.DishListComponent {
    private final DishListComponentImpl dishListComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DishListPresenter> providePresenterProvider;

    private DishListComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DishListFragment.DishListModule dishListModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(dishListModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DishListFragment.DishListModule dishListModuleParam) {

      // The presenter takes the product and cart repositories, preferences and statistics tool. On
      // a fresh graph this builds the statistics tool along with both repositories.
      this.providePresenterProvider = DoubleCheck.provider(DishListFragment_DishListModule_ProvidePresenterFactory.create(dishListModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(DishListFragment fragment) {
      injectDishListFragment(fragment);
    }

    private DishListFragment injectDishListFragment(DishListFragment instance) {
      // Fills the list fragment's presenter.
      DishListFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for IngredientFilterFragment, whose presenter depends on one root provider.
  private static final class IngredientFilterComponentImpl implements IngredientFilterFragment.IngredientFilterComponent {
    private final IngredientFilterComponentImpl ingredientFilterComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<IngredientFilterPresenter> providePresenterProvider;

    private IngredientFilterComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        IngredientFilterFragment.IngredientFilterModule ingredientFilterModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(ingredientFilterModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final IngredientFilterFragment.IngredientFilterModule ingredientFilterModuleParam) {

      // Only the product repository is passed in. Its first get() still builds the database, API
      // and preferences that the repository needs.
      this.providePresenterProvider = DoubleCheck.provider(IngredientFilterFragment_IngredientFilterModule_ProvidePresenterFactory.create(ingredientFilterModuleParam, applicationComponentImpl.provideProductRepositoryProvider));
    }

    @Override
    public void inject(IngredientFilterFragment fragment) {
      injectIngredientFilterFragment(fragment);
    }

    private IngredientFilterFragment injectIngredientFilterFragment(IngredientFilterFragment instance) {
      // Fills the presenter through injectSetPresenter.
      IngredientFilterFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for SelectComplexFragment.
  private static final class SelectComplexComponentImpl implements SelectComplexFragment.SelectComplexComponent {
    private final SelectComplexComponentImpl selectComplexComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<SelectComplexPresenter> providePresenterProvider;

    private SelectComplexComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SelectComplexFragment.SelectComplexModule selectComplexModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(selectComplexModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectComplexFragment.SelectComplexModule selectComplexModuleParam) {

      // Same four inputs as the dish list presenter. Each child caches its own presenter over
      // those shared objects.
      this.providePresenterProvider = DoubleCheck.provider(SelectComplexFragment_SelectComplexModule_ProvidePresenterFactory.create(selectComplexModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(SelectComplexFragment fragment) {
      injectSelectComplexFragment(fragment);
    }

    private SelectComplexFragment injectSelectComplexFragment(SelectComplexFragment instance) {
      // Only the presenter member is filled.
      SelectComplexFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for CartFragment, whose presenter has the widest set of inputs in this file.
  private static final class CartComponentImpl implements CartFragment.CartComponent {
    private final CartComponentImpl cartComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<CartPresenter> providePresenterProvider;

    private CartComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CartFragment.CartModule cartModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(cartModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CartFragment.CartModule cartModuleParam) {

      // The inputs are the cart, user and checkout memory repositories, preferences, statistics
      // tool and product repository. On a fresh graph this builds every root object except place
      // storage and the QR generator.
      this.providePresenterProvider = DoubleCheck.provider(CartFragment_CartModule_ProvidePresenterFactory.create(cartModuleParam, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider, applicationComponentImpl.provideProductRepositoryProvider));
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    private CartFragment injectCartFragment(CartFragment instance) {
      // Only the presenter member is filled.
      CartFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for DessertOrBeverageFragment; its module type is named DessertAndBeverageModule.
  private static final class DessertAndBeverageComponentImpl implements DessertOrBeverageFragment.DessertAndBeverageComponent {
    private final DessertAndBeverageComponentImpl dessertAndBeverageComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DessertOrBeveragePresenter> providePresenterProvider;

    private DessertAndBeverageComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DessertOrBeverageFragment.DessertAndBeverageModule dessertAndBeverageModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(dessertAndBeverageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DessertOrBeverageFragment.DessertAndBeverageModule dessertAndBeverageModuleParam) {

      // The presenter gets only the product and cart repositories, both sharing one database and
      // API.
      this.providePresenterProvider = DoubleCheck.provider(DessertOrBeverageFragment_DessertAndBeverageModule_ProvidePresenterFactory.create(dessertAndBeverageModuleParam, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider));
    }

    @Override
    public void inject(DessertOrBeverageFragment fragment) {
      injectDessertOrBeverageFragment(fragment);
    }

    private DessertOrBeverageFragment injectDessertOrBeverageFragment(
        DessertOrBeverageFragment instance) {
      // Fills the fragment's presenter member.
      DessertOrBeverageFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ItemsIncludedFragment.
  private static final class ItemsIncludedComponentImpl implements ItemsIncludedFragment.ItemsIncludedComponent {
    private final ItemsIncludedComponentImpl itemsIncludedComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ItemsIncludedPresenter> providePresenterProvider;

    private ItemsIncludedComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ItemsIncludedFragment.ItemsIncludedModule itemsIncludedModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(itemsIncludedModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ItemsIncludedFragment.ItemsIncludedModule itemsIncludedModuleParam) {

      // The presenter takes the cart repository, preferences and checkout memory repository.
      this.providePresenterProvider = DoubleCheck.provider(ItemsIncludedFragment_ItemsIncludedModule_ProvidePresenterFactory.create(itemsIncludedModuleParam, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(ItemsIncludedFragment fragment) {
      injectItemsIncludedFragment(fragment);
    }

    private ItemsIncludedFragment injectItemsIncludedFragment(ItemsIncludedFragment instance) {
      // Only the presenter member is filled.
      ItemsIncludedFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for NewsFragment, with a presenter on the user repository alone.
  private static final class NewsComponentImpl implements NewsFragment.NewsComponent {
    private final NewsComponentImpl newsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<NewsPresenter> providePresenterProvider;

    private NewsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        NewsFragment.NewsModule newsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(newsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsFragment.NewsModule newsModuleParam) {

      // The single input is the user repository. Its first get() builds the API, checkout memory
      // repository and database, and through the API also the preferences and context.
      this.providePresenterProvider = DoubleCheck.provider(NewsFragment_NewsModule_ProvidePresenterFactory.create(newsModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment(fragment);
    }

    private NewsFragment injectNewsFragment(NewsFragment instance) {
      // Fills the presenter through injectSetPresenter.
      NewsFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for CommentFragment.
  private static final class CommentComponentImpl implements CommentFragment.CommentComponent {
    private final CommentComponentImpl commentComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<CommentPresenter> providePresenterProvider;

    private CommentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CommentFragment.CommentModule commentModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(commentModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentFragment.CommentModule commentModuleParam) {

      // The presenter takes the user repository and preferences.
      this.providePresenterProvider = DoubleCheck.provider(CommentFragment_CommentModule_ProvidePresenterFactory.create(commentModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(CommentFragment fragment) {
      injectCommentFragment(fragment);
    }

    private CommentFragment injectCommentFragment(CommentFragment instance) {
      // Only the presenter member is filled.
      CommentFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for HistoryFragment, with a single-input presenter.
  private static final class HistoryComponentImpl implements HistoryFragment.HistoryComponent {
    private final HistoryComponentImpl historyComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<HistoryPresenter> providePresenterProvider;

    private HistoryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        HistoryFragment.HistoryModule historyModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(historyModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryFragment.HistoryModule historyModuleParam) {

      // Takes only the user repository, the same object the history details and recheckout
      // presenters receive.
      this.providePresenterProvider = DoubleCheck.provider(HistoryFragment_HistoryModule_ProvidePresenterFactory.create(historyModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      // Fills the fragment's presenter.
      HistoryFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for WriteCommentFragment.
  private static final class WriteCommentComponentImpl implements WriteCommentFragment.WriteCommentComponent {
    private final WriteCommentComponentImpl writeCommentComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<WriteCommentPresenter> providePresenterProvider;

    private WriteCommentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        WriteCommentFragment.WriteCommentModule writeCommentModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(writeCommentModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WriteCommentFragment.WriteCommentModule writeCommentModuleParam) {

      // Takes only the user repository. Unlike the comment list presenter, it is not given the
      // preferences.
      this.providePresenterProvider = DoubleCheck.provider(WriteCommentFragment_WriteCommentModule_ProvidePresenterFactory.create(writeCommentModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(WriteCommentFragment fragment) {
      injectWriteCommentFragment(fragment);
    }

    private WriteCommentFragment injectWriteCommentFragment(WriteCommentFragment instance) {
      // Only the presenter member is filled.
      WriteCommentFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for CitySelectionFragment. Its presenter is cached, unlike the per-injection
  // presenter built for CityDialogFragment.
  private static final class CitySelectionComponentImpl implements CitySelectionFragment.CitySelectionComponent {
    private final CitySelectionComponentImpl citySelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<CitySelectionPresenter> providePresenterProvider;

    private CitySelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CitySelectionFragment.CitySelectionModule citySelectionModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(citySelectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CitySelectionFragment.CitySelectionModule citySelectionModuleParam) {

      // The inputs are preferences, user repository, cart repository and checkout memory
      // repository.
      this.providePresenterProvider = DoubleCheck.provider(CitySelectionFragment_CitySelectionModule_ProvidePresenterFactory.create(citySelectionModuleParam, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider));
    }

    @Override
    public void inject(CitySelectionFragment fragment) {
      injectCitySelectionFragment(fragment);
    }

    private CitySelectionFragment injectCitySelectionFragment(CitySelectionFragment instance) {
      // Fills the presenter through injectSetPresenter.
      CitySelectionFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for CheckOutFragment.
  private static final class CheckOutComponentImpl implements CheckOutFragment.CheckOutComponent {
    private final CheckOutComponentImpl checkOutComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<CheckOutPresenter> providePresenterProvider;

    private CheckOutComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CheckOutFragment.CheckOutModule checkOutModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(checkOutModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CheckOutFragment.CheckOutModule checkOutModuleParam) {

      // Takes the checkout memory repository, preferences and user repository.
      this.providePresenterProvider = DoubleCheck.provider(CheckOutFragment_CheckOutModule_ProvidePresenterFactory.create(checkOutModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(CheckOutFragment fragment) {
      injectCheckOutFragment(fragment);
    }

    private CheckOutFragment injectCheckOutFragment(CheckOutFragment instance) {
      // Only the presenter member is filled.
      CheckOutFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ShopSelectionFragment.
  private static final class ShopSelectionComponentImpl implements ShopSelectionFragment.ShopSelectionComponent {
    private final ShopSelectionComponentImpl shopSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ShopSelectionPresenter> providePresenterProvider;

    private ShopSelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ShopSelectionFragment.ShopSelectionModule shopSelectionModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(shopSelectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShopSelectionFragment.ShopSelectionModule shopSelectionModuleParam) {

      // Takes the same three inputs as the checkout presenter, in a different argument order that
      // matches this factory's create.
      this.providePresenterProvider = DoubleCheck.provider(ShopSelectionFragment_ShopSelectionModule_ProvidePresenterFactory.create(shopSelectionModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(ShopSelectionFragment fragment) {
      injectShopSelectionFragment(fragment);
    }

    private ShopSelectionFragment injectShopSelectionFragment(ShopSelectionFragment instance) {
      // Fills the fragment's presenter member.
      ShopSelectionFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for PaymentFragment.
  private static final class PaymentComponentImpl implements PaymentFragment.PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<PaymentPresenter> providePresenterProvider;

    private PaymentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PaymentFragment.PaymentModule paymentModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(paymentModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentFragment.PaymentModule paymentModuleParam) {

      // The inputs are the checkout memory, user and cart repositories, preferences and statistics
      // tool. Creating it on a fresh graph builds the OkHttp client too, because the cart
      // repository needs it.
      this.providePresenterProvider = DoubleCheck.provider(PaymentFragment_PaymentModule_ProvidePresenterFactory.create(paymentModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideFacebookStatisticsToolProvider));
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      // Only the presenter member is filled.
      PaymentFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for AddressSelectionFragment.
  private static final class AddressSelectionComponentImpl implements AddressSelectionFragment.AddressSelectionComponent {
    private final AddressSelectionComponentImpl addressSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<AddressSelectionPresenter> providePresenterProvider;

    private AddressSelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        AddressSelectionFragment.AddressSelectionModule addressSelectionModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(addressSelectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AddressSelectionFragment.AddressSelectionModule addressSelectionModuleParam) {

      // The inputs are the checkout memory repository, user repository, place autocomplete storage
      // and preferences. The storage object is the same one the edit-user presenter receives.
      this.providePresenterProvider = DoubleCheck.provider(AddressSelectionFragment_AddressSelectionModule_ProvidePresenterFactory.create(addressSelectionModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.placeAutocompleteStorageProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(AddressSelectionFragment fragment) {
      injectAddressSelectionFragment(fragment);
    }

    private AddressSelectionFragment injectAddressSelectionFragment(
        AddressSelectionFragment instance) {
      // Fills the presenter through injectSetPresenter.
      AddressSelectionFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for AdditionalInfoFragment.
  private static final class AdditionalInfoComponentImpl implements AdditionalInfoFragment.AdditionalInfoComponent {
    private final AdditionalInfoComponentImpl additionalInfoComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<AdditionalInfoPresenter> providePresenterProvider;

    private AdditionalInfoComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        AdditionalInfoFragment.AdditionalInfoModule additionalInfoModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(additionalInfoModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final AdditionalInfoFragment.AdditionalInfoModule additionalInfoModuleParam) {

      // Takes only the checkout memory repository and preferences, so its first get() builds no
      // repository besides the checkout one.
      this.providePresenterProvider = DoubleCheck.provider(AdditionalInfoFragment_AdditionalInfoModule_ProvidePresenterFactory.create(additionalInfoModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(AdditionalInfoFragment fragment) {
      injectAdditionalInfoFragment(fragment);
    }

    private AdditionalInfoFragment injectAdditionalInfoFragment(AdditionalInfoFragment instance) {
      // Only the presenter member is filled.
      AdditionalInfoFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for LiqPayFragment.
  private static final class LiqPayComponentImpl implements LiqPayFragment.LiqPayComponent {
    private final LiqPayComponentImpl liqPayComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<LiqPayPresenter> providePresenterProvider;

    private LiqPayComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        LiqPayFragment.LiqPayModule liqPayModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(liqPayModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LiqPayFragment.LiqPayModule liqPayModuleParam) {

      // Takes the cart and user repositories, which share one API and database.
      this.providePresenterProvider = DoubleCheck.provider(LiqPayFragment_LiqPayModule_ProvidePresenterFactory.create(liqPayModuleParam, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(LiqPayFragment fragment) {
      injectLiqPayFragment(fragment);
    }

    private LiqPayFragment injectLiqPayFragment(LiqPayFragment instance) {
      // Fills the presenter through injectSetPresenter.
      LiqPayFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for NewsDetailFragment, named after its AboutModule.
  private static final class AboutComponentImpl implements NewsDetailFragment.AboutComponent {
    private final AboutComponentImpl aboutComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<NewsDetailPresenter> providePresenterProvider;

    private AboutComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        NewsDetailFragment.AboutModule aboutModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(aboutModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsDetailFragment.AboutModule aboutModuleParam) {

      // Takes only the user repository, just like the news list presenter.
      this.providePresenterProvider = DoubleCheck.provider(NewsDetailFragment_AboutModule_ProvidePresenterFactory.create(aboutModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
      injectNewsDetailFragment(fragment);
    }

    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      // Fills the detail fragment's presenter.
      NewsDetailFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for HistoryDetailsFragment.
  private static final class HistoryDetailsComponentImpl implements HistoryDetailsFragment.HistoryDetailsComponent {
    private final HistoryDetailsComponentImpl historyDetailsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<HistoryDetailsPresenter> providePresenterProvider;

    private HistoryDetailsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        HistoryDetailsFragment.HistoryDetailsModule historyDetailsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(historyDetailsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HistoryDetailsFragment.HistoryDetailsModule historyDetailsModuleParam) {

      // Takes the user repository, preferences and cart repository.
      this.providePresenterProvider = DoubleCheck.provider(HistoryDetailsFragment_HistoryDetailsModule_ProvidePresenterFactory.create(historyDetailsModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideCartRepositoryProvider));
    }

    @Override
    public void inject(HistoryDetailsFragment fragment) {
      injectHistoryDetailsFragment(fragment);
    }

    private HistoryDetailsFragment injectHistoryDetailsFragment(HistoryDetailsFragment instance) {
      // Only the presenter member is filled.
      HistoryDetailsFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for DeliveryFragment.
  private static final class DeliveryComponentImpl implements DeliveryFragment.DeliveryComponent {
    private final DeliveryComponentImpl deliveryComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<DeliveryPresenter> providePresenterProvider;

    private DeliveryComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DeliveryFragment.DeliveryModule deliveryModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(deliveryModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeliveryFragment.DeliveryModule deliveryModuleParam) {

      // Takes the user repository and preferences.
      this.providePresenterProvider = DoubleCheck.provider(DeliveryFragment_DeliveryModule_ProvidePresenterFactory.create(deliveryModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(DeliveryFragment fragment) {
      injectDeliveryFragment(fragment);
    }

    private DeliveryFragment injectDeliveryFragment(DeliveryFragment instance) {
      // Fills the presenter through injectSetPresenter.
      DeliveryFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for PaymentTypeFragment.
  private static final class PaymentTypeComponentImpl implements PaymentTypeFragment.PaymentTypeComponent {
    private final PaymentTypeComponentImpl paymentTypeComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<PaymentTypePresenter> providePresenterProvider;

    private PaymentTypeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PaymentTypeFragment.PaymentTypeModule paymentTypeModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(paymentTypeModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentTypeFragment.PaymentTypeModule paymentTypeModuleParam) {

      // Takes the checkout memory repository and preferences, so nothing beyond the context,
      // preferences and checkout memory repository is built for it.
      this.providePresenterProvider = DoubleCheck.provider(PaymentTypeFragment_PaymentTypeModule_ProvidePresenterFactory.create(paymentTypeModuleParam, applicationComponentImpl.provideCheckOutMemoryRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(PaymentTypeFragment fragment) {
      injectPaymentTypeFragment(fragment);
    }

    private PaymentTypeFragment injectPaymentTypeFragment(PaymentTypeFragment instance) {
      // Only the presenter member is filled.
      PaymentTypeFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for LangSelectionFragment.
  private static final class LangSelectionComponentImpl implements LangSelectionFragment.LangSelectionComponent {
    private final LangSelectionComponentImpl langSelectionComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<LangSelectionPresenter> providePresenterProvider;

    private LangSelectionComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        LangSelectionFragment.LangSelectionModule langSelectionModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(langSelectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LangSelectionFragment.LangSelectionModule langSelectionModuleParam) {

      // The only input is the preferences. On a fresh graph its first get() builds just the
      // context, the preferences and this presenter.
      this.providePresenterProvider = DoubleCheck.provider(LangSelectionFragment_LangSelectionModule_ProvidePresenterFactory.create(langSelectionModuleParam, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(LangSelectionFragment fragment) {
      injectLangSelectionFragment(fragment);
    }

    private LangSelectionFragment injectLangSelectionFragment(LangSelectionFragment instance) {
      // Fills the presenter through injectSetPresenter.
      LangSelectionFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for ReferralFragment.
  private static final class ReferralComponentImpl implements ReferralFragment.ReferralComponent {
    private final ReferralComponentImpl referralComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<ReferralPresenter> providePresenterProvider;

    private ReferralComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ReferralFragment.ReferralModule referralModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(referralModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReferralFragment.ReferralModule referralModuleParam) {

      // Takes the preferences and user repository, in that argument order.
      this.providePresenterProvider = DoubleCheck.provider(ReferralFragment_ReferralModule_ProvidePresenterFactory.create(referralModuleParam, applicationComponentImpl.providePreserenceStorageProvider, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(ReferralFragment fragment) {
      injectReferralFragment(fragment);
    }

    private ReferralFragment injectReferralFragment(ReferralFragment instance) {
      // Only the presenter member is filled.
      ReferralFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for NotificationsFragment.
  private static final class NotificationsComponentImpl implements NotificationsFragment.NotificationsComponent {
    private final NotificationsComponentImpl notificationsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<NotificationsPresenter> providePresenterProvider;

    private NotificationsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        NotificationsFragment.NotificationsModule notificationsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(notificationsModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationsFragment.NotificationsModule notificationsModuleParam) {

      // Takes only the user repository.
      this.providePresenterProvider = DoubleCheck.provider(NotificationsFragment_NotificationsModule_ProvidePresenterFactory.create(notificationsModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      // Fills the fragment's presenter.
      NotificationsFragment_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for MainActivity.
  private static final class MainComponentImpl implements MainActivity.MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<MainPresenter> providePresenterProvider;

    private MainComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivity.MainModule mainModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(mainModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity.MainModule mainModuleParam) {

      // Takes the user, cart and product repositories and the preferences. The three repositories
      // are the same objects the menu, cart and profile presenters receive.
      this.providePresenterProvider = DoubleCheck.provider(MainActivity_MainModule_ProvidePresenterFactory.create(mainModuleParam, applicationComponentImpl.provideUserRepositoryProvider, applicationComponentImpl.provideCartRepositoryProvider, applicationComponentImpl.provideProductRepositoryProvider, applicationComponentImpl.providePreserenceStorageProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Only the presenter member is filled.
      MainActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  // Child graph for RateUsInStoreDialogFragment. It has no provider of its own, so its constructor
  // only stores the root and skips initialize.
  private static final class RateUsComponentImpl implements RateUsInStoreDialogFragment.RateUsComponent {
    private final RateUsComponentImpl rateUsComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private RateUsComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RateUsInStoreDialogFragment.RateUsModule rateUsModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(RateUsInStoreDialogFragment fragment) {
      injectRateUsInStoreDialogFragment(fragment);
    }

    private RateUsInStoreDialogFragment injectRateUsInStoreDialogFragment(
        RateUsInStoreDialogFragment instance) {
      // The dialog gets the root's cached preferences directly, the same object the application
      // and home screen hold.
      RateUsInStoreDialogFragment_MembersInjector.injectObbevikPreferences(instance, applicationComponentImpl.providePreserenceStorageProvider.get());
      return instance;
    }
  }

  // Child graph for RecheckoutActivity.
  private static final class RecheckoutComponentImpl implements RecheckoutActivity.RecheckoutComponent {
    private final RecheckoutComponentImpl recheckoutComponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<RecheckoutPresenter> providePresenterProvider;

    private RecheckoutComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RecheckoutActivity.RecheckoutModule recheckoutModuleParam) {

      this.applicationComponentImpl = applicationComponentImpl;

      initialize(recheckoutModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecheckoutActivity.RecheckoutModule recheckoutModuleParam) {

      // Takes only the user repository, so the activity shares it with the history presenters.
      this.providePresenterProvider = DoubleCheck.provider(RecheckoutActivity_RecheckoutModule_ProvidePresenterFactory.create(recheckoutModuleParam, applicationComponentImpl.provideUserRepositoryProvider));
    }

    @Override
    public void inject(RecheckoutActivity activity) {
      injectRecheckoutActivity(activity);
    }

    private RecheckoutActivity injectRecheckoutActivity(RecheckoutActivity instance) {
      // Fills the activity's presenter through injectSetPresenter with the presenter cached in
      // this child.
      RecheckoutActivity_MembersInjector.injectSetPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }
}
