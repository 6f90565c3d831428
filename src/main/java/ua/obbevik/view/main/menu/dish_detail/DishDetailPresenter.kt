/*
 * Runs the detail screen for one dish. Reads of the dish, its ingredients and the cart are handed
 * to the view as repository LiveData. Writes (favorite toggle, cart count update) and the
 * suggested-dishes load run as Rx jobs on the IO scheduler and report back on the main thread.
 * Each subscription is added to subscriptionsToUnbind, and the error callbacks touch the view only
 * while it is still bound and active.
 */
package ua.obbevik.view.main.menu.dish_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.obbevik.core.Presenter
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.DishEntity
import ua.obbevik.data.room.entity.IngredientEntity
import ua.obbevik.data.room.entity.custom.CartItemFull
import ua.obbevik.tools.ErrorHandler
import ua.obbevik.tools.StatisticsTool

class DishDetailPresenter @Inject constructor(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val obbevikPreferences: ObbevikPreferences,
    private val statisticsTool: StatisticsTool
) : Presenter<DishDetailContract.DishDetailView>(), DishDetailContract.DishDetailPresenter {

    override fun getLiveCart(): LiveData<List<CartItemFull>> {
        return cartRepository.liveCart
    }

    override fun changeFavorite(id: Int, flagFavorite: Boolean) {
        // Progress is shown before the background call starts and is hidden on either outcome.
        view()!!.showProgress()
        subscriptionsToUnbind.add(Completable.fromCallable {
            productRepository.sendFavorite(id, flagFavorite)
            // Completable ignores the returned value; fromCallable is used so that an exception
            // thrown by sendFavorite ends up in the error consumer below.
            return@fromCallable null
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // Only marking a dish as favorite is reported to statistics; removing one is not.
                if (flagFavorite)
                    statisticsTool.onFavorite(id)
                view()!!.changeFavoriteSuccess(flagFavorite)
                view()!!.hideProgress()
            }, Consumer<Throwable> {
                if (!isUnbinded && view()!!.isActive) {
                    view()!!.hideProgress()
                    ErrorHandler.handleError(view(), it)
                }
            })
        )
    }

    override fun fetchIngredients(idDish: Int): LiveData<List<IngredientEntity>> {
        return productRepository.getIngredientsByIdDish(idDish)
    }

    override fun fetchDish(idDish: Int): LiveData<DishEntity> {
        return productRepository.getDish(idDish)
    }

    /**
     * Returns a new MutableLiveData right away; it holds no value until the background job
     * finishes, then gets the list once.
     */
    override fun fetchSuggestedDishes(idDish: Int): LiveData<List<DishEntity>> {
        val suggestedDishes = MutableLiveData<List<DishEntity>>()

        subscriptionsToUnbind.add(
            Observable.fromCallable {
                val list = arrayListOf<DishEntity>()
                val suggestedProducts = productRepository.getSuggestedProducts(idDish)
                // A null or empty result leaves the list empty, so observers receive an empty list
                // rather than nothing.
                suggestedProducts?.let {
                    if (suggestedProducts.size > 0) {
                        for(dish in suggestedProducts) {
                            // Each suggested product is converted with its category id narrowed to
                            // Int.
                            list.add(dish.toDaoObject(dish.category.id.toInt()))
                        }
                    }
                }
                list
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    suggestedDishes.postValue(it?:listOf())
                }, {
                    if (!isUnbinded && view()!!.isActive) {
                        ErrorHandler.handleError(view(), it)
                    }
                })
        )

        return suggestedDishes
    }

    override fun fetchDishFromCart(idDish: Int): LiveData<Int> {
        return cartRepository.getCountItem(idDish, 0)
    }

    override fun updateDishInCart(idDish: Int, count: Int) {
        // Success needs no handling here, so only failures reach the view.
        subscriptionsToUnbind.add(Completable.fromCallable {
            cartRepository.updateDishInCart(idDish, count)
            return@fromCallable null
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {}, Consumer<Throwable> {
                if (!isUnbinded && view()!!.isActive) {
                    ErrorHandler.handleError(view(), it)
                }
            })
        )
    }

    val isLogged: Boolean get() {
        // A non-empty stored session string counts as logged in; it is re-read on every access.
        return obbevikPreferences.sessionData.isNotEmpty()
    }

    override fun onProductDetails(id: Int, title: String, price: Double) {
        // Forwards the viewed product's id, title and price to the statistics tool.
        statisticsTool.onProductDetails(id, title, price)
    }
}
