/*
 * Splash screen that checks Play in-app updates and then routes the user. setupLayout reads a
 * Remote Config value to choose the flexible or immediate update flow, and separately resumes an
 * immediate update already under way. One shared install-state listener feeds flexible download
 * progress into ProgressUpdateDialog and completes the install when the download finishes.
 * providePresenter injects dependencies, then uses deferred or launch-intent link data to pick a
 * guest or normal status check. The presenter answers through the navigation callbacks at the end.
 */
package ua.obbevik.view.splash

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.facebook.applinks.AppLinkData
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.ActivitySplashBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.internal.di.scope.ActivityScope
import ua.obbevik.tools.StatisticsTool
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.MainActivity
import ua.obbevik.view.shop_map.MainMapActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>(), SplashContract.SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var statisticsTool: StatisticsTool

    /**
     * Created on the first DOWNLOADING event and reused for later progress events.
     */
    private var updateDialog: ProgressUpdateDialog? = null

    /**
     * Lazy, so the manager is created on first use from setupLayout, when the activity already
     * exists.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Registered in setupLayout and unregistered in onDestroy. States other than DOWNLOADING and
     * DOWNLOADED are ignored.
     */
    private val listener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            showDialogForUpdateDownloading(
                installState.bytesDownloaded(),
                installState.totalBytesToDownload()
            )
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // For a flexible update, completeUpdate asks Play to install the downloaded package,
            // which restarts the app.
            appUpdateManager.completeUpdate()
            showDialogForCompleteUpdate()
        }
    }

    private fun showDialogForUpdateDownloading(
        bytesDownloaded: Long,
        totalBytesToDownload: Long
    ) {
        // Byte counts arrive as Long and are narrowed to Int for display, for example
        // 1048576/5242880.
        if (updateDialog == null){
            updateDialog = ProgressUpdateDialog(this@SplashActivity)
        }
        // Showing the dialog first runs its onCreate, which inflates the binding that
        // updateProgress writes to.
        if (!updateDialog!!.isShowing){
            updateDialog!!.show()
        }
        if (updateDialog?.isShowing == true){
            updateDialog!!.updateProgress(bytesDownloaded.toInt(), totalBytesToDownload.toInt())
        }
    }

    private fun showDialogForCompleteUpdate(){
        Toast.makeText(this, "Update downloaded", Toast.LENGTH_SHORT).show()
        updateDialog?.dismiss()
        updateDialog?.hide()
    }

    override fun initViewBinding(inflater: LayoutInflater) {
        // Installed before the layout is inflated, as the splash-screen library requires.
        installSplashScreen()
        binding = ActivitySplashBinding.inflate(inflater)
    }

    override fun ActivitySplashBinding.setupLayout() {
        val remoteConfig = Firebase.remoteConfig

        // Defaults give getString a value when the server has no such key.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        appUpdateManager.registerListener(listener)
        remoteConfig.fetchAndActivate().addOnCompleteListener(this@SplashActivity) { task ->
            if (task.isSuccessful) {
                // Any value other than "flexible" selects the immediate flow. If the fetch fails,
                // neither check runs.
                val updatedType = remoteConfig.getString("in_app_update_type")
                if (updatedType == "flexible") {
                    checkForFlexibleInappUpdate()
                } else {
                    checkForImmediateAppUpdate()
                }
            }
        }
        // This runs regardless of Remote Config. It restarts an immediate update that was already
        // in progress, for example after the user left the update screen.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Request code 776 is shared with the immediate flow in
                // checkForImmediateAppUpdate.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this@SplashActivity,
                    776
                )
            }
        }
    }

    private fun checkForImmediateAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // The flow starts only when an update is available and Play allows the immediate
                // type for it.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        776
                    )
                }
            }
        }
    }

    private fun checkForFlexibleInappUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.registerListener(listener)
                    // Request code 777 sets the flexible flow apart from the 776 used by the
                    // immediate ones.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        777
                    )
                }
            }
        }
    }

    override fun providePresenter() {
        // Injection must come first, because bindView and the link callback below use presenter
        // and statisticsTool.
        Injector.getApplicationComponent().plus(SplashModule()).inject(this)
        presenter.bindView(this)
        statisticsTool.onScreenWatching("Splashscreen")

        // With no deferred link, the launch intent's data decides the route. With a deferred link
        // whose ref lacks "obbevik", the normal status check runs.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            if (appLinkData == null) {
                // The launch intent's data URI, if the activity was opened from a link.
                val appLinkAction = intent.dataString
                if (appLinkAction == null) {
                    presenter.checkAppStatus()
                } else {
                    // Only links containing "obbevik" take the guest path; others get the normal
                    // status check.
                    if (appLinkAction.contains("obbevik")) {
                        presenter.checkGuestStatus(appLinkAction)
                    } else {
                        presenter.checkAppStatus()
                    }
                }
            } else {
                if (appLinkData.ref?.contains("obbevik") == true) {
                    // The guest check receives the fixed string, not the ref itself.
                    presenter.checkGuestStatus("obbevik")
                } else {
                    presenter.checkAppStatus()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops install-state callbacks from reaching this activity after it is destroyed.
        appUpdateManager.unregisterListener(listener)
    }

    override fun startGuestInMenu(uri: String?, isFirst: Boolean) {
        // Unlike the other routes, no clear-task flags are added, so the splash stays in the back
        // stack.
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra(IS_FIRST_OPEN, isFirst)
        intent.putExtra("is guest", true)
        intent.putExtra("obbevik", uri)
        startActivity(intent)
    }

    override fun unbindPresenter() {
        presenter.unbindView(this)
    }

    override fun needToLogin() {
        MainMapActivity.openFromSplash(this)

    }

    override fun needToContinueRegistration() {
        startActivity(Intent(this, EditUserActivity::class.java).apply {
            // Clearing the task stops the back button from returning to the splash.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("is registration", true)
        })
    }

    override fun userLoggedIn() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // Copies the launch intent's extras so whatever the splash was started with reaches
            // MainActivity.
            putExtras(intent)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Activity-scoped, so each built subcomponent keeps a single SplashPresenter.
     */
    @ActivityScope
    @Subcomponent(modules = [SplashModule::class])
    interface SplashComponent {
        fun inject(splashActivity: SplashActivity)
    }

    @Module
    class SplashModule {
        @Provides
        @ActivityScope
        fun providePresenter(
            obbevikPreferences: ObbevikPreferences,
            statisticsTool: StatisticsTool,
        ): SplashPresenter {
            // Both arguments come from the parent application component reached through Injector.
            return SplashPresenter(obbevikPreferences, statisticsTool)
        }
    }

    companion object {
        /**
         * Extra key that carries the presenter's first-open flag to MainActivity.
         */
        const val IS_FIRST_OPEN = "isFirstOpen"
    }
}
