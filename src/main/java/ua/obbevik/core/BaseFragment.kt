/*
 * Base for the app's fragments built on a view binding: onCreateView has the subclass inflate the
 * binding and runs setupLayout, onViewCreated logs the screen, creates fresh network and session
 * dialogs and binds the presenter, and onDestroyView unbinds it before dropping the binding.
 * Progress and keyboard calls pass to the hosting BaseActivity and do nothing when detached.
 * Message dialogs appear only while isActive holds, error dialogs only when not already shown, and
 * the session-expired dialog reports back through logoutWithSessionExpired, which restarts the
 * task at PhoneEnterActivity.
 */
package ua.obbevik.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ua.obbevik.R
import ua.obbevik.core.IBaseView.Companion.DIALOG_EVENT
import ua.obbevik.custom.view.custom_allerts.dialogs.CustomDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.NetworkDisableDialogFragment
import ua.obbevik.custom.view.custom_allerts.dialogs.SessionExpiredDialogFragment
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.view.phone_enter.PhoneEnterActivity

abstract class BaseFragment<T : ViewBinding> : Fragment(), ILogoutListener, IActiveView {

    /**
     * The host must be a BaseActivity or null; any other activity type makes the cast throw.
     */
    val baseActivity: BaseActivity<*>?
        get() = activity as BaseActivity<*>?

    fun handleKeyboardAppearance(view: View?, show: Boolean) {
        if (activity != null && baseActivity != null) {
            baseActivity!!.handleKeyboardAppearance(view, show)
        }
    }

    /**
     * Does nothing while the fragment has no host activity.
     */
    fun showBigProgress() {
        val baseActivity = baseActivity

        baseActivity?.run {
            baseActivity.showBigProgress()
        }
    }

    fun hideBigProgress() {
        val baseActivity = baseActivity

        baseActivity?.run {
            baseActivity.hideBigProgress()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViewBinding must set binding, because the root is read with !! below.
        initViewBinding(inflater)

        binding?.run {
            setupLayout()
        }

        return binding!!.root
    }

    private fun releaseViewBinding() {
        binding = null
    }

    /**
     * All five conditions must hold; showDialog checks this so nothing is added once the fragment
     * has no view or is being removed.
     */
    override fun isActive(): Boolean =
        activity != null && isAdded && !isDetached && view != null && !isRemoving

    // Properties part
    lateinit var networkDisableDialogFragment: NetworkDisableDialogFragment
    protected var statisticsTool: StatisticsTool? = null
    protected var parentLayout: View? = null
    /**
     * Both dialogs are created in onViewCreated; the show methods throw if they are called before
     * that.
     */
    lateinit var sessionExpiredDialogFragment: SessionExpiredDialogFragment
    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    @set:JvmName("setBindingValue")
    var binding: T? = null
        protected set
    protected fun setBinding(binding: T?) { this.binding = binding }

    protected abstract fun getScreenTagForStatistic(): String?

    /*
    ============================================================
    Public methods
    ============================================================
     */
    fun showDialog(
        title: String?,
        message: String?,
        dialogEvent: DIALOG_EVENT
    ) {
        if (isActive) {
            val args = Bundle()
            args.putString("header", title)
            args.putString("message", message)
            args.putString("button", getString(R.string.ok))
            val dialog = CustomDialogFragment()
            dialog.arguments = args

            // RETURN_BACK closes the host activity once the user dismisses the dialog.
            if (dialogEvent == DIALOG_EVENT.RETURN_BACK) {
                dialog.setOnDismissCallback {
                    requireActivity().finish()
                }
            }

            // Added to the activity's fragment manager under DIALOG_TAG; commitAllowingStateLoss
            // avoids the exception a normal commit raises after state has been saved.
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            ft.add(dialog, DIALOG_TAG)
            ft.commitAllowingStateLoss()
        }
    }

    open fun showNetworkErrorDialog() {
        // executePendingTransactions below makes isAdded true at once, so a quick second call
        // cannot add another copy.
        if (!networkDisableDialogFragment.isAdded) {

            networkDisableDialogFragment.show(childFragmentManager, NETWORK_DISABLE_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    open fun showSessionExpiredError() {
        if (!sessionExpiredDialogFragment.isAdded) {
            // Routes the dialog's logout back to this fragment's logoutWithSessionExpired.
            sessionExpiredDialogFragment.iLogoutListener = this

            sessionExpiredDialogFragment.show(
                childFragmentManager,
                LOGOUT_TAG
            )

            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Register before the fragment is started; results split on RESULT_OK as in BaseActivity.
     */
    protected fun createStartActivityFoResultLauncher(
        onResultNotOk: ((Intent?, Int) -> Unit)? = null,
        onActivityResult: (Intent?) -> Unit
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statisticsTool = StatisticsTool(context)

    }


    override fun logoutWithSessionExpired() {
        val i = Intent(activity, PhoneEnterActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so the phone entry
        // screen starts alone; the extra tells it an authorization error caused the restart.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("authorization error", true)
        activity?.startActivity(i)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // make tracking
        statisticsTool?.onScreenWatching(getScreenTagForStatistic())

        parentLayout = view

        // New instances for each view, so a recreated view does not reuse the dialogs of the old
        // one.
        networkDisableDialogFragment = NetworkDisableDialogFragment.newInstance()
        sessionExpiredDialogFragment = SessionExpiredDialogFragment.newInstance()

        // Bound last, after tracking, the parent layout and both dialogs are ready.
        providePresenter()
    }


    override fun onDestroyView() {
        // The presenter detaches while the binding still exists; the binding is then dropped
        // because the view is going away.
        unbindPresenter()
        releaseViewBinding()
        super.onDestroyView()
    }

    /*
    ============================================================
    Abstract classes
    ============================================================
     */
    abstract fun initViewBinding(
        inflater: LayoutInflater
    ): Unit

    protected abstract fun T.setupLayout(): Unit

    protected abstract fun providePresenter(): Unit

    protected abstract fun unbindPresenter(): Unit

    companion object {
        const val DIALOG_TAG = "Dialog"
        private const val NETWORK_DISABLE_TAG = "networkDisableDialogFragment"
        private const val LOGOUT_TAG = "logoutWithSessionExpired"
    }
}
