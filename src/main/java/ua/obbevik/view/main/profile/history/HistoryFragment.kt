/*
 * Shows the signed-in user's order history as a paged list and opens an order's details when a row
 * is tapped. The presenter keeps the accumulated items, and this fragment replaces the adapter's
 * contents with the whole list on each delivery. The page counter is reset to 1 on first bind,
 * pull-to-refresh, a local broadcast or a refresh result from the details screen, and is advanced
 * after every delivery. The scroll listener then asks for the next page while the presenter's
 * last-page flag is false. The broadcast receiver is only registered between onResume and onPause.
 */
package ua.obbevik.view.main.profile.history

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.Provides
import dagger.Subcomponent
import java.util.Calendar
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseFragment
import ua.obbevik.core.adapters.PaginationScrollListener
import ua.obbevik.databinding.HistoryLayoutBinding
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.onSingleClick

class HistoryFragment : BaseFragment<HistoryLayoutBinding>(), HistoryContract.HistoryView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set when the broadcast arrives while the view is not active, instead of reloading.
     */
    private var needToRecreate = false

    lateinit var historyAdapter: HistoryAdapter

    lateinit var calendar: Calendar

    @set:Inject
    lateinit var presenter: HistoryPresenter

    /**
     * Page size sent with every request.
     */
    private val LIMIT = 10
    /**
     * Number of the next page to request. It starts at 1 and is set back to 1 before every full
     * reload.
     */
    private var page = 1

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = HistoryLayoutBinding.inflate(inflater)
    }

    override fun HistoryLayoutBinding.setupLayout() {

        calendar = Calendar.getInstance()
        historyRecycler.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(activity)
            setNestedScrollingEnabled(false)
            // Drops any listener already attached, so that only one pagination listener can
            // trigger loads.
            clearOnScrollListeners()

            addOnScrollListener(object :
                PaginationScrollListener(layoutManager) {
                // The presenter starts with this flag set to true, so no extra page is requested
                // before the first response arrives.
                override fun isLastPage(): Boolean = presenter.isHistoryLastPage

                // The first page is still being loaded while page == 1
                override fun isLoading(): Boolean =
                    historyAdapter.isLoadingAdded || page == 1

                // Uses the current value of page, which passHistoryToView has already advanced.
                // After page 1 arrives, page is 2, so this asks for page 2 with LIMIT 10.
                override fun loadMoreItems() {
                    historyAdapter.addLoadingFooter()
                    logUnlimited("===HistoryFragment->loadMoreItems->list 1")
                    presenter.loadHistoryList(false, page, LIMIT)
                }
            })
            setItemViewCacheSize(15)
        }
        scrollView.setOnRefreshListener(this@HistoryFragment)

        viber.onSingleClick {
            try {
                // Opens the chat directly in the Viber app through its own URI scheme.
                val uri = "viber://pa?chatURI=exampleshop"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(uri)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                // The app is not installed, open its store page instead
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.viber.voip")
                )
                startActivity(intent)
            }
        }
        telegram.onSingleClick {
            try {
                // A plain https link, so a browser can handle it when the app is missing.
                val uri = "https://t.me/ExampleShopBot"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(uri)
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.telegram")
                )
                startActivity(intent)
            }
        }
        backArrow.onSingleClick {
            onBackClick()
        }
        // The details screen sends this key with a Boolean. Only true triggers a full reload, done
        // through onRefresh so that the big progress is not shown.
        setFragmentResultListener("HISTORY_DETAILS_FRAGMENT_REQUEST_KEY") { requestKey, bundle ->
            logUnlimited("===HistoryFragment->setupLayout->in result")
            val dataFromDetails = bundle.getBoolean("HISTORY_DETAILS_FRAGMENT_REQUEST_KEY")
            if(dataFromDetails){
                logUnlimited("===HistoryFragment->setupLayout->need refresh after result")
                onRefresh()
            }
        }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onPause() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                mReceiver,
                IntentFilter("NewsUpdateService")
            )
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so loaded rows survive view recreation
        // and providePresenter can skip reloading.
        historyAdapter = HistoryAdapter {
            onHistoryItemClick(it)
        }
    }

    /**
     * Any local broadcast with the "NewsUpdateService" action reloads page 1 while the view is
     * active.
     */
    private var mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isActive()) {
                page = 1
                logUnlimited("===HistoryFragment->onReceive->list 2")
                presenter.loadHistoryList(false, page, LIMIT)
            } else {
                needToRecreate = true
            }
        }
    }

    private fun onHistoryItemClick(historyItem: HistoryItem) {
        val bundle = Bundle()
        bundle.putString("id", historyItem.id)
        findNavController().navigate(R.id.HistoryDetails, bundle)
    }

    /**
     * Receives the presenter's whole accumulated list, not only the latest page.
     */
    override fun passHistoryToView(historyList: List<HistoryItem>) {
        // Results that arrive after the view binding is gone are ignored.
        binding?.let { binding ->
            binding.scrollView.isRefreshing = false
            if (historyList.isEmpty()) {
                binding.emptyContent.isVisible = true
                binding.titleBackgroundIv.isVisible = true
                binding.scrollView.isVisible = false
            } else {
                binding.emptyContent.isVisible = false
                binding.titleBackgroundIv.isVisible = false
                binding.scrollView.isVisible = true
                // Replaces rather than appends, because the list already contains every page
                // loaded so far.
                historyAdapter.replaceItems(historyList)
            }

            // Move to the next page once the list has been laid out
            binding.historyRecycler.post {
                // Every delivery advances the counter, including page-1 reloads. After any reset
                // and load, the next scroll request is therefore for page 2.
                page++
            }
        }
    }

    override fun providePresenter() {
        // Injects only on the first bind. Later binds reuse the same presenter and its accumulated
        // items.
        if (!::presenter.isInitialized) Injector.getApplicationComponent().plus(HistoryModule()).inject(this)
        presenter.bindView(this)
        binding?.let { binding ->

            if (historyAdapter.itemCount == 0) {
                page = 1
                logUnlimited("===HistoryFragment->providePresenter->list 3")
                presenter.loadHistoryList(false, page, LIMIT)
            } else {
                binding.emptyContent.isVisible = false
                binding.titleBackgroundIv.isVisible = false
                binding.scrollView.isVisible = true
            }
        }
    }

    override fun onRefresh() {
        page = 1
        logUnlimited("===HistoryFragment->onRefresh->list 4")
        // Passing true as the first argument keeps the presenter from showing the big progress
        // while the swipe spinner is visible.
        presenter.loadHistoryList(true, page, LIMIT)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun getScreenTagForStatistic(): String {
        return "Список истории заказов"
    }

    override fun showProgress() {
        showBigProgress()
    }

    override fun hideProgress() {

        // Every successful load ends here, so the footer added by loadMoreItems is removed once
        // the page arrives.
        historyAdapter.removeLoadingFooter()
        hideBigProgress()
    }

    /**
     * Supplies the presenter to the subcomponent that providePresenter builds from the application
     * component.
     */
    @dagger.Module
    class HistoryModule {
        @Provides
        @ActivityScope
        fun providePresenter(userRepository: UserRepository): HistoryPresenter {
            return HistoryPresenter(userRepository)
        }
    }

    @ActivityScope
    @Subcomponent(modules = arrayOf(HistoryModule::class))
    interface HistoryComponent {
        fun inject(fragment: HistoryFragment)
    }

}
