/*
 * Root Dagger component for the app, built from ApplicationModule and DataModule and held by
 * Injector. It exposes two kinds of entry points. Inject methods fill the @Inject fields of the
 * application, a few activities and fragments, and two services, using only root bindings. Plus
 * methods create a subcomponent for one screen from that screen's module. Every subcomponent sees
 * all bindings of this component as well as its own module's, so shared objects come from here and
 * screen-level objects come from the screen modules.
 */
package ua.obbevik.internal.di.components;

import dagger.Component;

import javax.inject.Singleton;

import ua.obbevik.ObbeVikApplication;
import ua.obbevik.custom.view.custom_allerts.dialogs.RateUsInStoreDialogFragment;
import ua.obbevik.custom.view.custom_allerts.dialogs.city_dialog.CityDialogFragment;
import ua.obbevik.data.di.module.DataModule;
import ua.obbevik.internal.di.modules.ApplicationModule;
import ua.obbevik.service.DownloadDataService;
import ua.obbevik.service.OrderStatusNotificationService;
import ua.obbevik.view.edit_user.EditUserFragment;
import ua.obbevik.view.main.MainActivity;
import ua.obbevik.view.main.cart.CartFragment;
import ua.obbevik.view.main.cart.checkout.CheckOutFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.AdditionalInfoFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.liqpay.LiqPayFragment;
import ua.obbevik.view.main.cart.checkout.additional_info.payment.payment_selection.PaymentTypeFragment;
import ua.obbevik.view.main.cart.checkout.address_selection.AddressSelectionFragment;
import ua.obbevik.view.main.cart.checkout.shop_selection.ShopSelectionFragment;
import ua.obbevik.view.main.cart.dessertAndBeverage.DessertOrBeverageFragment;
import ua.obbevik.view.main.cart.items_included.ItemsIncludedFragment;
import ua.obbevik.view.main.home.HomeFragment;
import ua.obbevik.view.main.home.notifications.NotificationsFragment;
import ua.obbevik.view.main.menu.dish_category.DishCategoryFragment;
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment;
import ua.obbevik.view.main.menu.dish_detail.DishDetailFragment;
import ua.obbevik.view.main.menu.dish_list.DishListFragment;
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterFragment;
import ua.obbevik.view.main.menu.select_complex.SelectComplexFragment;
import ua.obbevik.view.main.menu.view_pager.CategoryViewPagerFragment;
import ua.obbevik.view.main.profile.ProfileFragment;
import ua.obbevik.view.main.profile.bonus.BonusFragment;
import ua.obbevik.view.main.profile.city.CitySelectionFragment;
import ua.obbevik.view.main.profile.comment.CommentFragment;
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentFragment;
import ua.obbevik.view.main.profile.delivery.DeliveryFragment;
import ua.obbevik.view.main.profile.feedback.FeedBackFragment;
import ua.obbevik.view.main.profile.feedback.question.QuestionFragment;
import ua.obbevik.view.main.profile.history.HistoryFragment;
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment;
import ua.obbevik.view.main.profile.history.recheckout.RecheckoutActivity;
import ua.obbevik.view.main.profile.language_selection.LangSelectionFragment;
import ua.obbevik.view.main.profile.news.detail.NewsDetailFragment;
import ua.obbevik.view.main.profile.news.list.NewsFragment;
import ua.obbevik.view.main.profile.phone_change.PhoneChangeFragment;
import ua.obbevik.view.main.profile.profile_info.ProfileInfoFragment;
import ua.obbevik.view.main.profile.referral.ReferralFragment;
import ua.obbevik.view.main.shops.ShopsFragment;
import ua.obbevik.view.otp_check.OtpCheckFragment;
import ua.obbevik.view.phone_enter.PhoneEnterActivity;
import ua.obbevik.view.phone_enter.PhoneEnterFragment;
import ua.obbevik.view.shop_map.MainMapActivity;
import ua.obbevik.view.splash.SplashActivity;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class})
public interface ApplicationComponent {

    // Members injection works on the declared parameter type. A subclass passed here gets only the
    // fields declared on that type and its supertypes, so other classes need their own overload.
    void inject(ObbeVikApplication obbeVikApplication);

    // The activity is injected straight from the root while its fragment gets a screen
    // subcomponent below, so the activity receives only root bindings.
    void inject(PhoneEnterActivity phoneEnterActivity);

    void inject(CategoryViewPagerFragment categoryViewPagerFragment);

    // This dialog is injected from the root, unlike RateUsInStoreDialogFragment, which goes
    // through a subcomponent.
    void inject(CityDialogFragment cityDialogFragment);

    // Services have no subcomponent, so each can receive only bindings from ApplicationModule and
    // DataModule.
    void inject(DownloadDataService downloadDataService);

    void inject(OrderStatusNotificationService orderStatusNotificationService);

    // inject modules
    PhoneEnterFragment.PhoneEnterComponent plus(PhoneEnterFragment.PhoneEnterModule phoneEnterModule);

    // Each plus method takes a module instance built by the caller, which lets the module carry
    // constructor arguments, and returns that screen's subcomponent. A new screen declared this
    // way needs its own method here.
    OtpCheckFragment.OtpCheckComponent plus(OtpCheckFragment.OtpCheckModule otpCheckModule);

    EditUserFragment.EditUserComponent plus(EditUserFragment.EditUserModule editUserModule);

    // The space before the parameter list is formatting only; Dagger tells the plus overloads
    // apart by parameter type.
    MainActivity.MainComponent plus (MainActivity.MainModule mainModule);

    CartFragment.CartComponent plus(CartFragment.CartModule cartModule);

    CheckOutFragment.CheckOutComponent plus (CheckOutFragment.CheckOutModule checkOutModule);

    AdditionalInfoFragment.AdditionalInfoComponent plus(AdditionalInfoFragment.AdditionalInfoModule additionalInfoModule);

    PaymentFragment.PaymentComponent plus(PaymentFragment.PaymentModule paymentModule);

    LiqPayFragment.LiqPayComponent plus(LiqPayFragment.LiqPayModule liqPayModule);

    PaymentTypeFragment.PaymentTypeComponent plus(PaymentTypeFragment.PaymentTypeModule paymentTypeModule);

    AddressSelectionFragment.AddressSelectionComponent plus (AddressSelectionFragment.AddressSelectionModule addressSelectionModule);

    ShopSelectionFragment.ShopSelectionComponent plus (ShopSelectionFragment.ShopSelectionModule shopSelectionModule);

    DessertOrBeverageFragment.DessertAndBeverageComponent plus(DessertOrBeverageFragment.DessertAndBeverageModule dessertAndBeverageModule);

    ItemsIncludedFragment.ItemsIncludedComponent plus(ItemsIncludedFragment.ItemsIncludedModule itemsIncludedModule);

    HomeFragment.HomeComponent plus(HomeFragment.HomeModule homeModule);

    NotificationsFragment.NotificationsComponent plus(NotificationsFragment.NotificationsModule notificationsModule);

    DishCategoryFragment.DishCategoryComponent plus(DishCategoryFragment.DishCategoryModule dishCategoryModule);

    // ComplexDishDetailFragment and DishDetailFragment both nest types named DishDetailComponent
    // and DishDetailModule. Dagger works with the fully qualified names, so the equal simple names
    // do not clash.
    ComplexDishDetailFragment.DishDetailComponent plus(ComplexDishDetailFragment.DishDetailModule dishDetailModule);

    DishDetailFragment.DishDetailComponent plus(DishDetailFragment.DishDetailModule dishDetailModule);

    DishListFragment.DishListComponent plus(DishListFragment.DishListModule dishListModule);

    IngredientFilterFragment.IngredientFilterComponent plus(IngredientFilterFragment.IngredientFilterModule ingredientFilterModule);

    SelectComplexFragment.SelectComplexComponent plus(SelectComplexFragment.SelectComplexModule selectComplexModule);

    ProfileFragment.ProfileComponent plus(ProfileFragment.ProfileModule profileModule);

    BonusFragment.BonusComponent plus(BonusFragment.BonusModule bonusModule);

    CitySelectionFragment.CitySelectionComponent plus(CitySelectionFragment.CitySelectionModule citySelectionModule);

    CommentFragment.CommentComponent plus(CommentFragment.CommentModule commentModule);

    WriteCommentFragment.WriteCommentComponent plus(WriteCommentFragment.WriteCommentModule writeCommentModule);

    // A screen module must not bind a key already bound in ApplicationModule or DataModule, or
    // Dagger reports a duplicate binding when it builds the graph.
    DeliveryFragment.DeliveryComponent plus(DeliveryFragment.DeliveryModule deliveryModule);

    FeedBackFragment.FeedBackComponent plus(FeedBackFragment.FeedBackModule feedBackModule);

    QuestionFragment.QuestionComponent plus(QuestionFragment.QuestionModule questionModule);

    HistoryFragment.HistoryComponent plus(HistoryFragment.HistoryModule historyModule);

    HistoryDetailsFragment.HistoryDetailsComponent plus(HistoryDetailsFragment.HistoryDetailsModule historyDetailsModule);

    // RecheckoutActivity is an activity but is wired like the fragments, through its own
    // subcomponent.
    RecheckoutActivity.RecheckoutComponent plus(RecheckoutActivity.RecheckoutModule recheckoutModule);

    LangSelectionFragment.LangSelectionComponent plus(LangSelectionFragment.LangSelectionModule langSelectionModule);

    // The nested types of NewsDetailFragment are named AboutComponent and AboutModule.
    NewsDetailFragment.AboutComponent plus(NewsDetailFragment.AboutModule aboutModule);

    NewsFragment.NewsComponent plus(NewsFragment.NewsModule newsModule);

    PhoneChangeFragment.PhoneChangeComponent plus(PhoneChangeFragment.PhoneChangeModule phoneChangeModule);

    ProfileInfoFragment.ProfileInfoComponent plus(ProfileInfoFragment.ProfileInfoModule profileInfoModule);

    ReferralFragment.ReferralComponent plus(ReferralFragment.ReferralModule referralModule);

    ShopsFragment.ShopsComponent plus(ShopsFragment.ShopsModule shopsModule);

    // These share their simple names with ShopsFragment's component and module and are told apart
    // by the enclosing class.
    MainMapActivity.ShopsComponent plus(MainMapActivity.ShopsModule shopsModule);

    SplashActivity.SplashComponent plus(SplashActivity.SplashModule splashModule);

    // Each call to plus returns a new subcomponent instance, so objects scoped to it last only as
    // long as the caller keeps that instance.
    RateUsInStoreDialogFragment.RateUsComponent plus(RateUsInStoreDialogFragment.RateUsModule rateUsModule);
}
