/*
 * Drives the home screen: a bonus card with a pull-down sheet holding a QR code, a list of
 * promotions and a strip of order statuses, all filled by HomePresenter through the HomeView
 * callbacks. providePresenter builds the Dagger subcomponent and binds the view. It then either
 * switches to the guest layout or wires the sheet, reusing cached finances and unread counts and
 * asking the presenter only for what is missing. Sliding the sheet fades its content, recolours
 * the bonus text and raises window brightness, which onPause gives back to the system. While
 * resumed, a local broadcast receiver reloads order history, and each history result starts or
 * clears an order-status notification service.
 */
package ua.obbevik.view.main.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import org.parceler.Parcels
import ua.obbevik.R
import ua.obbevik.adapters.SaleAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.custom.view.top_sheet.TopSheetBehavior
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.databinding.HomeFragmentBinding
import ua.obbevik.domain.beans.Finances
import ua.obbevik.domain.beans.Image
import ua.obbevik.domain.beans.NotificationsCount
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.removeAllItemDecorations
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.service.OrderStatusNotificationService
import ua.obbevik.tools.QRCodeGenerator
import ua.obbevik.tools.TopMarginItemDecoration
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.main.home.category.CategoryActivity
import ua.obbevik.view.main.home.notifications.NotificationsActivity
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity
import kotlin.math.roundToInt

class HomeFragment : BaseFragment<HomeFragmentBinding>(), HomeContract.HomeView {

    /**
     * PROMOCODE and IS_SALE are extra keys read by NewsDetailActivity; NOTIFICATION_CODE is the
     * request code that lets onActivityResult recognise the return from NotificationsActivity.
     */
    companion object{
        val PROMOCODE = "promocode"
        val IS_SALE = "is sale"
        private const val NOTIFICATION_CODE = 6
    }

    /**
     * Subcomponent created in providePresenter via plus(HomeModule()) on the application
     * component, which must supply the repositories and preferences the module asks for.
     */
    @Subcomponent(modules = [HomeModule::class])
    @ActivityScope
    interface HomeComponent {
        fun inject(fragment : HomeFragment)
    }

    @Module
    class HomeModule {

        @Provides
        @ActivityScope
        fun providePresenter(
            userRepository: UserRepository,
            obbevikPreferences: ObbevikPreferences,
            productRepository: ProductRepository
        ) = HomePresenter(userRepository, obbevikPreferences, productRepository)

    }

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(HomeFragmentBinding.inflate(inflater))
    }

    /**
     * Fixed screen name reported for statistics.
     */
    override fun getScreenTagForStatistic(): String = "Главный экран с бонусной картой и акциями"

    /**
     * Opens CategoryActivity on a one-element category list at page 1, position 0, with the extra
     * that marks it as a promoted category; Parceler wraps the list so it can travel as a
     * Parcelable.
     */
    override fun passCategoryToView(categoryEntity: CategoryEntity) {
        val catList = ArrayList<CategoryEntity>()
        catList.add(categoryEntity)
        if (catList.size > 0) {
            val extras = Bundle()
            val wrappedArgs = Parcels.wrap<List<CategoryEntity>>(catList)
            extras.putParcelable("category_list", wrappedArgs)
            extras.putInt("page_number", 1)
            extras.putInt("position", 0)
            extras.putBoolean("promote categpry", true)
            val intent = Intent(context, CategoryActivity::class.java)
            intent.putExtras(extras)
            startActivity(intent)
        }
    }

    /**
     * Same pattern for a dish: a single-item list wrapped with Parceler and opened in
     * DishDetailActivity at position 0; a null dish opens nothing.
     */
    override fun passDishToView(dishEntity: DishEntity?) {
        if (dishEntity != null) {
            val products = ArrayList<DishEntity>()
            products.add(dishEntity)
            val bundle = Bundle()
            val wrappedProducts = Parcels.wrap<List<DishEntity>>(products)
            bundle.putParcelable("dish_list", wrappedProducts)
            bundle.putInt("page_number", 1)
            bundle.putInt("position", 0)
            val inDish = Intent(context, DishDetailActivity::class.java)
            inDish.putExtras(bundle)
            startActivity(inDish)
        }
    }

    override fun showActions(actions: List<Image>) {
        adapter.setData(actions)
    }

    /**
     * Created once in setupLayout and kept across view recreation, so items loaded earlier survive
     * and providePresenter can skip reloading when itemCount is non-zero.
     */
    private lateinit var adapter: SaleAdapter
    @Inject
    lateinit var presenter: HomePresenter
    @Inject
    lateinit var generator : QRCodeGenerator
    @Inject
    lateinit var inAppStorage: ObbevikPreferences

    /**
     * Last data received from the presenter, kept on the fragment so a recreated view can redraw
     * it instead of fetching again; isInitialized checks guard every read.
     */
    lateinit var finances: Finances
    lateinit var notificationsCount: NotificationsCount
    private var isGuest = false

    /**
     * Brightness state for the QR sheet: systemBrightness is the device setting scaled to 0..1
     * (128 becomes about 0.5), and window and layoutpars are captured after the sheet has been
     * laid out.
     */
    private val MAX_BRIGHTNESS = 1f
    private var layoutpars: WindowManager.LayoutParams? = null
    private var systemBrightness = 0.5f
    private lateinit var topSheetBehavior: TopSheetBehavior<*>
    private var window: Window? = null
    /**
     * Stays -1 until finances with a bonus value arrive, and is passed as is to the bonus info
     * screen.
     */
    private var bonuses = -1

    /**
     * Shows the unread badge: 5 shows "5", 99 or more shows "99+", and zero unchecks the toggle.
     * The count is stored only while a view exists.
     */
    override fun passMessagesCountToView(notificationsCount: NotificationsCount) {
        binding?.let { binding ->
            this.notificationsCount = notificationsCount
            if (notificationsCount.unreadCount > 0) {
                binding.toggleMessagesCount.textOn =
                    if (notificationsCount.unreadCount < 99) notificationsCount.unreadCount.toString() else "99+"
                binding.toggleMessagesCount.isChecked = true
            } else {
                binding.toggleMessagesCount.isChecked = false
            }
        }
    }

    /**
     * Created with the fragment, so the same adapter instance is reattached to rvStatus each time
     * history arrives.
     */
    private var adapterOrders: OrderStatusAdapter = OrderStatusAdapter()

    /**
     * Checks for an active order first, then keeps only items with three of the type codes for the
     * status list; a null list leaves the status list empty but rvStatus is still made visible.
     * The click handler is reassigned on every call.
     */
    override fun passHistoryToView(historyList: List<HistoryItem>?) {
        binding?.let { binding ->
            val saleHistoryList: MutableList<HistoryItem> = mutableListOf()
            displayNotificationForActiveOrder(historyList)
            historyList?.forEach {
                when(it.type){
                    "000000003",
                    "000000005",
                    "000000006" -> saleHistoryList.add(it)
                }
            }

            binding.rvStatus.visibility = View.VISIBLE

            adapterOrders.onHistoryItemClickListener = { historyItem: HistoryItem ->
                openOrderHistory(historyItem)
            }

            binding.rvStatus.adapter = adapterOrders
            adapterOrders.setData(saleHistoryList)
        }
    }

    /**
     * Hands off to the host activity; the cast requires the fragment to live in MainActivity and
     * throws otherwise.
     */
    private fun openOrderHistory(historyItem: HistoryItem) {
        val activity = activity as MainActivity
        activity.openOrdersHistory()
    }

    /**
     * Page size for history requests; every reload asks for page 1.
     */
    private val LIMIT = 10

    /**
     * Reloads history on a "NewsUpdateService" local broadcast; registered in onResume and
     * unregistered in onPause, so broadcasts are handled only while the fragment is resumed.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isActive){
                presenter.loadHistoryList(false, 1, LIMIT)
            }
        }
    }

    override fun onResume() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mReceiver, IntentFilter("NewsUpdateService"))
        }
        super.onResume()
    }

    /**
     * Runs on the binding: loads the rounded card background with Glide, then sets up the
     * promotions list and all click handlers.
     */
    override fun HomeFragmentBinding.setupLayout() {
        Glide
            .with(requireContext())
            .load(R.drawable.bg)
            .apply(
                RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelOffset(R.dimen.margin_6_dp))
                    )
            )
            .into(bonusBackgroundIV)

        if (!this@HomeFragment::adapter.isInitialized){
            // productId takes precedence over categoryId, and -1 in either means absent; those
            // lookups go to the presenter, while an item with neither opens NewsDetailActivity
            // with its url, text and promocode, flagged as a sale.
            adapter = SaleAdapter(object : SaleAdapter.OnItemClickInterface{
                override fun onItemClick(item: Image) {
                    val bundle = Bundle()
                    when{
                        item.productId!=-1 -> presenter.getDishById(item.productId)
                        item.categoryId!=-1 -> presenter.getCategoryById(item.categoryId)
                        else -> {
                            bundle.putString("news_url", item.url)
                            bundle.putString("news_body", item.description)
                            bundle.putString(PROMOCODE, item.promocode)
                            bundle.putBoolean(IS_SALE, true)
                            val inDish = Intent(context, NewsDetailActivity::class.java)
                            inDish.putExtras(bundle)
                            startActivity(inDish)
                        }
                    }
                }
            })
        }
        saleRecycler.adapter = adapter
        saleRecycler.layoutManager =  LinearLayoutManager(activity)
        saleRecycler.setHasFixedSize(false)
        saleRecycler.isNestedScrollingEnabled = false
        // Clears earlier decorations so repeated setupLayout calls do not stack the top margin
        // decoration.
        saleRecycler.removeAllItemDecorations()
        saleRecycler.addItemDecoration(TopMarginItemDecoration(25))

        // The notifications screen is started for a result so the unread count can be refreshed on
        // return.
        lNotifications.onSingleClick {
            val intent = Intent(context, NotificationsActivity::class.java)
            startActivityForResult(intent, NOTIFICATION_CODE)
        }
        referralProgramBlock.onSingleClick {
            openReferral()
        }
        // These three views open the same bonus info screen.
        howToSpend.onSingleClick{
            onHowToSpendClick()
        }
        infoBtn.onSingleClick{
            onHowToSpendClick()
        }
        bonusCardInfo.onSingleClick {
            onHowToSpendClick()
        }
        bottomCardTomato.onSingleClick {
            onSheetBottomClick()
        }
    }

    private fun openReferral(){
        val navController = findNavController()
        navController.navigate(R.id.home_to_referralFragment)
    }

    /**
     * Sends the current bonuses value, -1 if none has arrived, to the bonus info destination.
     */
    private fun onHowToSpendClick() {
        val bundle = Bundle()
        bundle.putInt("bonuses", bonuses)
        val navController = findNavController()
        navController.navigate(R.id.home_to_bonusInfoFragment, bundle)
    }


    private fun onSheetBottomClick(){
        // Toggles between collapsed and expanded only. A tap while the sheet is in any other state
        // does nothing.
        if (topSheetBehavior.state == TopSheetBehavior.STATE_COLLAPSED){
            topSheetBehavior.state = TopSheetBehavior.STATE_EXPANDED
        } else if (topSheetBehavior.state == TopSheetBehavior.STATE_EXPANDED){
            topSheetBehavior.state = TopSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Refreshes the unread count whenever the notifications screen closes, whatever its result
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NOTIFICATION_CODE){
           presenter.getMessagesCount()
        }
    }
    /**
     * Called by the sheet callback on every slide step. fadeLevel maps slideOffset 0.25..1 onto
     * 0..1 and clamps anything lower to 0: 0.625 gives 0.5, so the card fades to half alpha and
     * the bonus texts turn grey (0xFF808080); at 1 they are white. The QR block rises from its
     * start y by offsetForQr times slideOffset.
     */
    internal fun animateTopSheetOnSlide(currentPosition: Float, offsetForQr: Float, slideOffset: Float) {
        binding?.let {binding ->
            if (isActive){
                val fadeLevel = ((slideOffset - 0.25f)/0.75f).toDouble().takeIf { it>0 } ?: 0.0
                binding.bottomCardTomato.alpha = fadeLevel.toFloat()
                binding.number.setTextColor(getIntFromColor(fadeLevel.toFloat(), fadeLevel.toFloat(), fadeLevel.toFloat()))
                binding.points.setTextColor(getIntFromColor(fadeLevel.toFloat(), fadeLevel.toFloat(), fadeLevel.toFloat()))
                binding.qrCodeContent.y = (currentPosition - (offsetForQr * slideOffset))

                // The QR number and hint appear only in the upper half of the slide: 0.75 gives
                // alpha 0.5 and 1 gives full alpha.
                if (slideOffset > 0.5f){
                    binding.qrCodeNumber.alpha = (slideOffset- 0.5f)*2
                    binding.howToSpend.alpha = (slideOffset - 0.5f)*2
                } else {
                    binding.qrCodeNumber.alpha = 0f
                    binding.howToSpend.alpha = 0f
                }

                // Full brightness only when the sheet is fully open (slideOffset reaches 1); any
                // smaller offset restores the device level read in providePresenter. The change is
                // applied by assigning window.attributes.
                if (systemBrightness < 255) {
                    if (layoutpars != null) {
                        layoutpars!!.screenBrightness =
                            if (slideOffset >= MAX_BRIGHTNESS) MAX_BRIGHTNESS else systemBrightness
                    }
                    if (window != null) {
                        window!!.attributes = layoutpars
                    }
                }
            }
        }
    }

    /**
     * For signed-in users, -1 hands brightness back to the system preference, so leaving with the
     * sheet open does not keep the screen at full brightness.
     */
    override fun onPause() {
        if (!isGuest){
            if (isActive){
                if (layoutpars != null) {
                    layoutpars!!.screenBrightness = -1f
                }
                if (window != null) {
                    window!!.attributes = layoutpars
                }
            }
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        super.onPause()
    }

    /**
     * Guest layout: hides the referral block, sheet and card info, and turns registerBtn into a
     * registration button that opens PhoneEnterActivity and finishes the current activity.
     */
    private fun setupGuest() {
        binding?.let {
            it.referralProgramBlock.visibility = View.GONE
            it.topSheet.visibility = View.GONE
            it.gapView.visibility = View.GONE
            it.bonusCardInfo.visibility = View.GONE
            it.registerBtn.setWhite()
            it.registerBtn.setLoading(false)
            it.registerBtn.text = getString(R.string.do_registration)
            it.registerBtn.onItemClick{
                startActivity(Intent(context, PhoneEnterActivity::class.java))
                activity?.finish()
            }
        }
    }

    /**
     * Packs channels in 0..1 into an opaque ARGB int: each is scaled by 255 and rounded, so 0.5
     * gives 128 (0x80), and the masks keep each channel inside its own byte.
     */
    private fun getIntFromColor(Red: Float, Green: Float, Blue: Float): Int {
        var Red = Red
        var Green = Green
        var Blue = Blue
        Red = Red * 255f
        Green = Green * 255f
        Blue = Blue * 255f
        return -0x1000000 or ((Red.roundToInt() shl 16) and 0x00FF0000) or
                ((Green.roundToInt() shl 8) and 0x0000FF00) or
                (Blue.roundToInt() and 0x000000FF)
    }

    /**
     * The first item with one of four type codes counts as the active order, and its delivery
     * type, type and id go to OrderStatusNotificationService as an order_created action. With no
     * such item, or a null list, the stored active-order data and types are reset to empty JSON
     * arrays.
     */
    private fun displayNotificationForActiveOrder(historyList: List<HistoryItem>?) {
        var order: HistoryItem? = null
        order = historyList?.firstOrNull {
            it.type == "000000003" ||
                it.type == "000000005" ||
                it.type == "000000004" ||
                it.type == "000000006"
        }
        if (order != null){
            val serviceIntent = Intent(requireContext(), OrderStatusNotificationService::class.java)
            serviceIntent.putExtra("requested_service_action", "order_created")
            serviceIntent.putExtra("delivery_type", order!!.deliveryType)
            serviceIntent.putExtra("order_progress_value", order!!.type)
            serviceIntent.putExtra("order_id", order!!.id)
            requireContext().startService(serviceIntent)
        } else {
            inAppStorage.updateActiveOrdersData("[]")
            inAppStorage.updateActiveOrdersTypes("[]")
        }
    }

    /**
     * Stores finances and shows bonuses converted with toInt; a null value shows the zero string
     * and leaves bonuses unchanged.
     */
    override fun passFinancesToView(finances: Finances) {
        binding?.let {
            this.finances = finances
            if (finances.bonuses != null) {
                bonuses = finances.bonuses.toInt()
                it.number.text = bonuses.toString()
            } else {
                it.number.text = getString(R.string.zero)
            }
        }
    }

    /**
     * Wiring entry point: injects fields, binds the view, then branches on guest status. Guests
     * get the simplified layout and no history request. Promotions load for every user while the
     * list is still empty, which needs the adapter that setupLayout creates.
     */
    override fun providePresenter() {
        Injector
            .getApplicationComponent()
            .plus(HomeModule())
            .inject(this)

        presenter.bindView(this)
        // The presenter's stored bonus count is shown at once, before fresh finances arrive.
        binding?.let {binding ->
            binding.number.text = presenter.getBonuses().toString()

            isGuest = presenter.isGuest()
            if (isGuest){
                setupGuest()
            } else {
                binding.referralProgramBlock.visibility = View.VISIBLE
                binding.guestContent.visibility = View.GONE
                // topSheetBehavior is assigned only for non-guests, so onSheetBottomClick relies on
                // the guest layout hiding the sheet.
                topSheetBehavior = TopSheetBehavior.from(binding.topSheet)
                // Posted so the sheet has been measured; the QR start y and its travel are
                // captured once and reused for every slide. Height 900 and y 300 give offsetForQr
                // 400, so at full slide the QR block sits at y -100.
                binding.topSheet.post {
                    if (isActive){
                        val sheetHeight: Float = binding.topSheet.height.toFloat()
                        val y = binding.qrCodeContent.y
                        val offsetForQr = (sheetHeight - y) / 1.5f
                        topSheetBehavior.setTopSheetCallback(object :
                            TopSheetBehavior.TopSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {

                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean?) {
                                animateTopSheetOnSlide(y, offsetForQr, slideOffset)
                            }
                        })
                        window = activity?.window
                        layoutpars = window?.attributes
                        // If the setting is missing, the 0.5 default stays in place.
                        try {
                            systemBrightness = Settings.System.getInt(
                                context?.contentResolver,
                                Settings.System.SCREEN_BRIGHTNESS
                            ) / 255f
                        } catch (e: Settings.SettingNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                binding.lNotifications.visibility = View.VISIBLE

                // Cached results are redrawn without a request; otherwise the presenter is asked
                // to load them.
                if (this::notificationsCount.isInitialized) {
                    passMessagesCountToView(notificationsCount)
                } else {
                    presenter.getMessagesCount()
                }
                if (this::finances.isInitialized) {
                    passFinancesToView(finances)
                } else {
                    presenter.loadFinanses()
                }
                // The QR image and formatted number both come from the presenter's uuid; any
                // exception is printed and skips whatever QR views remain.
                try {
                    val uuid = presenter.getUuid()
                    binding.qrCode.setImageBitmap(generator.generate(uuid))
                    val formattedCode = generator.formatedCode(uuid)
                    binding.qrCodeNumber.text = formattedCode
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (adapter.itemCount == 0)
                presenter.loadImages()
            if (!isGuest){
                presenter.loadHistoryList(false, 1, LIMIT)
            }
        }
    }

    /**
     * Pairs with bindView in providePresenter.
     */
    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun showProgress() {
        binding?.progress?.root?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.progress?.root?.visibility = View.GONE
    }

}
