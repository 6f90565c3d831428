/*
 * Loads a category and its children, and the ingredients that belong to them, from
 * ProductRepository on the IO scheduler, and hands the results to the filter view on the main
 * thread. fetchChildrens must complete first, because it records currentCategoryEntity.
 * fetchIngredients dereferences that field with !!, so an earlier call fails into the error
 * branch. applyChanges writes categories and ingredients back and can close the screen afterwards.
 * Each subscription is added to subscriptionsToUnbind.
 */
package ua.obbevik.view.main.menu.ingredient_filter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.data.room.entity.IngredientEntity

class IngredientFilterPresenter @Inject constructor(
    private val productRepository: ProductRepository
) : Presenter<IngredientFilterContract.DishFilterView>(),
    IngredientFilterContract.DishFilterPresenter {

    /**
     * Rebuilt by each fetchChildrens call: the requested category first, then its children in
     * getChildren order.
     */
    private var categoriesList: MutableList<CategoryEntity>? = null
    /**
     * The category the screen was opened for; it is set by fetchChildrens and treated as selected.
     */
    private var currentCategoryEntity: CategoryEntity? = null

    override fun fetchIngredients(categories: ArrayList<CategoryEntity>) {
        val flowable = Single.fromCallable {
            // Keeps the current category at index 0. If the list is empty or starts with another
            // id, the current category is marked selected and inserted at the front.
            if (!(categories.size != 0 && categories[0].id == currentCategoryEntity!!.id)) {
                currentCategoryEntity!!.isSelected = true
                currentCategoryEntity?.let {
                    categories.add(0, it)
                }
            }

            var shouldFilter = false
            var ids : MutableList<Int> = ArrayList()
            categories[0].isSelected = true
            // Collects ticked subcategories and skips the current one. Example: current 5 with
            // children 7 and 9, only 7 ticked, gives ids [7] and shouldFilter true.
            categories.forEach {
                if (it.isSelected && it.id != currentCategoryEntity!!.id) {
                    ids.add(it.id)
                    shouldFilter = true
                }
            }

            // No sub-category picked: use every category in the list
            if (!shouldFilter) {
                // With nothing ticked in that example, ids become [5, 7, 9]: the current category
                // plus all its children.
                ids = ArrayList()
                categories.forEach {
                    ids.add(it.id)
                }
            }
            var list: List<IngredientEntity>? = productRepository.getIngredientsListByIdCategory(ids)
            // If those categories have no ingredient rows, the ingredients listed in the current
            // category's own ingredientsIdList are looked up instead.
            if (list.isNullOrEmpty() && currentCategoryEntity != null) {
                list = productRepository.getIngredientsListByOwnsIds(currentCategoryEntity!!.ingredientsIdList)
            }
            list
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe(
            {
                view()!!.populateIngredients(it)
            },
            { e -> //on error
                if (!isUnbinded && view()!!.isActive())
                    view()!!.displayDbErrorDialog()
            }
        )

        subscriptionsToUnbind.add(disposable)
    }

    /**
     * Shows progress, then on the IO thread saves the categories when given and always saves the
     * ingredients. hideProgress, and finishFragment when needToFinish is true, run on the main
     * thread only while the view is still bound and active.
     */
    override fun applyChanges(ingredientEntities: List<IngredientEntity>, data: List<CategoryEntity>?, needToFinish: Boolean) {
        view()!!.showProgress()

        val completable = Completable.fromCallable {
            data?.let { productRepository.updateAllCategoriesNoDelete(it) }
            productRepository.updateAllIngredients(ingredientEntities)
            // Completable ignores this value; the block only has to finish without throwing.
            null
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = completable.subscribe(
                {
                    if (!isUnbinded && view()!!.isActive()) {
                        view()!!.hideProgress()
                        if (needToFinish) {
                            view()!!.finishFragment()
                        }
                    }
                },
                { e -> //on error
                    if (!isUnbinded && view()!!.isActive()) {
                        view()!!.hideProgress()
                        view()!!.displayDbErrorDialog()
                    }
                }
        )

        subscriptionsToUnbind.add(disposable)
    }

    fun fetchChildrens(categoryId: Int) {
        // getCategoryById is called once for the requested category and once more for each child
        // id, with each id converted by toInt.
        val flowable: Flowable<MutableList<CategoryEntity>?> = Flowable.fromCallable {
            categoriesList = ArrayList()

            val categoryEntity = productRepository.getCategoryById(categoryId)
            currentCategoryEntity = categoryEntity
            // The requested category starts selected and stays first in the list that reaches
            // proceedCategories.
            categoryEntity.isSelected = true
            categoriesList?.add(categoryEntity)
            categoryEntity.getChildren().forEach { id ->
                categoriesList?.add(productRepository.getCategoryById(id.toInt()))
            }
            categoriesList
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = flowable.subscribe(
                { list ->
                    if (view()!!.isActive()) {
                        view()!!.proceedCategories(list!!)
                    }
                },
                { e -> //on error
                    if (!isUnbinded && view()!!.isActive())
                        view()!!.displayDbErrorDialog()
                }
        )

        subscriptionsToUnbind.add(disposable)
    }
}
