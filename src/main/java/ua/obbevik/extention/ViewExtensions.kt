package ua.obbevik.extention

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView

private const val LOG_TAG = "Obbevik"
private const val LOG_CHUNK = 4000

/**
 * Vibrates the device for the given milliseconds, as feedback on a tap on this view.
 */
fun View.addVibration(duration: Long = 400L) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Logs the whole message, in pieces of LOG_CHUNK characters, since the log cuts longer lines.
 */
fun logUnlimited(message: String) {
    message.chunked(LOG_CHUNK).forEach { Log.d(LOG_TAG, it) }
}

fun RecyclerView.removeAllItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun saveChildViewStates(group: ViewGroup): SparseArray<Parcelable> {
    val states = SparseArray<Parcelable>()
    for (i in 0 until group.childCount) {
        group.getChildAt(i).saveHierarchyState(states)
    }
    return states
}

fun restoreChildViewStates(group: ViewGroup, states: SparseArray<Parcelable>) {
    for (i in 0 until group.childCount) {
        group.getChildAt(i).restoreHierarchyState(states)
    }
}

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * One NavHostFragment per graph in the container, each keeping its own back stack; the one of the
 * selected item is attached and primary, the others are detached. A menu item's id is its graph's
 * id. Selecting the current item again goes back to the start of its graph, and a deep link in
 * the intent selects the graph that handles it. The LiveData holds the NavController shown.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hostsByItemId = LinkedHashMap<Int, NavHostFragment>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val itemId = host.navController.graph.id
        hostsByItemId[itemId] = host
        if (host.navController.handleDeepLink(intent) && selectedItemId != itemId) {
            selectedItemId = itemId
        }
    }

    fun show(itemId: Int) {
        val selected = hostsByItemId[itemId] ?: return
        fragmentManager.beginTransaction().apply {
            hostsByItemId.values.filter { it != selected }.forEach { detach(it) }
            attach(selected)
            setPrimaryNavigationFragment(selected)
            setReorderingAllowed(true)
        }.commitNow()
        selectedNavController.value = selected.navController
    }

    show(selectedItemId)

    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved || !hostsByItemId.containsKey(item.itemId)) {
            false
        } else {
            show(item.itemId)
            true
        }
    }
    setOnItemReselectedListener { item ->
        hostsByItemId[item.itemId]?.navController?.let {
            it.popBackStack(it.graph.startDestinationId, false)
        }
    }
    return selectedNavController
}
