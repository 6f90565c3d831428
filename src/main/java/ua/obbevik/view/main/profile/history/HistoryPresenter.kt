/*
 * Loads order history one page at a time from the user repository on an IO thread. Each order's
 * date and prices are reformatted for display, and every loaded page is accumulated in one list
 * that is handed to the view as a copy. Loading page 1 clears the list first. Each response also
 * sets isHistoryLastPage, which the fragment's scroll listener reads to stop paging.
 */
package ua.obbevik.view.main.profile.history

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import javax.inject.Inject
import ua.obbevik.core.Presenter
import ua.obbevik.domain.beans.history.HistoryItem
import ua.obbevik.domain.repository.UserRepository
import ua.obbevik.extention.logUnlimited
import ua.obbevik.tools.DateParseUtility
import ua.obbevik.tools.ErrorHandler

class HistoryPresenter @Inject constructor(private val repository: UserRepository): Presenter<HistoryContract.HistoryView>(), HistoryContract.HistoryPresenter {

    /**
     * Holds the items of all pages loaded since the last page-1 load.
     */
    private val historyItems: ArrayList<HistoryItem> = ArrayList()

    private val PRICE_FORMAT = "#.##"

    /**
     * Prints at most two fraction digits and drops trailing zeros, for example 12.5 from "12,50".
     */
    private val decimalFormat = DecimalFormat(PRICE_FORMAT)

    /**
     * Starts as true, so nothing pages further until a response has set it.
     */
    var isHistoryLastPage = true

    fun loadHistoryList(isFromSwipe: Boolean, page: Int, limit: Int) {

        view()?.let {
            // Only a first-page load that is not a swipe refresh, requested while the view is
            // active, shows the full-screen progress.
            if (it.isActive() && !isFromSwipe && page == 1) {
                view()?.showProgress()
            }
        }

        val historyFlowable = Flowable.fromCallable { repository.loadHistoryList(page, limit) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val historySubscription =
            historyFlowable
                .subscribe({
                    // Responses are dropped while the view is unbound or inactive, and
                    // historyItems is then left unchanged.
                    if (!isUnbinded() && view()?.isActive() == true) {
                        val orderItems = it.first
                        // A first-page load starts the list over, so a refresh or broadcast reload
                        // does not duplicate rows.
                        if (page == 1) {
                            historyItems.clear()
                        }
                        // Reformat date and prices for display
                        for (orderItem in orderItems) {
                            val date = orderItem.date
                            try {
                                val dateS = DateParseUtility.formatToDateStringShort(date)
                                logUnlimited("===HistoryFragment->passHistoryToView->in try dateS = $dateS")
                                orderItem.date = dateS

                                orderItem.price = decimalFormat.format(orderItem.price?.replace(",",".")?.toDouble())
                                orderItem.itemsPrice = decimalFormat.format(orderItem.itemsPrice?.replace(",",".")?.toDouble())
                            } catch (e: Exception) {
                                // A failing item is still appended below, keeping any fields
                                // already rewritten before the failure.
                                logUnlimited("===HistoryFragment->passHistoryToView->crash in try e = ${e.message}")
                                e.printStackTrace()
                            }
                        }

                        historyItems.addAll(orderItems)
                        // Compares the requested page with the second value of the response. For
                        // example, page 2 against 2 marks the last page and stops the scroll
                        // listener.
                        isHistoryLastPage = page >= it.second
                        logUnlimited("===HistoryPresenter->loadHistoryList->page $page isHistoryLastPage = $isHistoryLastPage")
                        // Sends a copy, so the adapter never holds the presenter's own list.
                        view()?.passHistoryToView(historyItems.toMutableList())
                        view()?.hideProgress()
                    }
                }, {
                    if (!isUnbinded() && view()?.isActive() == true) {
                        view()?.hideProgress()
                        // The error branch also hides progress, which removes any loading footer
                        // in the fragment.
                        ErrorHandler.handleError(view(), it)
                    }
                })
        // Kept so that it can be disposed together with the presenter's other subscriptions on
        // unbind.
        subscriptionsToUnbind.add(historySubscription)
    }

}
