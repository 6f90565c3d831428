/*
 * Shows a paged list of comments and a button to write one. The fragment injects a presenter
 * through the CommentComponent subcomponent, binds itself to it and loads the first page. Later
 * pages are requested by NestedScrollViewPaginationTool as the scroll view moves, and the
 * presenter calls back with progress, results or errors. The tool's currentPage and loading flag
 * are shared between the page listener, the success callback and the error callback. A successful
 * write returns here and raises the host's top sheet.
 */
package ua.obbevik.view.main.profile.comment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.ITopSheet
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.CommentLayoutBinding
import ua.obbevik.domain.beans.CommentItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.NestedScrollViewPaginationTool
import ua.obbevik.tools.onSingleClick
import ua.obbevik.view.main.profile.comment.write_comment.WriteCommentActivity

class CommentFragment : BaseFragment<CommentLayoutBinding>(), CommentContract.CommentView {

    /**
     * Page size sent with every loadComments request, both for the first page and for pages the
     * tool asks for.
     */
    private val LIMIT = 10
    /**
     * Request code that ties the WriteCommentActivity launch to the result check in
     * onActivityResult.
     */
    private val WRITE_COMMENT_REQUEST = 722
    private val DELAY_BEFORE_COMMENT_WERE_SENT_NOTIFY_IN_MILLIS = 500
    /**
     * Filled by inject in providePresenter; the non-null assertions in the write click handler and
     * in unbindPresenter assume injection has already run.
     */
    @set:Inject
    var presenter: CommentPresenter? = null

    private var paginationTool: NestedScrollViewPaginationTool? = null
    private var adapter: CommentAdapter? = null


    override fun initViewBinding(inflater: LayoutInflater) {
        setBinding(CommentLayoutBinding.inflate(inflater))
    }

    override fun CommentLayoutBinding.setupLayout() {
        backArrow.onSingleClick {
            activity?.onBackPressed()
        }
        adapter = CommentAdapter()
        commentRecycler.adapter = adapter
        commentRecycler.layoutManager = LinearLayoutManager(activity)
        commentRecycler.setHasFixedSize(false)
        // Nested scrolling is off so the recycler scrolls inside the outer scroll view that the
        // pagination tool watches.
        commentRecycler.isNestedScrollingEnabled = false

        writeBtn.onSingleClick {
            // Guests get a dialog asking them to log in instead of the editor; only logged-in
            // users open WriteCommentActivity for a result.
            if (presenter!!.isLoggedIn()) {

                val intent = Intent(activity, WriteCommentActivity::class.java)
                startActivityForResult(intent, WRITE_COMMENT_REQUEST)
                activity?.overridePendingTransition(R.anim.slide_from_top, R.anim.not_anim)

            } else showDialog(getString(R.string.login_and_send_review), "")

        }

    }

    override fun getScreenTagForStatistic(): String {
        return "Отзывы"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both hosts, MainActivity and CommentsActivity, implement ITopSheet.
        if (requestCode == WRITE_COMMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            (activity as ITopSheet).openSheet(R.string.comment_were_sent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters: inject must fill presenter before bindView, and bindView must come before
     * loadComments because the presenter dereferences its view with !!. The tool is set up before
     * page 1 loads, so it starts at currentPage 1 with loading off.
     */
    override fun providePresenter() {
        Injector.getApplicationComponent().plus(CommentModule()).inject(this)
        presenter?.bindView(this)
        initNestedScrollView()
        presenter?.loadComments(1, LIMIT)
    }

    /**
     * Returns null and leaves paginationTool unset when binding is not yet available; otherwise it
     * wires the tool to the scroll view and the recycler.
     */
    private fun initNestedScrollView(): CommentLayoutBinding? {
        return binding?.let {
            paginationTool = NestedScrollViewPaginationTool(it.scrollView, it.commentRecycler)
            paginationTool?.let { tool ->
                tool.currentPage = 1
                tool.setPageLoading(false)
                tool.setPageListener { page ->
                    tool.setPageLoading(true)
                    presenter?.loadComments(page, LIMIT)
                }
            }
            it
        }
    }

    override fun unbindPresenter() {
        presenter!!.unbindView(this)
    }

    /**
     * For example, after page 3 fails, the tool holds currentPage 2 with loading cleared.
     */
    override fun showNetworkErrorDialog() {
        // Roll back the page that failed to load so it can be requested again
        paginationTool?.let { it.currentPage -= 1; it.setPageLoading(false) }
    }

    override fun showProgress() {
        binding?.smallProgress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
        binding?.smallProgress?.visibility = View.INVISIBLE
    }

    @Module
    class CommentModule {

        /**
         * Scoped to ActivityScope, so each component instance hands out one shared presenter.
         */
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository, obbevikPreferences: ObbevikPreferences) =
            CommentPresenter(userRepository, obbevikPreferences)
    }

    @ActivityScope
    @Subcomponent(modules = [CommentModule::class])
    interface CommentComponent {
        fun inject(fragment: CommentFragment)
    }

    /**
     * An empty page leaves the tool's loading flag set and the adapter untouched; a non-empty page
     * clears the flag and hands the items to the adapter.
     */
    override fun passCommentsToAdapter(commentItems: List<CommentItem>) {
        if (commentItems.size > 0) {
            paginationTool?.setPageLoading(false)
            adapter?.setData(commentItems)
        }
    }
}
