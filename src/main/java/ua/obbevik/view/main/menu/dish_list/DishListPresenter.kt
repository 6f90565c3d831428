/*
 * Presenter for a dish list screen. It loads ingredients, dishes and suggested dishes on the
 * RxJava io scheduler and hands the results to the view on the Android main thread, but only while
 * the view is active. It also writes cart changes and schedules a delayed cart upload, toggles
 * favorites, and keeps the suggestion dialog counters in preferences. fetchDishes stores
 * categoryId and current, which fetchIngredients and currentIds read later, so fetchDishes should
 * run first. Every view-facing subscription goes into subscriptionsToUnbind so that unbinding
 * disposes it.
 */
package ua.obbevik.view.main.menu.dish_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.StatisticsTool

class DishListPresenter @Inject constructor(
  private val productRepository: ProductRepository,
  private val cartRepository: CartRepository,
  private val preferences: ObbevikPreferences,
  private val statisticsTool: StatisticsTool
) : Presenter<DishListContract.DishListView>(), DishListContract.DishListPresenter {

  companion object {
    /**
     * One day in milliseconds, 86,400,000, used as the minimum gap between suggestion dialogs.
     */
    private val DAY_IN_MILLIS = 24L * 60L * 60L * 1000L
  }

  /**
   * Stays 0 until fetchDishes sets it. fetchIngredients uses it to leave the open category out of
   * the selected-category filter.
   */
  private var categoryId: Int = 0
  private var suggestionShownCounter: Int = 0
  /**
   * Gate that allows only one delayed cart upload to be pending at a time.
   */
  private var isSendEnable = true
  /**
   * Assigned on the io thread inside fetchDishes. The favorites path (-1) returns before reaching
   * it, so the previous value is kept.
   */
  var current: CategoryEntity? = null


  override fun getLiveCart(): LiveData<List<CartItemFull>> {
    return cartRepository.liveCart
  }

  /**
   * Gathers the category and its children, then keeps the selected ones other than categoryId. If
   * none are selected, it uses them all. Example: category 5 has children 6 and 7. If 7 is
   * selected, idList is [7]. If none is selected, idList is [5, 6, 7].
   */
  override fun fetchIngredients(idCategory: Int) {
    Timber.d("fetchIngredients idCategory = %d", idCategory)
    val getIngredientsListRx = Flowable.fromCallable(
      {
        val categoryList = mutableListOf<CategoryEntity?>()
        val category = productRepository.getCategoryById(idCategory)
        categoryList.add(category)
        category?.children?.forEach {
          val categoryChild = productRepository.getCategoryById(it.toInt())
          categoryList.add(categoryChild)
        }
        var isExistsSelectedCategory = false
        var idList = mutableListOf<Int>()
        categoryList.forEach {
          if (it != null && it.isSelected && it.id != categoryId) {
            idList.add(it.id)
            isExistsSelectedCategory = true
          }
        }
        if (!isExistsSelectedCategory) {
          idList = mutableListOf()
          categoryList.forEach {
            if (it != null) idList.add(it.id)
          }
        }

        // The query uses the filtered ids. The fallback below uses the parent's own ingredient id
        // list instead.
        var list = productRepository.getIngredientsListByIdCategory(idList)
        // Fall back to the category's own ingredient ids when nothing was found
        if (list.isNullOrEmpty() && category != null) {
          list = productRepository.getIngredientsListByOwnsIds(category.ingredientsIdList)
        }
        list
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    var disposable = getIngredientsListRx.subscribe(
      { result ->
        if (view()!!.isActive) {
          view()!!.proceedIngredients(result)
        }

      }, { error ->
        if (!isUnbinded() && view()!!.isActive) {
          ErrorHandler.handleError(view(), error)
        }
      })

    subscriptionsToUnbind.add(disposable)
  }

  /**
   * Chooses the source by id. -1 gives favorite dishes, NEW_ITEMS gives new dishes, and any other
   * id gives the dishes listed in that category's dishesIdList.
   */
  override fun fetchDishes(categoryId: Int) {
    Timber.d("fetchDishes idCategory = %d", categoryId)
    this.categoryId = categoryId
    val getDishesListRx = Single.fromCallable({
      if (categoryId == -1) {
        return@fromCallable productRepository.getFavoriteDishes()
      }
      this.current = productRepository.getCategoryById(categoryId)

      val idCategoryList = arrayListOf<Int>()
      idCategoryList.add(categoryId)
      current?.children?.forEach { idCategoryList.add(it.toInt()) }

      if (categoryId == BundleConsts.NEW_ITEMS) {
        return@fromCallable productRepository.dishesByNew()
      }
      // If the category is not found, current is null and null is passed as the id list.
      productRepository.getDishesListByOwnIds(current?.dishesIdList)
    })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    val disposable = getDishesListRx.subscribe(
      { result ->
        if (view()!!.isActive) {
          view()!!.proceedDishes(result)
        }

      }, { error ->
        if (!isUnbinded() && view()!!.isActive) {
          ErrorHandler.handleError(view(), error)
          view()!!.hideProgress()
        }
      })

    subscriptionsToUnbind.add(disposable)
  }

  /**
   * The cart row is updated first. Only after that completes is an upload scheduled, so the upload
   * reads the updated cart.
   */
  override fun updateDishInCart(idDish: Int, count: Int) {
    val addDishCartRx = Completable.fromCallable({
      cartRepository.updateDishInCart(idDish, count)
    })
      .subscribeOn(Schedulers.io())
      .doOnComplete {
        // Only one delayed cart upload is scheduled at a time
        if (isSendEnable) {
          isSendEnable = false
          // The cart is read when the 2-second timer fires, not when the change is made. Example:
          // updates at 0 ms and 500 ms produce one upload at about 2000 ms, and it contains both
          // changes.
          Single.timer(2000L, TimeUnit.MILLISECONDS)
            .flatMapMaybe {
              Maybe.fromCallable {
                val cart = cartRepository.toPoJoCart()
                // Returning null from Maybe.fromCallable completes the Maybe empty, so an empty
                // cart is never sent.
                return@fromCallable if (cart.isEmpty()) null else cartRepository.sendCart(cart)
              }
            }.doFinally {
              // The gate reopens once the upload attempt has ended.
              isSendEnable = true
            }
            .subscribe({}, { Timber.e(it) })
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
    val disposable = addDishCartRx.subscribe(
      {
      }, { error ->
        if (!isUnbinded() && view()!!.isActive) {
          ErrorHandler.handleError(view(), error)
        }
      })

    subscriptionsToUnbind.add(disposable)
  }

  /**
   * Progress is shown synchronously before the request. On success it is hidden, and statistics
   * are recorded only when a dish is marked as a favorite.
   */
  override fun changeFavorite(idDish: Int, flagFavorite: Boolean) {
    view()!!.showProgress()
    val changeFavoriteRx = Completable.fromCallable(
      {
        productRepository.sendFavorite(idDish, flagFavorite)
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    val disposable = changeFavoriteRx.subscribe(
      {
        view()!!.hideProgress()

        if (flagFavorite) {
          statisticsTool.onFavorite(idDish)
        }
        view()!!.changeFavoriteSuccess(flagFavorite, idDish)
      }, { error ->
        if (!isUnbinded() && view()!!.isActive) {
          view()!!.hideProgress()
          ErrorHandler.handleError(view(), error)
        }

      })

    subscriptionsToUnbind.add(disposable)
  }

  /**
   * A new LiveData is returned right away and filled later by postValue, so each call gives the
   * caller a separate stream.
   */
  override fun fetchSuggestedDishes(idDish: Int): LiveData<List<DishEntity>> {
    val data = MutableLiveData<List<DishEntity>>()
    val getIngredientsListRx = Observable.fromCallable(
      {
        val resultList = arrayListOf<DishEntity>()
        val list = productRepository.getSuggestedProducts(idDish)
        if (list != null && list.size > 0) {
          list.forEach {
            // Each suggested product is converted to a DishEntity with its own category id.
            resultList.add(it.toDaoObject(it.category.id.toInt()))
          }
        }
        return@fromCallable resultList
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

    var disposable = getIngredientsListRx.subscribe(
      { result ->
        data.postValue(result ?: emptyList())
      }, { error ->
        if (!isUnbinded() && view()!!.isActive) {
          ErrorHandler.handleError(view(), error)
        }
      })

    subscriptionsToUnbind.add(disposable)
    return data
  }

  /**
   * Returns true only if fewer than 2 showings are counted and more than a day has passed since
   * the stored time. Example: time stored at T, count 1, now T+25h gives true.
   */
  override fun shouldShowSuggestionsDialog(): Boolean {
    val currentTime = System.currentTimeMillis()
    val allowTime = preferences.suggestionDialogShowTime!! + DAY_IN_MILLIS
    return preferences.suggestionDialogShownCount < 2 && allowTime < currentTime
  }

  /**
   * Counts showings up to 2. When the count is already 2, or forceUpdate is set, it resets the
   * count to 0 and stamps the current time. Example: counts go 0→1→2, and the next call resets to
   * 0 at time now, so shouldShowSuggestionsDialog returns false for a day.
   */
  override fun updateSuggestionsDialogShowTime(forceUpdate: Boolean) {
    if (preferences.suggestionDialogShownCount < 2 && !forceUpdate) {
      preferences.suggestionDialogShownCount = preferences.suggestionDialogShownCount + 1
    } else {
      preferences.suggestionDialogShownCount = 0
      val currentTime = System.currentTimeMillis()
      preferences.suggestionDialogShowTime = currentTime
    }
  }


  fun isUserLogged(): Boolean {
    // The user counts as logged in when the stored session data is non-empty.
    return !preferences.sessionData.isEmpty()
  }

  /**
   * Returns categoryId followed by the child ids of current. Example: category 5 with children 6
   * and 7 gives [5, 6, 7].
   */
  fun currentIds(): List<Int> {
    val ids = arrayListOf<Int>()
    ids.add(categoryId)
    current?.children?.forEach { ids.add(it.toInt()) }
    return ids
  }

}
