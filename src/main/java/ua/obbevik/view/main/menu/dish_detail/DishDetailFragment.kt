/*
 * Shows the detail screen for one dish, taken from the fragment arguments, with its favorite
 * toggle, quantity counter, ingredient grid and a grid of suggested dishes. After the presenter is
 * injected in providePresenter, LiveData from it feeds populateData, populateIngredients,
 * populateCountItem and populateCountDishFromCart. Plus clicks from the main counter or a
 * suggestion go through processPlusClick, which either updates the cart at once or opens a dialog
 * whose passData callback resumes the same path. Cart and favorite actions by a user who is not
 * logged in open PhoneEnterActivity instead.
 */
package ua.obbevik.view.main.menu.dish_detail

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import javax.inject.Inject
import org.parceler.Parcels
import ua.obbevik.ObbeVikApplication
import ua.obbevik.R
import ua.obbevik.adapters.IngredientAdapter
import ua.obbevik.adapters.SuggestedProductsListAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.CustomCounter
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.custom.view.custom_allerts.dialogs.ProductInfoDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.IngredientEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.databinding.DishDetailFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.menu.view_pager.DishViewPagerFragment
import ua.obbevik.view.phone_enter.PhoneEnterActivity

class DishDetailFragment : BaseFragment<DishDetailFragmentBinding>(), DishDetailContract.DishDetailView, IDataFromDialogListener {
    @Inject
    lateinit var presenter: DishDetailPresenter

    lateinit var dishEntity: DishEntity
    /**
     * Stays 0 until setupLayout reads the dish from the arguments; the counter callbacks and the
     * presenter fetches in providePresenter all use it.
     */
    private var idDish = 0
    lateinit var ingredientAdapter: IngredientAdapter
    private var isFavorite = false
    lateinit var suggestionsAdapter: SuggestedProductsListAdapter
    /**
     * Copy of the last non-empty suggestion list, handed to DishDetailActivity when a suggestion
     * is tapped.
     */
    private var suggestedDishEntities: List<DishEntity> = ArrayList()
    lateinit var updateable: DishViewPagerFragment.Updateable

    override fun getScreenTagForStatistic(): String {
        return "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u043e\u0441\u0442\u0438 \u0442\u043e\u0432\u0430\u0440\u0430"
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = DishDetailFragmentBinding.inflate(inflater)
    }

    /**
     * initAdapters runs first, because providePresenter later touches suggestionsAdapter and
     * reading that lateinit field before it is set would throw.
     */
    override fun DishDetailFragmentBinding.setupLayout() {
        initAdapters()
        arguments?.run {
            dishEntity = Parcels.unwrap(getParcelable("dish_object"))
            idDish = dishEntity.id
            isFavorite = getBoolean("is favorite", false)

            // The counter is tied to this dish using only the id, title, price and image from the
            // arguments; the last three arguments are fixed values.
            CartItemFull(dishEntity.id, dishEntity.title, dishEntity.price,
                dishEntity.imageUri, "", -1, -1)
                .apply { customCounter.setProduct(this) }
        }
        toolbar.backArrowIv.onSingleClick { requireActivity().onBackPressed() }
        imgFavorite.setOnClickListener {
            // Requests the opposite of the icon's current selected state; the icon itself changes
            // only when the presenter calls changeFavoriteSuccess.
            if (presenter.isLogged)
                presenter.changeFavorite(idDish, !imgFavorite.isSelected)
            else startActivity(Intent(activity, PhoneEnterActivity::class.java))
        }
        customCounter.onItemClick(object : CustomCounter.ItemClickListener {
            override fun onPlusClick(newValue: Int) {
                processPlusClick(idDish, newValue)
            }

            // Minus never opens the work-time dialog or the top sheet, unlike plus.
            override fun onMinusClick(newValue: Int) {
                proceedCounter(idDish, newValue, false)
            }
        })
    }

    /**
     * Shows the confirmation sheet only when a dish was added to favorites, not when it was
     * removed.
     */
    override fun changeFavoriteSuccess(isFavorite: Boolean) {
        binding?.imgFavorite?.isSelected = isFavorite
        if (isFavorite) openSheet(R.string.product_were_added_to_favorite)
    }

    private fun initAdapters() {
        binding?.run {
            ingredientAdapter = IngredientAdapter()
            ingredientsRv.apply {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(this@DishDetailFragment.context, 3)
                adapter = ingredientAdapter
            }

            suggestedProductsList.setHasFixedSize(true)
            suggestedProductsList.layoutManager = GridLayoutManager(context, 2)
            suggestionsAdapter = SuggestedProductsListAdapter(SuggestedProductsListAdapter.VERTICAL_ITEM_PRESENTATION)
            suggestedProductsList.adapter = suggestionsAdapter
            suggestionsAdapter.apply {
                // A null dish is ignored; the third callback argument is unused.
                onPlusClick = { dish, count, _ ->
                    dish?.run { processPlusClick(dish.id, count) }
                }
                onMinusClick = { dish, count, _ ->
                    dish?.run { proceedCounter(dish.id, count, false) }
                }
                // The whole suggestion list and the tapped position go to the new activity, but
                // the list extra is added only once suggestions have arrived.
                onItemClick = { position ->
                    val intent = Intent(activity, DishDetailActivity::class.java).apply {
                        putExtra("page_number", suggestionsAdapter.itemCount)
                        putExtra("position", position)
                        if (suggestedDishEntities.isNotEmpty())
                            putExtra("dish_list", Parcels.wrap<List<DishEntity>>(suggestedDishEntities))
                    }
                    startActivity(intent)
                }
                onUnlogged = { startActivity(Intent(activity, PhoneEnterActivity::class.java)) }
            }
        }
    }

    private fun openSheet(resText: Int) {
        (activity as ITopSheet).openSheet(resText)
    }

    /**
     * Does nothing if the view is gone or the dish is null. An empty suggestion list hides the
     * whole suggestions block.
     */
    private fun populateData(dishEntity: DishEntity?) {
        if (binding != null && dishEntity != null) {
            presenter.fetchSuggestedDishes(dishEntity.id).observe(viewLifecycleOwner) { list ->
                if (list.isNotEmpty()) {
                    suggestionsAdapter.suggestionsList = list
                    suggestedDishEntities = ArrayList(list)
                    suggestionsAdapter.notifyDataSetChanged()
                }
                else binding?.suggestionsWrapper?.visibility = View.GONE
            }

            presenter.onProductDetails(dishEntity.id, dishEntity.title, dishEntity.price)
            binding?.imgInfo?.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("productProperties", dishEntity.productProperties)
                val dialogCallOrder = ProductInfoDialogFragment.newInstance()
                dialogCallOrder.arguments = bundle
                activity?.supportFragmentManager?.let { dialogCallOrder.show(it, "dialog info") }
            }

            // With a count of 0.0 the calories text stays as the layout defines it.
            if (dishEntity.productProperties.unagiCount != 0.0)
                binding?.caloriesTv?.text = getString(R.string.placeholder_ccal, dishEntity.productProperties.unagiCount)

            // An old price of 0.0 hides the field; otherwise it is rounded to a whole number, so
            // 149.6 shows as 150.
            if (dishEntity.oldPrice == 0.0) binding?.oldPriceTv?.visibility = View.GONE
            else binding?.oldPriceTv?.text = Math.round(dishEntity.oldPrice).toString()

            binding?.priceTv?.text = Math.round(dishEntity.price).toString()
            // Units are appended without a separator, so 8 pieces becomes "8" followed by the text
            // of R.string.pcs.
            binding?.countTv?.text = dishEntity.countPieces.toString().plus(getString(R.string.pcs))
            binding?.weightTv?.text = dishEntity.weight.toString().plus(getString(R.string.gram))
            binding?.toolbar?.titleTv?.text = dishEntity.title

            // The description is hidden when it is null or empty.
            if (dishEntity.description != null) {
                if (dishEntity.description.isNotEmpty()) binding?.descriptionTv?.text = dishEntity.description
                else binding?.descriptionTv?.visibility = View.GONE
            } else binding?.descriptionTv?.visibility = View.GONE

            // DiskCacheStrategy.ALL caches both the source image and the resized result; the
            // placeholder shows until loading finishes.
            Glide
                .with(requireContext())
                .applyDefaultRequestOptions(RequestOptions()
                    .placeholder(R.drawable.placeholder_300_300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .load(dishEntity.imageBigUri)
                .into(binding!!.dishIv)
            binding?.imgFavorite?.isSelected = dishEntity.isFlagFavorite
        }
    }

    private fun populateIngredients(ingredientEntities: List<IngredientEntity>) {
        ingredientAdapter.setData(ingredientEntities)
    }

    /**
     * Logged users get a cart update and, if needTopSheet is set, a confirmation sheet. Otherwise
     * the main counter is reset to 0 and phone entry opens, even when the click came from a
     * suggestion.
     */
    private fun proceedCounter(idDish: Int, newValue: Int, needTopSheet: Boolean) {
        if (presenter.isLogged) {
            presenter.updateDishInCart(idDish, newValue)
            if (needTopSheet) openSheet(R.string.goods_were_added_to_cart)
        } else {
            binding?.customCounter?.setCount(0)
            startActivity(Intent(activity, PhoneEnterActivity::class.java))
        }
    }

    /**
     * Maps dish id to count for the suggestion adapter. If a dish id appears twice, append
     * replaces the earlier value, so the last count wins.
     */
    private fun populateCountDishFromCart(cartItemFulls: List<CartItemFull>) {
        val cart = SparseIntArray()
        cartItemFulls.forEach { cart.append(it.dishId, it.count) }
        suggestionsAdapter.setCartData(cart)
    }

    /**
     * A null count means the dish is not in the cart, so the counter shows 0.
     */
    private fun populateCountItem(count: Int?) {
        if (binding != null) {
            if (count != null) binding?.customCounter?.setCount(count)
            else binding?.customCounter?.setCount(0)
        }
    }

    /**
     * When the application flag asks for the work-time popup, the cart is not changed here. The
     * dialog carries the id and new count, and passData applies them after the user confirms.
     */
    private fun processPlusClick(id: Int, newValue: Int) {
        if (ObbeVikApplication.isIsWorkTimePopupNeedToShow()) {
            val calendar = Calendar.getInstance()
            val weekDay = calendar[Calendar.DAY_OF_WEEK]
            val title: String
            val message: String
            // Monday to Wednesday
            if (weekDay in Calendar.MONDAY..Calendar.WEDNESDAY) {
                title = getString(R.string.sorry_but_we_are_closed)
                message = getString(R.string.you_can_get_your_request_at_morning)
            } else {
                title = getString(R.string.pay_attantion_string)
                message = getString(R.string.only_delivery_string)
            }

            val bundle = Bundle().apply {
                putString("header", title)
                putString("message", message)
                putString("button", getString(R.string.accept_string_lagel))
                putInt("count", newValue)
                putInt("id_dish", id)
            }

            val dialogCallOrder = CustomDialogFragment.newInstance()
            // This fragment is the dialog's listener, so confirming calls passData.
            dialogCallOrder.setIDataFromDialogListener(this)
            dialogCallOrder.setArguments(bundle)
            activity?.supportFragmentManager?.let { dialogCallOrder.show(it, "dialog") }
        } else {
            proceedCounter(id, newValue, true)
        }
    }

    /**
     * Uses idDish and suggestionsAdapter, so it needs setupLayout to have run first; otherwise the
     * fetches would use id 0 and the adapter access would throw.
     */
    protected override fun providePresenter() {
        Injector.getApplicationComponent().plus(DishDetailModule()).inject(this)
        presenter.bindView(this)

        // These three observers are tied to the fragment lifecycle, while the cart observer below
        // is tied to the view lifecycle.
        presenter.fetchDish(idDish).observe(this) { populateData(it) }
        presenter.fetchIngredients(idDish).observe(this) { populateIngredients(it) }
        presenter.fetchDishFromCart(idDish).observe(this) { populateCountItem(it) }
        // Passes the login state to the suggestion adapter once, when the presenter is set up.
        suggestionsAdapter.setLogged(presenter.isLogged)
        presenter.liveCart.observe(viewLifecycleOwner) { cartItems ->
            populateCountDishFromCart(cartItems.toMutableList()) }
    }

    protected override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    fun setCallBack(updateable: DishViewPagerFragment.Updateable) {
        this.updateable = updateable
    }

    /**
     * Resumes the plus click confirmed in the work-time dialog. Missing keys fall back to 0, and
     * the top sheet is always requested.
     */
    override fun passData(bundle: Bundle) {
        val idDish = bundle.getInt("id_dish", 0)
        val count = bundle.getInt("count", 0)
        proceedCounter(idDish, count, true)
    }

    /**
     * Dagger subcomponent reached from the application component through plus(DishDetailModule());
     * it injects presenter into this fragment.
     */
    @Subcomponent(modules = [DishDetailModule::class])
    @ActivityScope
    interface DishDetailComponent {
        fun inject(fragment: DishDetailFragment)
    }

    @Module
    class DishDetailModule {
        /**
         * Builds DishDetailPresenter from the four repositories and tools that Dagger provides,
         * scoped to ActivityScope.
         */
        @Provides
        @ActivityScope
        fun providePresenter(productRepository: ProductRepository, cartRepository: CartRepository,
                             obbevikPreferences: ObbevikPreferences, statisticsTool: StatisticsTool): DishDetailPresenter {
            return DishDetailPresenter(productRepository, cartRepository, obbevikPreferences, statisticsTool)
        }
    }
}
