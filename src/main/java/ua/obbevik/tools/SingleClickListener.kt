/*
 * Drops clicks that arrive within 500 ms of the last accepted one. For example, after a click
 * accepted at 1000 ms, a click at 1400 is ignored and one at 1501 passes.
 */
package ua.obbevik.tools

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {
  companion object {
    const val CLICK_INTERVAL_MS = 500
  }

  private var lastNotifyTime: Long = 0L

  override fun onClick(view: View?) {
    val uptimeMillis = SystemClock.uptimeMillis()
    if (uptimeMillis - lastNotifyTime <= CLICK_INTERVAL_MS) {
      return
    }

    lastNotifyTime = uptimeMillis
    onSingleClick(view)
  }

  abstract fun onSingleClick(view: View?)
}
