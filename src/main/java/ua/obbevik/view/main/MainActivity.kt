/*
 * Hosts the app's main screen, a bottom navigation bar whose six tabs each run their own
 * navigation graph, plus a cart count badge on one tab. It also reacts to push notification
 * extras, deep links, rating dialog results and Google Pay results. The activity obtains its
 * presenter from an activity-scoped Dagger subcomponent in providePresenter and binds itself as
 * the view. The presenter must be injected before the bottom bar is built, because that setup
 * reads presenter.isLogged and presenter.sizeCartLD. Lookups started here come back through
 * passDishToView and passCategoryToView, which open the matching detail screens.
 */
package ua.obbevik.view.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import org.parceler.Parcels
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.ToolsSheetsHeader
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.custom.view.custom_allerts.dialogs.RateUsStarsDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.databinding.MainActivityBinding
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.setupWithNavController
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.DownloadDataService
import ua.obbevik.view.main.cart.checkout.additional_info.payment.PaymentFragment
import ua.obbevik.view.main.home.category.CategoryActivity
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.profile.comment.CommentsActivity
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity
import ua.obbevik.view.main.profile.history.history_details.HistoryDetailsFragment
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity

class MainActivity : BaseActivity<MainActivityBinding>(), MainContract.MainView, IDataFromDialogListener,
    ITopSheet {
    /**
     * Builds one MainPresenter per ActivityScope from the user, cart and product repositories and
     * the preferences.
     */
    @Module
    class MainModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository?,
            cartRepository: CartRepository?,
            productRepository: ProductRepository,
            obbevikPreferences: ObbevikPreferences
        ) = MainPresenter(userRepository, cartRepository, productRepository, obbevikPreferences)
    }

    /**
     * Installed through plus(MainModule()) on the application component in providePresenter.
     */
    @ActivityScope
    @Subcomponent(modules = [MainModule::class])
    interface MainComponent {
        fun inject(mainActivity: MainActivity?)
    }

    @Inject
    lateinit var presenter: MainPresenter
    /**
     * Holds the navigation controller of the selected tab, as returned by setupWithNavController.
     * It stays null until the bottom bar is set up, and the up, history and push navigation read
     * it.
     */
    private var currentNavController: LiveData<NavController>? = null
    /**
     * Request code used when passData starts WriteCommentActivity, and matched again in
     * onActivityResult.
     */
    private val RATING_COMMENT_REQUEST = 122
    /**
     * Assigned only when the binding has a toolsSheetHeader view; showTopSheet needs it to be set.
     */
    private lateinit var toolsSheetsHeader: ToolsSheetsHeader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the bar is built here; after recreation, onRestoreInstanceState builds
        // it instead, once the restored fragments are in place.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        binding?.toolsSheetHeader?.let {
            toolsSheetsHeader = ToolsSheetsHeader(it)
        }
        initMain()
        // The download service is started on every creation of this activity.
        startService(Intent(this, DownloadDataService::class.java))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        if (binding != null) {
            val bottomNav: BottomNavigationView = findViewById(R.id.bottom_nav)
            // Logged-out users get the menu variant bottom_nav_with_info.
            if (!presenter.isLogged) bottomNav.inflateMenu(R.menu.bottom_nav_with_info) else bottomNav.inflateMenu(
                R.menu.bottom_nav
            )
            // One graph per tab, in this order, for setupWithNavController.
            val navGraphIds = listOf(
                R.navigation.home,
                R.navigation.menu,
                R.navigation.shops,
                R.navigation.profile,
                R.navigation.cart,
                R.navigation.info
            )
            currentNavController = bottomNav.setupWithNavController(
                navGraphIds, supportFragmentManager,
                R.id.nav_host_container, intent
            )
            //counter
            val bottomMenuView = bottomNav.getChildAt(0) as BottomNavigationMenuView
            (bottomMenuView.getChildAt(4) as BottomNavigationItemView)
                .apply {
                    addView(
                        LayoutInflater.from(this@MainActivity).inflate(
                            R.layout.bottom_count_layout,
                            bottomMenuView,
                            false
                        )
                    )
                }
            val counter = findViewById<TextView>(R.id.counter)
            // The observer is tied to this activity's lifecycle; for example, a size of 0 shows an
            // empty badge and 3 shows "3".
            presenter.sizeCartLD?.observe(this, { counter.text = if (it == 0) "" else "$it" })

            // On first open the menu tab is selected. The extra is removed so that rebuilding the
            // bar after recreation does not select it again.
            if (intent.getBooleanExtra("isFirstOpen", false)) {
                bottomNav.selectedItemId = R.id.menu
                intent.removeExtra("isFirstOpen")
            }
        }
    }

    fun openOrdersHistory() {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        // The 1000 ms delay gives the profile tab time to become current, so navigate runs on that
        // tab's controller.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                currentNavController?.value?.navigate(R.id.HistoryFragment)
            },
            1000
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController? = currentNavController?.value
        // Up navigation goes to the selected tab's controller, and returns false when there is
        // none.
        return navController?.navigateUp() ?: false
    }


    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun MainActivityBinding.setupLayout() {}

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(
            MainActivityBinding.inflate(inflater)
        )
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(MainModule()).inject(this)
        presenter.bindView(this)
        // Fetches the FCM token and hands it to the presenter. The listener is registered with
        // this activity as its scope.
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener(this) { s: String? -> presenter.refreshToken(s) }
        checkForPush(intent)
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from WriteCommentActivity. The delivery rating defaults to -1 when absent, the
        // same sentinel that passData uses.
        if (requestCode == RATING_COMMENT_REQUEST && resultCode == RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null) {
                val orderId = extras.getString("order")
                val ratingCount = extras.getInt("rating")
                val deliveryRatingCount = extras.getInt("delivery", -1)
                val review = extras.getString("comment", null)
                val reasons = extras.getStringArrayList("reasons")
                presenter.rateUs(orderId, ratingCount, deliveryRatingCount, review, reasons)
            }
        }
        // Google Pay payment data result
        if (requestCode == PaymentFragment.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Only RESULT_OK is handled; any other result code is ignored.
            when (resultCode) {
                RESULT_OK -> {
                    PaymentData.getFromIntent(data!!)?.let(::handlePaymentSuccess)
                }
            }
        }
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val paymentInformation = paymentData.toJson()

        // The payment JSON is forwarded only when the first child fragment of the primary
        // navigation fragment is a HistoryDetailsFragment.
        val fragment = supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.get(0)
        if (fragment is HistoryDetailsFragment) {
            fragment.orderWithGPayParams(paymentInformation)
        }
    }

    private fun checkForPush(intent: Intent?) {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val type = extras.getString("type")
                if (type != null) {
                    // Runs after 200 ms so the bottom bar and tab controllers exist. The "type"
                    // extra picks the action, and an unknown type does nothing.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            when (type) {
                                "new_state", "in_transit" -> {
                                    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId =
                                        R.id.profile
                                    // The push extras are passed as navigation arguments to the
                                    // history details destination.
                                    currentNavController?.value?.navigate(R.id.HistoryDetails, extras)
                                }
                                "news" -> {
                                    findViewById<BottomNavigationView>(R.id.bottom_nav)
                                        .selectedItemId =
                                        R.id.profile
                                    currentNavController?.value?.navigate(
                                        R.id.profile_newsDetail,
                                        extras
                                    )
                                }
                                "completed" -> {
                                    val dialogFragment = RateUsStarsDialogFragment()
                                    // With this activity as the listener, the dialog's result
                                    // comes back through passData.
                                    dialogFragment.iDataFromDialogListener = this
                                    dialogFragment.arguments = extras
                                    dialogFragment.show(supportFragmentManager, "dialog")

                                }
                                "action" -> {
                                    val activityIntent = Intent(this, NewsDetailActivity::class.java)
                                    // The same extras are passed on with the sale flag added.
                                    extras.putBoolean("is sale", true)
                                    activityIntent.putExtras(extras)
                                    startActivity(activityIntent)
                                }
                                "review_reply" -> {
                                    startActivity(Intent(this, CommentsActivity::class.java))
                                }
                                "product" -> {
                                    val productId = extras.getString("id")
                                    // The id string is parsed to Int; the presenter answers
                                    // through passDishToView.
                                    productId?.let { presenter.getDishById(it.toInt()) }
                                }
                                "category" -> {
                                    val categoryId = extras.getString("id")
                                    // The presenter answers through passCategoryToView.
                                    categoryId?.let { presenter.getCategoryById(it.toInt()) }
                                }
                            }
                        },
                        200
                    )
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        // Handles pushes that arrive while the activity is running. The activity's intent property
        // still holds the earlier intent, because setIntent is not called.
        checkForPush(intent)
        super.onNewIntent(intent)
    }

    private fun initMain() {
        if (intent != null) {
            if (intent.getBooleanExtra("is registration", false)) {
                // Shows the account-created message after 300 ms, but only if the activity is
                // still active by then.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (active()) showTopSheet(
                            getString(R.string.account_were_created)
                        )
                    },
                    300
                )
            }
            val data = intent.dataString ?: intent.getStringExtra("obbevik")
            // A deep link containing "obbevik", its own or the one the splash hands on as an extra,
            // opens the menu tab. post waits until the view has been laid out.
            if ((data != null) && data.contains("obbevik")) {
                findViewById<BottomNavigationView>(R.id.bottom_nav).apply {
                    post { selectedItemId = R.id.menu }
                }
            }
        }
    }

    //top sheet implementation
    override fun openSheet(text: Int) {
        showTopSheet(getString(text))
    }

    override fun openSheet(text: String) {
        showTopSheet(text)
    }

    private fun showTopSheet(text: String) {
        // Requires toolsSheetsHeader to have been assigned in onCreate.
        toolsSheetsHeader.viewOpen(text)
    }

    override fun isActive() = super.active()

    // rating dialog
    override fun passData(bundle: Bundle) {
        // Only bundles tagged "rate stars type" are handled.
        if ("rate stars type" == bundle.getString("type const")) {
// gets the star counts of the rating
            val orderId = bundle.getString("order")
            val ratingCount = bundle.getInt("rating")
            val deliveryRatingCount = bundle.getInt("delivery", -1)
            val needRate = bundle.getBoolean("need_rate", false)
            // check if we show or not the screen with request on feedback
            if (ratingCount >= 4) {
                // A delivery rating of -1 means none was given. For example, rating 5 with
                // delivery -1 or 4 is sent without a review, while rating 5 with delivery 2, or
                // rating 3, sends nothing.
                if (deliveryRatingCount == -1 || deliveryRatingCount >= 4) {
                    val reasons = bundle.getStringArrayList("reasons")
                    presenter.rateUs(
                        orderId, ratingCount, deliveryRatingCount,
                        null, reasons
                    )
                    // When need_rate is false, the comment screen opens with preset text. Its
                    // result returns to onActivityResult, which calls rateUs again, this time with
                    // the review.
                    if (!needRate) {
                        val writeCommentActivityIntent = Intent(
                            this,
                            WriteCommentActivity::class.java
                        )
                        writeCommentActivityIntent.putExtras(bundle)
                        writeCommentActivityIntent.putExtra(
                            "presetup text",
                            true
                        )
                        startActivityForResult(
                            writeCommentActivityIntent,
                            RATING_COMMENT_REQUEST
                        )
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Logs an app activation event to the Facebook SDK on every resume.
        AppEventsLogger.activateApp(application)
    }

    override fun passDishToView(dishEntity: DishEntity?) {
        val list: ArrayList<DishEntity> = ArrayList()
        // The single dish is wrapped in a list, shown as page 1 at position 0.
        if (dishEntity != null) list.add(dishEntity)
        // The detail screen opens only when the dish was found.
        if (list.isEmpty()) return
        val bundle = Bundle()
        bundle.putParcelable("dish_list", Parcels.wrap(list))
        bundle.putInt("page_number", 1)
        bundle.putInt("position", 0)
        val intent = Intent(this, DishDetailActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun passCategoryToView(categoryEntity: CategoryEntity?) {
        val list: ArrayList<CategoryEntity> = ArrayList()
        // Same single-item list shape as for dishes, plus the promote flag. Nothing opens when the
        // category is null.
        if (categoryEntity != null) list.add(categoryEntity)
        if (list.size > 0) {
            val bundle = Bundle()
            bundle.putParcelable("category_list", Parcels.wrap(list))
            bundle.putInt("page_number", 1)
            bundle.putInt("position", 0)
            bundle.putBoolean("promote categpry", true)
            val intent = Intent(this, CategoryActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * These base view callbacks do nothing on this screen.
     */
    override fun showProgress() {}
    override fun hideProgress() {}
    override fun showNetworkErrorDialog() {}
    override fun showSessionExpiredError() {}

}
