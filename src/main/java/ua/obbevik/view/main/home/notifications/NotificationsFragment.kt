/*
 * Displays notification messages in a paged list, loading them through a NotificationsPresenter
 * supplied by a Dagger subcomponent. providePresenter injects the presenter, binds this view and
 * requests the first page; scrolling near the end of the list requests further pages. The
 * pageLoading flag is set before each scroll-triggered request and cleared when messages arrive or
 * progress hides, so requests from scrolling do not overlap. Tapping an unread message marks it
 * read locally and asks the presenter to report it.
 */
package ua.obbevik.view.main.home.notifications

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.adapters.NotificationsAdapter
import ua.obbevik.core.BaseFragment
import ua.obbevik.databinding.NotificationsBinding
import ua.obbevik.domain.beans.NotificationMessage
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class NotificationsFragment: BaseFragment<NotificationsBinding>(), NotificationsContract.INotificationsView {


    @set:Inject
    var presenter: NotificationsPresenter? = null


    /**
     * How close to the end loading starts: with 20 items, a page is requested once position 19 is
     * the last visible one, since 20 <= 19 + 1.
     */
    private val VISIBLE_THRESHOLD = 1

    var lastVisibleItem = 0
    var totalItemCount = 0

    private var pageLoading = false

    private var adapter: NotificationsAdapter? = null


    override fun initViewBinding(inflater: LayoutInflater) {
        this.setBinding(NotificationsBinding.inflate(inflater))
    }

    override fun NotificationsBinding.setupLayout() {
        val binding = this
        binding.rvNotifications.layoutManager = LinearLayoutManager(requireActivity())
        // The view argument is unused; the read flag is set locally without waiting for the server
        // call, so a second tap does not report the same message again.
        adapter = NotificationsAdapter({ item, view ->
            if (!item.read){
                presenter?.readMessage(item.id)
                item.read = true
            }
        }, getString(R.string.yesterday))
        binding.rvNotifications.adapter = adapter
        setUpLoadMoreListener()
        binding.backArrow.onSingleClick {
            onBackClick()
        }

    }

    // Requests the next page once the list is scrolled close to its end
    private fun setUpLoadMoreListener(){
        binding?.let { bind ->
            bind.rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (bind.rvNotifications.layoutManager as LinearLayoutManager).let { mlayoutManager ->
                        totalItemCount = mlayoutManager.itemCount
                        lastVisibleItem = mlayoutManager.findLastVisibleItemPosition()
                        if (!pageLoading
                            && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD
                        ) {
                            // This blocks further requests from later scroll events until
                            // the request finishes and the flag is cleared.
                            pageLoading = true
                            presenter!!.getMessages(true)
                        }
                    }
                }
            })
        }
    }

    override fun providePresenter() {
        Injector.getApplicationComponent().plus(NotificationsModule()).inject(this)
        presenter?.bindView(this)
        // true requests the next remote page; the presenter's page counter starts at 1.
        presenter?.getMessages(true)


    }

    override fun unbindPresenter() {
        presenter?.unbindView(this)
    }

    override fun passMessagesToView(messages: List<NotificationMessage>) {
        adapter?.setMessages(messages)
        // Clearing the flag lets the next scroll near the end request another page.
        pageLoading = false
    }

    override fun showProgress() {
        binding?.smallProgress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // Cleared here as well, because the presenter also hides progress after an error, so a
        // failed request does not block further loading.
        pageLoading = false
        binding?.smallProgress?.visibility = View.GONE
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun getScreenTagForStatistic(): String {
        return "Уведомления"
    }

    /**
     * Created through plus(NotificationsModule()) on the application component; ActivityScope
     * keeps one presenter per component instance.
     */
    @ActivityScope
    @Subcomponent(modules = [NotificationsModule::class])
    interface NotificationsComponent{
        fun inject(fragment: NotificationsFragment)
    }
    @Module
    class NotificationsModule{
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository): NotificationsPresenter{
            return NotificationsPresenter(userRepository)
        }
    }

}
