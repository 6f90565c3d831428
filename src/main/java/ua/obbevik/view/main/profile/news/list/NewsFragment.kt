/*
 * Shows a paged news list in a RecyclerView inside an outer scroll view and opens a detail screen
 * when an item is tapped. providePresenter injects the presenter through a Dagger subcomponent,
 * binds this view, sets up the pagination tool and asks for page 1 with LIMIT items. The presenter
 * then calls back into showProgress, hideProgress and passNewsToAdapter. isNeedToScrollTop tells
 * the first load (big progress, then scroll to the top) apart from later pages (small progress,
 * then scroll to the bottom).
 */
package ua.obbevik.view.main.profile.news.list

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.NewsLayoutBinding
import ua.obbevik.domain.beans.NewsItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.NestedScrollViewPaginationTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.profile.news.detail.NewsDetailActivity

class NewsFragment : BaseFragment<NewsLayoutBinding>(), NewsContract.NewsView {


    @set:Inject
    var presenter: NewsPresenter? = null

    private val LIMIT = 10
    private var paginationTool: NestedScrollViewPaginationTool? = null

    /**
     * Set true in setupLayout and cleared by the first passNewsToAdapter, so only the first load
     * uses the big progress.
     */
    private var isNeedToScrollTop = false
    private var adapter: NewsAdapter? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = NewsLayoutBinding.inflate(inflater)
    }

    override fun NewsLayoutBinding.setupLayout() {
        backArrow.onSingleClick { activity?.onBackPressed() }
        isNeedToScrollTop = true
        adapter = NewsAdapter()
        adapter?.setItemClickcallback { newsItem -> onNewsItemClick(newsItem) }
        newsRecycler.adapter = adapter
        newsRecycler.layoutManager = LinearLayoutManager(activity)
        newsRecycler.setHasFixedSize(false)
        // With nested scrolling off, the outer scrollView does the scrolling, and the pagination
        // tool is built on that scroll view.
        newsRecycler.isNestedScrollingEnabled = false
    }
    override fun getScreenTagForStatistic() = "Новости"

    private fun onNewsItemClick(newsItem: NewsItem) {
        val i = Intent(activity, NewsDetailActivity::class.java)
        i.putExtra("news_flag", true)
        i.putExtra("news_title", newsItem.title)
        i.putExtra("news_body", newsItem.body)
        i.putExtra("news_url", newsItem.url)
        i.putExtra("news_published", newsItem.published)
        startActivity(i)
    }

    /**
     * Each page request first marks the tool as loading and then asks for that page with LIMIT
     * items. The flag is cleared when a non-empty page arrives or when a network error occurs.
     */
    private fun initNestedScrollView() = binding?.apply {
        paginationTool = NestedScrollViewPaginationTool(scrollView, newsRecycler).apply {
            currentPage = 1
            setPageLoading(false)
            setPageListener { page ->
                setPageLoading(true)
                presenter?.loadNews(page, LIMIT)
            }
        }
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(NewsModule()).inject(this)
        // The view is bound before the first load because loadNews calls showProgress on the view
        // straight away.
        presenter?.bindView(this)
        initNestedScrollView()
        presenter?.loadNews(1, LIMIT)
    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    override fun showNetworkErrorDialog() {
        paginationTool?.apply {
            // Steps currentPage back so it points at the last page that loaded; for example, a
            // failed page 3 leaves it at 2. The loading flag is then cleared.
            currentPage -= 1
            setPageLoading(false)
        }
    }

    override fun showProgress() {
        // For later pages the small indicator is shown, and the view scrolls to the bottom after
        // 100 ms so the indicator is in sight.
        if (isNeedToScrollTop) showBigProgress() else binding?.apply {
            smallProgress.visibility = View.VISIBLE
            if (scrollView != null)
                scrollView?.postDelayed({
                    scrollView?.scrollTo(0, scrollView?.bottom!!)
                }, 100)
        }
    }

    override fun hideProgress() {
        if (isNeedToScrollTop) hideBigProgress() else binding?.apply {
            smallProgress?.visibility = View.INVISIBLE
        }

    }

    override fun passNewsToAdapter(newsItems: List<NewsItem>) {
        // An empty page leaves the adapter untouched and the pagination tool still marked as
        // loading.
        if (newsItems.isNotEmpty()) {
            paginationTool?.setPageLoading(false)
            adapter?.setData(newsItems)
        }
        // Runs once, after the first response: it scrolls to the top after 100 ms and switches
        // later loads to the small progress.
        if (isNeedToScrollTop) {
            isNeedToScrollTop = false
            binding?.scrollView?.postDelayed({ binding?.scrollView?.scrollTo(0, 0) }, 100)
        }
    }

    /**
     * Created by plus(NewsModule()) on the application component in providePresenter; the
     * presenter it provides is ActivityScope.
     */
    @Subcomponent(modules = [NewsModule::class])
    @ActivityScope
    interface NewsComponent {
        fun inject(fragment: NewsFragment)
    }

    @Module
    class NewsModule {
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository): NewsPresenter {
            return NewsPresenter(userRepository)
        }
    }
}
