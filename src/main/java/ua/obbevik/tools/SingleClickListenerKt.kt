/*
 * Extension helpers that install a SingleClickListener on a view, so repeated taps within its
 * interval run the given block only once.
 */
@file:JvmName("SingleClickListenerKt")

package ua.obbevik.tools

import android.view.View

inline infix fun View.onSingleClick(crossinline block:() -> Unit) {
  this.setOnClickListener(object : SingleClickListener() {
    override fun onSingleClick(view: View?) {
      block()
    }
  })
}

inline fun View.onViewSingleClick(crossinline onClick:(view: View) -> Unit) {
  this.setOnClickListener(object : SingleClickListener() {
    override fun onSingleClick(view: View?) {
      onClick(view!!)
    }
  })
}
