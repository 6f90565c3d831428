/*
 * Shows a pager of dish lists, one page per category, with a looping circular category strip above
 * it that can be opened over a dimming view or hidden. The categories come from the
 * "category_list" argument, and the pager adapter reads the same list a second time from its
 * bundle. When the strip stops scrolling, the category at its center selects a pager page.
 * Selecting a page checks on the io scheduler whether that category has ingredients, which shows
 * or hides the filter button, and then sets the title. Activity results from the filter and city
 * screens are passed on to the child fragments.
 */
package ua.obbevik.view.main.menu.view_pager

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.parceler.Parcels

import ua.obbevik.R
import ua.obbevik.adapters.CategorySmallHorizontalAdapter
import ua.obbevik.adapters.ScreenSlidePagerAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.SimpleSwipeCallback
import ua.obbevik.custom.view.circylar_recycler.CircleRecyclerView
import ua.obbevik.custom.view.circylar_recycler.ItemViewMode
import ua.obbevik.custom.view.circylar_recycler.ScaleXViewMode
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.data.repository.CartRepository
import ua.obbevik.data.repository.ProductRepository
import ua.obbevik.data.room.entity.CategoryEntity
import ua.obbevik.databinding.CategoryVpFragmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.menu.dish_list.DishListFragment
import ua.obbevik.view.main.menu.ingredient_filter.IngredientFilterActivity
import ua.obbevik.view.main.profile.city.CitySelectionActivity

class CategoryViewPagerFragment : BaseFragment<CategoryVpFragmentBinding>(), ViewPagerFragment {

    /**
     * Index of the shown category. The title, the filter launch and the strip offset read it.
     * onPageSelected writes it only after its background work, so it briefly lags the pager.
     */
    override var curPosition: Int = 0
    /**
     * showCategories sets this while it scrolls the strip itself, so that scroll does not move the
     * pager. onPageSelected also ignores page changes while it is set. It is cleared on the
     * strip's next idle scroll state.
     */
    override var isLocked: Boolean = false
    private var categories: List<CategoryEntity>? = null

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var preferences: ObbevikPreferences

    @Inject
    lateinit var cartRepository: CartRepository

    // for recyclerview
    private var centerPos: Int = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var mItemViewMode: ItemViewMode
    private var categoryAdapter: CategorySmallHorizontalAdapter? = null

    override var adapter: ScreenSlidePagerAdapter? = null
    /**
     * Written from the background callable in onPageSelected, and read only at the end of
     * setupLayout.
     */
    private var isFilterVisible = true

    override fun getScreenTagForStatistic() = "Категории"
    override fun unbindPresenter() {}

    override fun providePresenter() {}

    override fun CategoryVpFragmentBinding.setupLayout() {

        // Injection runs first, because the listeners below use productRepository.
        Injector.getApplicationComponent().inject(this@CategoryViewPagerFragment)
        setupPager(childFragmentManager, pager, arguments)

        recyclerLayout.filterIv.onSingleClick {
            val bundle = Bundle()
            // Throws if categories is null. It uses curPosition, so the filter opens for the
            // category last committed by onPageSelected.
            bundle.putInt("id_category", categories!![curPosition].id)

            val filterIntent = Intent(activity, IngredientFilterActivity::class.java).apply {
                putExtras(bundle)
            }

            startActivityForResult(filterIntent, BundleConsts.RC_FILTER)
        }

        recyclerLayout.selectCityIv.onSingleClick {
            val i = Intent(activity, CitySelectionActivity::class.java)
            i.putExtra("is registration", false) // простой(не регист) выбор города
            startActivityForResult(i, BundleConsts.RC_CITY)
        }

        recyclerLayout.backArrowIv.onSingleClick {
            requireActivity().onBackPressed()
        }

        recyclerLayout.recyclerVisibleControlIv.onSingleClick { toggleDimming() }

        dimmingIv.onSingleClick { toggleDimming() }

        // Throws if the fragment has no arguments; setupPager above receives the same arguments.
        val args = requireNotNull(arguments)
        // When "promote categpry" is set, both toggles are hidden, so a tap can no longer open the
        // strip.
        if (args.getBoolean("promote categpry", false)){
            recyclerLayout.recyclerVisibleControlIv.visibility = View.GONE
            dimmingIv.visibility = View.GONE
        }
        categories = Parcels.unwrap(args.getParcelable("category_list"))
        initAdapter(categories)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(newPosition: Int) {
                // A repeat selection of the current page, or any selection while the strip is
                // locked, does nothing.
                if (isLocked || curPosition == newPosition) return
                // The ingredient lookup runs on the io scheduler. Button changes are posted to the
                // view, the title is set on the main thread, and errors are logged.
                Completable.fromCallable {
                    // This runs off the main thread, so the view changes are posted to filterIv.
                    // They are skipped if the binding is already null.
                    if (productRepository.getIngredientsListByCatId(categories!![newPosition].id).isNotEmpty()) {
                        isFilterVisible = true
                        binding?.let { catViewPagerBinding ->
                            catViewPagerBinding.recyclerLayout.let { recyclerBinding ->
                                recyclerBinding.filterIv.post {
                                    recyclerBinding.filterIv.visibility = View.VISIBLE
                                    recyclerBinding.filterIv.isClickable = true
                                }
                            }
                        }

                    } else {
                        isFilterVisible = false
                        binding?.let { catViewPagerBinding ->
                            catViewPagerBinding.recyclerLayout.let { recyclerBinding ->
                                recyclerBinding.filterIv.post {
                                    recyclerBinding.filterIv.visibility = View.INVISIBLE
                                    recyclerBinding.filterIv.isClickable = false
                                }
                            }
                        }

                    }

                    // The ingredient filter is reset on every accepted page change, before the new
                    // position is stored.
                    productRepository.resetIngridientsFilter(false)
                    // The position is stored inside the callable, so the setTitle that runs on the
                    // main thread after completion reads the new category.
                    curPosition = newPosition
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ setTitle() }, { error -> Log.e("CategoryViewPagerFragment", "Page selection failed", error) })
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // On first setup curPosition is still 0, so the title shows the first category.
        setTitle()


        // isFilterVisible starts out true, so the filter button is visible on first setup until a
        // page change rechecks it.
        recyclerLayout.filterIv.visibility = if (isFilterVisible.not()) View.INVISIBLE else View.VISIBLE
        recyclerLayout.filterIv.isClickable = isFilterVisible

    }

    /**
     * Returns the binding, or null. It does nothing when categories is null, and it reports each
     * title it shows to the statistics tool.
     */
    private fun setTitle() = binding?.also { catViewPagerBinding ->
        categories?.let { categoryList ->
            var title = categoryList[curPosition].name
            catViewPagerBinding.recyclerLayout.titleTv.text = title
            statisticsTool?.onCategoryWatched(title)
        }
    }

    /**
     * Each child fragment gets every result, so the DishListFragment pages see the RC_FILTER and
     * RC_CITY results too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = CategoryVpFragmentBinding.inflate(inflater)
    }

    override fun getViewPagerAdapter(fm: FragmentManager?, bundle: Bundle?, countPages: Int): ScreenSlidePagerAdapter {
        return CategoryPagerAdapter(fm, bundle, countPages)
    }

    /**
     * The strip loops, so its adapter positions can be larger than the list size; the scroll
     * listener maps them back to pager pages.
     */
    private fun initAdapter(categoryList: List<CategoryEntity>?) = binding?.also {
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        categoryAdapter = CategorySmallHorizontalAdapter()
        initItemTouchHelperCategory()
        it.recyclerLayout.categoryRvCircle.setOnScrollListener(object : CircleRecyclerView.OnScrollListener {
            override fun onScrollStateChanged(newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLocked && isActive) {
                        // Example: with 5 categories and centerPos 12, the pager moves to 12 % 5 =
                        // 2. The change is posted so it runs after this callback. An empty or null
                        // list throws here.
                        it.pager.post { it.pager.currentItem = centerPos % categoryList!!.size }
                    }
                    // The lock is cleared on every idle state, so only the idle state that ends
                    // the programmatic scroll in showCategories is ignored.
                    isLocked = false
                }
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}

            override fun onScrolled(dx: Int, dy: Int) {
                // centerPos follows the item at the strip's center on every scroll event, so the
                // last value before idle decides the page.
                val centerView: View = it.recyclerLayout.categoryRvCircle.findViewAtCenter()
                centerPos = it.recyclerLayout.categoryRvCircle.getChildAdapterPosition(centerView)
            }
        })
        categoryAdapter?.setData(categoryList)

        mItemViewMode = ScaleXViewMode()

        it.recyclerLayout.categoryRvCircle.apply {

            layoutManager = linearLayoutManager
            setViewMode(mItemViewMode)
            setNeedCenterForce(true)
            setNeedLoop(true)
            adapter = categoryAdapter
            setHasFixedSize(true)
        }

    }

    /**
     * Swiping any strip item upward hides the strip; no other direction is handled.
     */
    private fun initItemTouchHelperCategory() = binding?.also {
        val simpleItemTouchCallback = object : SimpleSwipeCallback(ItemTouchHelper.UP) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                when (swipeDir) {
                    ItemTouchHelper.UP -> hideCategories()
                }
            }
        }

        val mItemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        mItemTouchHelper.attachToRecyclerView(it.recyclerLayout.categoryRvCircle)
    }


    /**
     * The visibility of dimmingIv serves as the open or closed flag: GONE means the strip is
     * hidden.
     */
    private fun toggleDimming() = binding?.also {
        if (it.dimmingIv.visibility == View.GONE) {
            showCategories()
        } else {
            hideCategories()
        }
    }

    private fun showCategories() = binding?.run {
        this.recyclerLayout.apply {
            // Lock before the delayed scroll below so the strip's repositioning cannot change the
            // pager page.
            isLocked = true
            val context = requireContext()
            categoryDivider.visibility = View.VISIBLE
            categoryDividerB.visibility = View.VISIBLE
            // INVISIBLE keeps the strip in the layout, so it can be scrolled before it is shown.
            categoryRvCircle.visibility = View.INVISIBLE
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding?.dimmingIv?.visibility = View.VISIBLE
            recyclerVisibleControlIv.setImageResource(R.drawable.ic_arrow_up)
            dividerInTitleV.visibility = View.VISIBLE
            darkView.visibility = View.VISIBLE

            // After 100 ms, the strip scrolls so the current category sits two cells after the one
            // at its left edge. Example: firstCellForScroll 100 and curPosition 3 put position 101
            // at the edge. After another 100 ms the strip appears, and the header has meanwhile
            // turned black.
            categoryRvCircle.postDelayed({
                (categoryRvCircle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    curPosition + (categoryAdapter?.firstCellForScroll ?: 0) - 2,
                    0
                )
                categoryRvCircle.postDelayed({
                    categoryRvCircle.visibility = View.VISIBLE
                }, 100)
                header.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            }, 100)
        }
    }

    /**
     * Hides the strip and the dimming view without touching isLocked or the pager position.
     */
    private fun hideCategories() = binding?.run {
        this.recyclerLayout.apply {
            darkView.visibility = View.GONE
            categoryDivider.visibility = View.GONE
            categoryDividerB.visibility = View.GONE
            categoryRvCircle.visibility = View.GONE
            header.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            binding?.dimmingIv?.visibility = View.GONE
            recyclerVisibleControlIv.setImageResource(R.drawable.ic_arrow_down)
            dividerInTitleV.visibility = View.GONE
        }
    }


    /**
     * Each page gets a new DishListFragment and a fresh bundle that carries that category's id and
     * background image URI.
     */
    inner class CategoryPagerAdapter(fm: FragmentManager?, bundle: Bundle?, countPages: Int) : ScreenSlidePagerAdapter(fm, bundle, countPages) {

        private val categories: List<CategoryEntity>? = Parcels.unwrap(bundle?.getParcelable("category_list"))

        override fun getFragment(position: Int) = DishListFragment()

        /**
         * The old bundle is ignored; each page bundle starts empty before populateBundle fills it.
         */
        override fun getNewBundle(oldBundle: Bundle) = Bundle()

        override fun populateBundle(bundle: Bundle, position: Int) {
            // If the bundle had no category list, pages get empty bundles.
            if (categories != null) {
                bundle.putInt("id_category", (categories!![position].id))
                bundle.putString("category_url", categories!![position].uriImageBackground)
            }
        }
    }



}
