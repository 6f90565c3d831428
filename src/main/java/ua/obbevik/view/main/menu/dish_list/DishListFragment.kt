/*
 * Shows a list of dishes for one menu category, or the favourites list when the category id is -1,
 * and sends every cart, favourite, detail and info action to DishListPresenter. setupLayout reads
 * the arguments and builds the adapter and the suggestions sheet. providePresenter then injects
 * the presenter, observes the cart and starts loading. For a category, ingredients are fetched
 * first and proceedIngredients then asks for the dishes; the favourites list fetches dishes
 * directly. proceedDishes sorts, filters and orders the result and hands it to showDishes, while
 * filteredDishEntities holds the list that item clicks index into.
 */
package ua.obbevik.view.main.menu.dish_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.parceler.Parcels
import timber.log.Timber
import ua.obbevik.ObbeVikApplication
import ua.obbevik.R
import ua.obbevik.adapters.DishAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.custom.view.SuggestionBottomSheetTool
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomIconDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.IDataFromDialogListener
import ua.obbevik.custom.view.custom_allerts.dialogs.ProductInfoDialogFragment
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.IngredientEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.databinding.DishListFragmentBinding
import ua.obbevik.extention.toArrayList
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.AppContants
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.view.main.menu.dish_detail.ComplexDishDetailFragment
import ua.obbevik.view.main.menu.dish_detail.DishDetailActivity
import ua.obbevik.view.main.menu.select_complex.SelectComplexActivity
import ua.obbevik.view.phone_enter.PhoneEnterActivity

/**
 * Implements IDataFromDialogListener so that CustomDialogFragment, opened in processDishPlusClick,
 * can return the deferred cart change through passData.
 */
class DishListFragment : BaseFragment<DishListFragmentBinding>(), DishListContract.DishListView,
    IDataFromDialogListener {

    @Inject
    lateinit var presenter: DishListPresenter
    /**
     * Assigned only in initAdapter, and only when the binding exists; providePresenter and the
     * cart observer use it, so they must run after setupLayout.
     */
    lateinit var dishAdapter: DishAdapter
    private lateinit var suggestionBottomTool: SuggestionBottomSheetTool
    /**
     * -1 selects favourites mode, which shows the plain header and hides the category image; it
     * stays 0 when the fragment has no arguments, and 0 takes the category path.
     */
    private var idCategory: Int = 0
    /**
     * Recomputed by proceedIngredients before each category fetch and read by proceedDishes to
     * decide whether to filter by ingredients.
     */
    private var isFiltering: Boolean = false
    /**
     * Ingredient names returned by the filter screen; an empty list disables filtering in
     * proceedIngredients.
     */
    private var ingredients: ArrayList<String> = ArrayList()
    /**
     * The dishes currently shown, in display order; item clicks pass it to the detail screen, so
     * adapter positions index into it.
     */
    private var filteredDishEntities: MutableList<DishEntity> = ArrayList()

    /**
     * Running sum of vertical scroll deltas since initAdapter; it drives the header alpha and the
     * image offset.
     */
    private var mTotalYScrolled: Int = 0

    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(DishListFragmentBinding.inflate(inflater))
    }

    override fun DishListFragmentBinding.setupLayout() {
        backArrow.setOnClickListener { requireActivity().onBackPressed() }
        val arguments = arguments

        if (arguments != null) {
            // A missing "id_category" key also gives -1, so the screen falls back to favourites
            // mode.
            idCategory = arguments.getInt("id_category", -1)
            Timber.d("initView idCategory = %d", idCategory)
            if (idCategory == -1) {
                header.visibility = View.VISIBLE
                headerView.visibility = View.GONE
                topGradient.visibility = View.GONE
                topImage.visibility = View.GONE
            } else {
                val categoryUrl = arguments.getString("category_url", null)
                // The category image is loaded only in category mode; favourites mode hides
                // topImage above.
                Glide.with(requireContext())
                    .load(categoryUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_300_300)
                    )
                    .into(topImage)
            }
        }

        emptyBtn.text = getString(R.string.navigate_to_menu)
        // With no dishes the button just leaves the screen, the same as the back arrow.
        emptyBtn.onItemClick {
            requireActivity().onBackPressed()
        }

        initSuggestionsBottomSheet()
        initAdapter()
    }

    private fun openSheet(text: Int) {
        (activity as ITopSheet).openSheet(text)
    }

    override fun providePresenter() {
        // The subcomponent adds DishListModule, which builds the presenter with its four
        // repositories and tools.
        val component = Injector.getApplicationComponent().plus(DishListModule())
        component.inject(this)
        presenter.bindView(this)
        val liveCart = presenter.liveCart
        // Tied to viewLifecycleOwner, so the observer goes away with the view; each cart emission
        // rebuilds every per-dish count in the adapter.
        liveCart.observe(viewLifecycleOwner) { list: List<CartItemFull> ->
            this.populateCountDishFromCart(
                list.toMutableList()
            )
        }
        // The adapter learns the login state before any data arrives; the listener's onUnlogged
        // sends the user to phone entry.
        dishAdapter.setLogged(presenter.isUserLogged())
        fetchDishes()
    }

    private fun fetchDishes() {
        // Favourites load dishes at once with a progress indicator; a category loads ingredients
        // first, and proceedIngredients then requests the dishes, which proceedDishes shows after
        // hiding progress.
        if (idCategory == -1) {
            showProgress()
            presenter.fetchDishes(idCategory)
        } else {
            presenter.fetchIngredients(idCategory)
        }
    }

    fun populateCountDishFromCart(cartItemFulls: List<CartItemFull>) {
        // Maps dish id to cart count. SparseIntArray.append falls back to put when a key is not
        // larger than the last one, so a repeated dishId keeps the count of its last cart item.
        val array = SparseIntArray()

        for (cartItemFull in cartItemFulls) {
            array.append(cartItemFull.dishId, cartItemFull.count)
        }

        dishAdapter.setCartData(array)
    }

    /**
     * Filtering is on if at least one ingredient is enabled and selected ingredient names are
     * known. An empty list leaves it off.
     */
    override fun proceedIngredients(ingredientEntities: List<IngredientEntity>) {
        isFiltering = false
        for (ingredientEntity in ingredientEntities) {
            if (ingredientEntity.isEnabled && ingredients.isNotEmpty()) {
                isFiltering = true
                break
            }
        }
        // Dishes are requested whatever the ingredient check found; proceedDishes reads the new
        // isFiltering value.
        presenter.fetchDishes(idCategory)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the detail screen reloads the list whatever the result code; other
        // request codes act only on RESULT_OK.
        if (requestCode == BundleConsts.RC_DETAILS) {
            fetchDishes()
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 4 returns the chosen ingredients; the dishes are fetched again with them.
                BundleConsts.RC_FILTER -> {
                    ingredients =
                        data?.getStringArrayListExtra("ingredients")
                            ?.toArrayList() ?: arrayListOf()
                    // For a category, fetchDishes goes through fetchIngredients, so isFiltering is
                    // recomputed with the new names before the dishes arrive.
                    filteredDishEntities.clear()
                    fetchDishes()
                }
                // The lunch-dish selection screen, opened by checkForLunchTime, reports a
                // successful add here.
                ComplexDishDetailFragment.RC_COMPLEX -> openSheet(R.string.goods_were_added_to_cart)
            }
        }
    }

    override fun proceedDishes(dishEntities: MutableList<DishEntity>) {
        // The binding is null once the view is gone, and a late result is then dropped without
        // touching the adapter.
        val binding = binding
        if (binding != null) {
            hideProgress()
            // Sorts the presenter's list in place by its position field.
            if (dishEntities.size > 1) dishEntities.sortBy { it.position }
            // A dish is kept if its ingredients contain any selected name in lowercase; the break
            // stops a dish being added twice. Example: names ["Cheese","Ham"] and a dish whose
            // ingredients contain "cheese" adds that dish once. Only the selected name is
            // lowercased, not the dish data.
            if (isFiltering) {
                filteredDishEntities = ArrayList()
                for (dishEntity in dishEntities) {
                    for (ingredient in ingredients) {
                        if (dishEntity.ingredients.contains(
                                ingredient.lowercase(Locale.getDefault())
                            )
                        ) {
                            filteredDishEntities.add(dishEntity)
                            break
                        }
                    }
                }
            } else {
                // Without filtering, the presenter's sorted list itself becomes the working list.
                filteredDishEntities = dishEntities
            }
            // Favourites mode uses its own empty view, while category mode hides the image and
            // shows emptyContent when nothing is left.
            if (idCategory == -1) {
                binding.emptyContentFavorite.visibility =
                    if (filteredDishEntities.isNotEmpty()) View.GONE else View.VISIBLE
            } else {
                binding.topImage.visibility =
                    if (filteredDishEntities.isNotEmpty()) View.VISIBLE else View.GONE
                binding.emptyContent.visibility =
                    if (filteredDishEntities.isNotEmpty()) View.GONE else View.VISIBLE
            }
            val filterList = ArrayList<DishEntity>()

            // When presenter.current exists, its dishesIdList sets both order and membership: ids
            // [7,3] over dishes [3,5,7] give [7,3], and dish 5 is dropped. Otherwise the list's
            // own ids keep its order, and each id occurrence adds every dish with that id.
            for (idDish in presenter.current?.dishesIdList ?: filteredDishEntities.map { it.id }) {
                for (filteredDish in filteredDishEntities) {
                    if (filteredDish.id == idDish) filterList.add(filteredDish)
                }
            }

            // A copy, so later changes to filteredDishEntities do not alter the list passed to
            // showDishes, except in favourites mode where showDishes points the field back at that
            // list.
            filteredDishEntities = ArrayList(filterList)
            showDishes(filterList)
        }
    }

    /**
     * newValue -1 comes from onCartClick and means opening the selection screen instead of setting
     * a count.
     */
    private fun checkForLunchTime(dish: DishEntity, newValue: Int) {
        val calendar = Calendar.getInstance()
        val id = dish.id
        // A lunch dish (not flagged simple) can be changed only between 11:00 and 15:59
        // device-local time; otherwise an info dialog is shown instead.
        if (AppContants.BUSINES_START <= calendar[Calendar.HOUR_OF_DAY] && calendar[Calendar.HOUR_OF_DAY] < AppContants.BUSINES_END || dish.flagSimple) {
            if (newValue == -1) {
                val intent = Intent(activity, SelectComplexActivity::class.java)
                intent.putExtra("id_dish", id)
                // The outcome returns to onActivityResult under RC_COMPLEX, which shows the
                // added-to-cart sheet.
                startActivityForResult(intent, ComplexDishDetailFragment.RC_COMPLEX)
            } else {
                presenter.updateDishInCart(id, newValue)
                openSheet(R.string.goods_were_added_to_cart)
            }
        } else {
            // Outside the hours the cart is left unchanged, and the dialog appears only while the
            // fragment has an activity.
            val fragment = CustomIconDialogFragment.newInstance()
            val supportFragmentManager = activity?.supportFragmentManager
            if (supportFragmentManager != null) {
                fragment.show(supportFragmentManager, "dialog")
            }
        }
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Списов товаров в категории"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {
        hideBigProgress()
    }

    override fun passData(bundle: Bundle) {
        // Receives the bundle built in processDishPlusClick, so the count from the original plus
        // click is applied only after the dialog answers; a missing key reads as 0.
        presenter.updateDishInCart(bundle.getInt("id_dish"), bundle.getInt("count"))
        openSheet(R.string.goods_were_added_to_cart)
    }

    /**
     * Runs after the presenter changes a favourite. Adding one opens the notice sheet, and
     * removing the last item shows the favourites empty state and hides the list.
     */
    override fun changeFavoriteSuccess(isFavorite: Boolean, idDish: Int) {
        val binding = binding
        if (binding != null) {
            dishAdapter.changeFavoriteForDish(isFavorite, idDish)
            if (isFavorite) {
                openSheet(R.string.product_were_added_to_favorite)
            } else {
                if (dishAdapter.itemCount == 0) {
                    binding.emptyContentFavorite.visibility = View.VISIBLE
                    binding.dishRv.visibility = View.GONE
                }
            }
        }
    }

    private fun initAdapter() {
        val binding = binding
        if (binding != null) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Auto-measure is turned off, and together with setHasFixedSize(false) and nested
            // scrolling disabled below this sets up the RecyclerView inside the header layout.
            layoutManager.isAutoMeasureEnabled = false
            dishAdapter =
                DishAdapter(object : DishAdapter.RecyclerViewClickListener {
                    override fun onPlusClick(dish: DishEntity, newValue: Int, isSimple: Boolean) {
                        processDishPlusClick(dish, isSimple, newValue)
                    }

                    override fun onMinusClick(dish: DishEntity, newValue: Int, isSimple: Boolean) {
                        // Minus on a simple dish updates the cart with no time check; other dishes
                        // go through the lunch-hours check.
                        if (isSimple) {
                            presenter.updateDishInCart(dish.id, newValue)
                        } else {
                            checkForLunchTime(dish, newValue)
                        }
                    }

                    override fun onFavoriteChecked(dish: DishEntity, checked: Boolean) {
                        presenter.changeFavorite(dish.id, checked)
                    }

                    override fun onCartClick(dish: DishEntity) {
                        checkForLunchTime(dish, -1)
                    }

                    override fun onUnlogged() {
                        startActivity(Intent(activity, PhoneEnterActivity::class.java))
                    }

                    override fun onItemClick(position: Int) {
                        // The position indexes filteredDishEntities, which proceedDishes and
                        // showDishes keep in the same order as the adapter data.
                        navigateToDishDetails(
                            position,
                            filteredDishEntities
                        ) //List Fragment Click
                    }
                }, DishAdapter.InfoClickListener { dish, _ ->
                    val args = Bundle()
                    args.putParcelable("productProperties", dish.productProperties)
                    val customDialogFragment = ProductInfoDialogFragment.newInstance()
                    customDialogFragment.arguments = args
                    val supportFragmentManager = activity?.supportFragmentManager
                    if (supportFragmentManager != null) {
                        customDialogFragment.show(supportFragmentManager, "dialog info") //Info click
                    }
                })
            binding.dishRv.setHasFixedSize(false)
            binding.dishRv.isNestedScrollingEnabled = false
            binding.dishRv.layoutManager = layoutManager
            binding.dishRv.adapter = dishAdapter
            // Reset because a new listener is attached here and the sum must start from the top of
            // the list.
            mTotalYScrolled = 0
            binding.dishRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // dy - vertical offset of this scroll event
                    mTotalYScrolled += dy

                    val alphaMultiplier = 8.0f
                    // The header turns opaque after one eighth of the list's measured height.
                    // Example: height 1600 and 100 scrolled give 8 × 100 / 1600 = 0.5, so alpha is
                    // 127.5; from 200 onward it is 255.
                    val alpha =
                        alphaMultiplier * (mTotalYScrolled.toFloat() / binding.dishRv.measuredHeight)
                    val realAlpha = if (alpha < 1) 255 * alpha else 255f
                    val alphaValue = if (realAlpha > 255) 255f else realAlpha

                    // The header colour is black with the computed alpha, applied to both header
                    // variants so either mode fades the same way.
                    val headerColor = ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.black
                        ), alphaValue.toInt()
                    )

                    binding.header.setBackgroundColor(headerColor)
                    binding.headerView.setBackgroundColor(headerColor)

                    // The image container moves up with the scroll only for the first 150 px and
                    // then stays at its last offset.
                    if (mTotalYScrolled < 150) {
                        binding.imageContainer
                            .animate()
                            .y(-mTotalYScrolled.toFloat())
                            .setDuration(0)
                            .start()
                    }

                    val itemAlphaMultiplier = 255f
                    // The image fades opposite to the header: header alpha 127.5 gives image alpha
                    // (255 − 127.5) / 255 = 0.5.
                    binding.imageContainer.alpha = (itemAlphaMultiplier - alphaValue).div(255f)
                }
            })
        }
    }

    private fun navigateToDishDetails(position: Int, dishList: List<DishEntity>) {
        val intent = Intent(activity, DishDetailActivity::class.java)
        // "page_number" carries the adapter's item count, not a page index.
        intent.putExtra("page_number", dishAdapter.itemCount)
        intent.putExtra("position", position)
        intent.putExtra("is favorite", idCategory == -1)

        // The list extra is added only when the main filtered list is non-empty, even when
        // dishList is the suggestions list.
        if (filteredDishEntities.size > 0) {
            intent.putExtra("dish_list", Parcels.wrap(dishList))
        }

        // RC_DETAILS makes onActivityResult reload the dishes on return.
        startActivityForResult(intent, BundleConsts.RC_DETAILS)
    }

    private fun processDishPlusClick(dish: DishEntity, isSimple: Boolean, newValue: Int) {
        val id = dish.id
        if (isSimple) {
            // When the work-time popup is due, a simple dish is not added yet; the dialog carries
            // the count and dish id, and passData applies them.
            if (ObbeVikApplication.isIsWorkTimePopupNeedToShow()) {
                var header: String
                var message: String
                val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

                // Calendar.MONDAY through Wednesday (values 2 to 4) get the closed message;
                // Thursday through Sunday get the delivery-only one.
                if (Calendar.MONDAY <= dayOfWeek && dayOfWeek < Calendar.THURSDAY) {
                    header = getString(R.string.sorry_but_we_are_closed)
                    message = getString(R.string.you_can_get_your_request_at_morning)
                } else {
                    header = getString(R.string.pay_attantion_string)
                    message = getString(R.string.only_delivery_string)
                }

                val args = Bundle()
                args.putString("header", header)
                args.putString("message", message)
                args.putString("button", getString(R.string.accept_string_lagel))
                args.putInt("count", newValue)
                args.putInt("id_dish", id)
                val customDialogFragment =
                    CustomDialogFragment.newInstance()
                customDialogFragment.arguments = args
                customDialogFragment.setIDataFromDialogListener(this)
                val supportFragmentManager = activity?.supportFragmentManager
                if (supportFragmentManager != null) {
                    customDialogFragment.show(supportFragmentManager, "dialog")
                }
            } else {
                // Without the popup the count is applied at once, and suggestions are then
                // requested for this dish.
                presenter.updateDishInCart(id, newValue)
                openSheet(R.string.goods_were_added_to_cart) //SHOW SUGGESTIONS

                // Each plus click adds an observer that removes itself after the first result.
                // Suggestions open only when the list is non-empty and the presenter allows it.
                // Showing them calls updateSuggestionsDialogShowTime(false); a plus from the
                // sheet calls it with true.
                val suggestionsLiveData = presenter.fetchSuggestedDishes(id)
                suggestionsLiveData.observe(viewLifecycleOwner, object : Observer<List<DishEntity>> {
                    override fun onChanged(suggestedDishes: List<DishEntity>) {
                        suggestionsLiveData.removeObserver(this)
                        if (suggestedDishes.isNotEmpty() && presenter.shouldShowSuggestionsDialog()) {
                            suggestionBottomTool.openSuggestionBottomSheet(suggestedDishes)
                            presenter.updateSuggestionsDialogShowTime(false)
                        }
                    }
                })
            }
        } else {
            // Plus on a non-simple dish goes through the same lunch-hours check as minus and the
            // cart button.
            checkForLunchTime(dish, newValue)
        }
    }

    private fun initSuggestionsBottomSheet() {
        val binding = binding
        if (binding != null) {
            suggestionBottomTool =
                SuggestionBottomSheetTool(binding.toolsBottomSuggestion.suggestionsSheetView)
            // A plus in the sheet follows the normal plus path and then records the show time with
            // true, unlike an automatic opening.
            suggestionBottomTool.onPlusClick = { entity: DishEntity?, count: Int, simple: Boolean ->
                if (entity != null) {
                    processDishPlusClick(entity, simple, count)
                    presenter.updateSuggestionsDialogShowTime(true)
                }
            }
            suggestionBottomTool.onMinusClick = { entity: DishEntity?, count: Int, simple: Boolean ->
                if (entity != null) {
                    if (simple) {
                        presenter.updateDishInCart(entity.id, count)
                    } else {
                        checkForLunchTime(entity, count)
                    }
                }
            }
            // The position indexes the sheet's availableSuggestions, which become the detail
            // screen's list, and the sheet closes after navigating.
            suggestionBottomTool.onItemClick = { position: Int ->
                if (suggestionBottomTool.availableSuggestions.isNotEmpty()) {
                    navigateToDishDetails(position, suggestionBottomTool.availableSuggestions)
                    suggestionBottomTool.closeBottomSheet()
                }
            }
            suggestionBottomTool.onUnlogged = {
                startActivity(
                    Intent(
                        activity,
                        PhoneEnterActivity::class.java
                    )
                )
            }
        }
    }

    private fun showDishes(dishEntities: MutableList<DishEntity>) {
        val binding = binding
        if (binding != null) {
            // An empty favourites list replaces the RecyclerView with its empty view; an empty
            // category list still shows the RecyclerView with no rows.
            if (idCategory == -1 && dishEntities.isEmpty()) {
                binding.emptyContentFavorite.visibility = View.VISIBLE
                binding.dishRv.visibility = View.GONE
            } else {
                binding.dishRv.visibility = View.VISIBLE
                dishAdapter.setData(dishEntities)
                if (idCategory == -1) {
                    // In favourites mode the working list becomes the one handed to the adapter.
                    filteredDishEntities = dishEntities
                    dishAdapter.setInFavorite()
                    // The cast requires dishRv to sit in a RelativeLayout; the top margin from
                    // R.dimen.dp_80 is set on each favourites refresh.
                    val params = binding.dishRv.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.dp_80),
                        0,
                        0
                    )
                    binding.dishRv.layoutParams = params
                }
            }
        }
    }

    @Module
    class DishListModule {

        /**
         * Scoped with ActivityScope so the subcomponent shares one presenter instance for its
         * scope.
         */
        @Provides
        @ActivityScope
        fun providePresenter(
            productRepository: ProductRepository,
            cartRepository: CartRepository, preferences: ObbevikPreferences,
            statisticsTool: StatisticsTool
        ): DishListPresenter {
            return DishListPresenter(productRepository, cartRepository, preferences, statisticsTool)
        }
    }

    @Subcomponent(modules = [DishListModule::class])
    @ActivityScope
    interface DishListComponent {
        fun inject(fragment: DishListFragment?)
    }
}
