/*
 * Base for the app's activities built on a view binding: onCreate has the subclass inflate the
 * binding, sets its root as content, runs setupLayout on it and then providePresenter, while
 * onDestroy unbinds the presenter before dropping the binding. A single full-screen progress
 * dialog is shown at once and hidden by a runnable posted 500 ms later on the root view, so show
 * and hide calls cancel each other's pending dismissal. An active flag follows the lifecycle,
 * onResume recreates the activity when the system language has changed, onStartCount picks the
 * slide transitions, and back presses go to an optional handler.
 */
package ua.obbevik.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ua.obbevik.R
import ua.obbevik.core.IBaseView.Companion.DIALOG_EVENT
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.data.consts.BundleConsts
import ua.obbevik.tools.LocaleHelper

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    interface OnBackPressedInterface {
        fun onBackPressed()
    }

    // My
    @set:JvmName("setBindingValue")
    protected var binding: T? = null
    /**
     * Subclasses call this from initViewBinding; the binding must be set before onCreate passes
     * its root to setContentView.
     */
    protected fun setBinding(binding: T?) { this.binding = binding }
    /**
     * At 0 no transition is overridden; setAnimationOn sets 1, the next resume slides from the
     * left and moves it to 2, and every later resume slides from the right.
     */
    var onStartCount = 0
    /**
     * Created on first use and then reused, so show, hide and the delayed dismissal all act on the
     * same dialog instance.
     */
    private val fullScreenProgress by lazy {
        FullScreenProgressDialog()
    }
    // Props
    private var onBackPressedInterface: OnBackPressedInterface? = null
    /**
     * True from onCreate or onStart until onSaveInstanceState or onStop.
     */
    private var isActive = false
    /**
     * Bound to the creating thread's looper in onCreate; when it is null, handleKeyboardAppearance
     * drops requests to show the keyboard.
     */
    private var keyboardEventHandler: Handler? = null
    /**
     * Language the screen was last set up for; onResume compares it with the current system
     * language to decide on a restart.
     */
    private var screenLanguage: String? = null
    // vals
    private val hideProgressRunnable = Runnable { fullScreenProgress.dismiss() }

    /*
    ============================================================
    Setter / Getter
    ============================================================
     */
    fun active(): Boolean = isActive

    fun setActive(active: Boolean) {
        isActive = active
    }

    /*
    ============================================================
    Public methods
    ============================================================
     */
    fun showBigProgress() {

        handleKeyboardAppearance(currentFocus, false)
        // A dismissal still pending from an earlier hide call must not close this progress.
        binding?.root?.removeCallbacks(hideProgressRunnable)

        // Keeps repeated show calls from adding the same dialog fragment twice.
        if (!fullScreenProgress.isVisible) {
            fullScreenProgress.show(supportFragmentManager, "progress")
        }
    }

    fun hideBigProgress() {
        // Dismiss after a short delay
        val root = binding?.root

        // Removing any earlier dismissal first leaves a single one pending, run 500 ms later on
        // the root view's queue; with no binding nothing gets hidden.
        root?.run {
            removeCallbacks(hideProgressRunnable)
            postDelayed(hideProgressRunnable, 500)
        }
    }

    protected fun showSoftKeyboard(forView: View?) {
        if (forView != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(forView, 0)
        }
    }

    /** Asks for the location permission first; with it, the network's next fix goes to [listener]. */
    @SuppressLint("MissingPermission")
    protected fun findMyLocation(listener: LocationListener) {
        // Without fine location, both fine and coarse are requested and the method returns; the
        // answer arrives under BundleConsts.LOCATION_PERMISSIONS_REQUEST, and the caller has to
        // call again once access is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                BundleConsts.LOCATION_PERMISSIONS_REQUEST
            )
            return
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // The listener receives one network-based fix; a null looper delivers it on the calling
        // thread's looper.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, null)
    }

    protected fun hideSoftKeyboard(forView: View?) {
        if (forView != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(forView.windowToken, 0)
        }
    }

    /**
     * Shows the shared dialog with the title, the message and an OK label, under the tag "dialog".
     */
    fun showDialog(
        title: String?, message: String?,
        dialogEvent: DIALOG_EVENT
    ) {

        val args = Bundle()
        args.putString("header", title)
        args.putString("message", message)
        args.putString("button", getString(R.string.ok))

        val dialog = CustomDialogFragment()
        dialog.arguments = args
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * Must be called before the activity is started, as registerForActivityResult requires;
     * RESULT_OK goes to onActivityResult, and any other code goes with its data to onResultNotOk,
     * or is dropped when that is null.
     */
    protected fun createStartActivityFoResultLauncher(
        onResultNotOk: ((Intent?, Int) -> Unit)? = null,
        onActivityResult: (Intent?) -> Unit
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                onActivityResult.invoke(result.data)
            } else {
                onResultNotOk?.invoke(result.data, result.resultCode)
            }
        }
    }

    /*
    ============================================================
    Override methods
    ============================================================
     */
    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets the ViewPump set up by the application take part in view
        // inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onStart() {
        super.onStart()
        isActive = true
    }

    override fun onStop() {
        isActive = false
        super.onStop()
    }

    fun setAnimationOn() {
        onStartCount = 1
    }

    override fun onResume() {
        super.onResume()
        // Example: after setAnimationOn, the first resume uses the left slide and sets 2, so every
        // resume after it uses the right slide.
        if (onStartCount == 1) {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            onStartCount = 2
        } else if (onStartCount == 2) {
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
        }


        // Posting recreate lets the current onResume finish before the activity is rebuilt in the
        // new language.
        val lang = LocaleHelper.getCurrentSystemLanguage(this)
        if (screenLanguage != lang) {
            screenLanguage = lang
            LocaleHelper.wrapLanguage(this)
            val handler = Handler()
            handler.post { recreate() }
        }

        // Each resume schedules the progress dialog to close 500 ms later, unless showBigProgress
        // runs again before then.
        hideBigProgress()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        // initViewBinding must assign binding here; setContentView and setupLayout both read it.
        initViewBinding(LayoutInflater.from(this))
        setContentView(binding?.root)
        keyboardEventHandler = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
        LocaleHelper.wrapLanguage(this)
        screenLanguage = LocaleHelper.getCurrentSystemLanguage(this)
        // setupLayout gets the binding as its receiver, and providePresenter runs after it so the
        // views are already in place.
        binding?.run {
            setupLayout()
        }
        providePresenter()
    }

    /**
     * Showing waits 500 ms on keyboardEventHandler while hiding is immediate; neither does
     * anything for a null view.
     */
    fun handleKeyboardAppearance(view: View?, show: Boolean) {
        if (show) {
            keyboardEventHandler?.postDelayed({ showSoftKeyboard(view) }, 500)
        } else {
            hideSoftKeyboard(view)
        }
    }

    override fun onDestroy() {
        // The presenter is unbound while the binding still exists; after that hideBigProgress has
        // no view to post on.
        unbindPresenter()
        releaseViewBinding()
        super.onDestroy()
    }

    private fun releaseViewBinding() {
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the screen inactive as soon as state is saved, ahead of onStop.
        isActive = false
        // Always call superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState)
    }

    /*
    ============================================================
    Abstract classes
    ============================================================
     */
    abstract fun initViewBinding(inflater: LayoutInflater): Unit

    /**
     * Called once per onCreate, with the freshly inflated binding as receiver.
     */
    protected abstract fun T.setupLayout(): Unit

    protected abstract fun providePresenter(): Unit

    protected abstract fun unbindPresenter(): Unit

    fun setOnBackPressedInterface(onBackPressedInterface: OnBackPressedInterface?) {
        this.onBackPressedInterface = onBackPressedInterface
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With a handler set, only that handler runs and the default back behaviour is skipped;
        // without one, super handles the press.
        onBackPressedInterface?.run {
            onBackPressedInterface?.onBackPressed()
        } ?: super.onBackPressed()

    }
}
