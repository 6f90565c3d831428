/*
 * Routes a failure to the matching dialog on a view. The error is always logged, but nothing is
 * shown unless the view exists and reports itself active. Network exceptions take precedence,
 * ApiError chooses between a plain dialog and a product list, and session expiry has its own
 * screen. Any other throwable only hides the progress indicator.
 */
package ua.obbevik.tools

import android.accounts.NetworkErrorException
import android.util.Log

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import ua.obbevik.core.IBaseView
import ua.obbevik.core.IBaseView.Companion.DIALOG_EVENT
import ua.obbevik.data.beans.ApiError
import ua.obbevik.data.source.network.SessionExpiredError
import ua.obbevik.view.main.cart.CartContract

object ErrorHandler {

  @JvmStatic
  fun handleError(view: IBaseView?, throwable: Throwable?, dialogEvent: DIALOG_EVENT = DIALOG_EVENT.NOTHING) {
    Log.e(view?.javaClass?.canonicalName, throwable.toString())
    if (isViewAlive(view)) {
      view?.hideProgress()
      if (isNetworkException(throwable)) {
        view?.showNetworkErrorDialog()
      } else if (throwable is ApiError) {
        // The product dialog is used only when the error lists products and the view is a cart
        // view.
        if (throwable.productIds.isNullOrEmpty() || view !is CartContract.CartView) {
          view?.showDialog(throwable.title, throwable.message, dialogEvent)
        } else {
          view.showErrorDialogWithProducts(throwable)
        }
      } else if (throwable is SessionExpiredError) {
        view?.showSessionExpiredError()
      }
    }
  }

  fun isNetworkException(throwable: Throwable?): Boolean {
    return (throwable is NetworkErrorException
        || throwable is TimeoutException
        || throwable is UnknownHostException
        || throwable is ConnectException)
  }

  private fun isViewAlive(view: IBaseView?): Boolean {
    return view != null && view.isActive
  }
}
