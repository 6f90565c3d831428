/*
 * Decides where an app launch goes. If a Firebase dynamic link carries an `invitedby` value, it is
 * stored in preferences. An `authorization error` extra clears storage and forces the phone-entry
 * screen. A data string containing `menu` goes straight to the main screen. Otherwise the
 * registration flag and a non-empty session choose one of three targets: the main screen, the
 * phone-entry fragment, or registration in the edit-user screen.
 */
package ua.obbevik.view.phone_enter

import android.content.Intent
import android.view.LayoutInflater
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import javax.inject.Inject
import ua.obbevik.R
import ua.obbevik.core.BaseActivity
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.databinding.ActivityWithFagmentBinding
import ua.obbevik.internal.di.Injector
import ua.obbevik.view.edit_user.EditUserActivity
import ua.obbevik.view.main.MainActivity

class PhoneEnterActivity :
    BaseActivity<ActivityWithFagmentBinding>() {

    @set:Inject
    var preferences: ObbevikPreferences? = null

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ActivityWithFagmentBinding.inflate(inflater)
    }

    override fun ActivityWithFagmentBinding.setupLayout() {
        // Injection has to run first, because every later `preferences` access uses the safe-call
        // operator and would silently do nothing if the field were still null.
        Injector.getApplicationComponent().inject(this@PhoneEnterActivity)
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        // The lookup is asynchronous, so the inviter may be saved after the routing below has
        // already run. The listener is tied to this activity, so it is dropped if the activity
        // stops first.
        dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this@PhoneEnterActivity) {
                val deepLink = it?.link
                // `getBooleanQueryParameter` is false when the parameter is missing or is "false"
                // or "0", so `invitedby=0` is never stored.
                if (deepLink != null && deepLink.getBooleanQueryParameter("invitedby", false)) {
                    val uid: String = deepLink.getQueryParameter("invitedby") ?: ""
                    preferences?.invitedBy = uid
                }
            }
        // Declared outside `let` so the flag still counts in the routing check after the `when`.
        var isAuthorizationError = false
        intent?.let { intent ->
            isAuthorizationError =
                intent.getBooleanExtra("authorization error", false)
            when {
                isAuthorizationError -> {
                    preferences?.clearStorage()
                }
                // A data string without `menu` matches this branch but does nothing, so routing
                // falls through. The `return` skips the rest of setup.
                intent.dataString != null -> {
                    if (intent.dataString?.contains("menu") == true) {
                        userLoggedIn()
                        return
                    }
                }
            }
        }
        // An authorization error shows the phone screen even when registration is unfinished,
        // because storage was just cleared.
        if (preferences?.isRegistrationFinished == true || isAuthorizationError) {
            if (preferences?.sessionData != null && preferences?.sessionData != "" &&
                !isAuthorizationError) {
                userLoggedIn()
            } else {
                val fragment =
                    PhoneEnterFragment()
                // Passing the intent extras on lets the fragment read `IS_GUEST_IS_BACK`.
                fragment.arguments = intent.extras
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment).commit()
                setAnimationOn()
            }
        } else {
            needToContinueRegistration()
        }
    }

    private fun needToContinueRegistration() {
        val intent = Intent(this, EditUserActivity::class.java)
        intent.putExtra("is registration", true)
        startActivity(intent)
        this.finish()
    }

    private fun userLoggedIn() {
        val intent = Intent(this, MainActivity::class.java)

        // Every extra from the launching intent, such as `is guest`, is forwarded to the main
        // screen.
        intent.putExtras(getIntent())
        // `firstLogin` is read before it is cleared, so only the first arrival passes true.
        intent.putExtra("isFirstOpen", preferences?.firstLogin)
        preferences?.firstLogin = false
        startActivity(intent)
        this.finish()
    }

    override fun providePresenter() {

    }

    override fun unbindPresenter() {

    }
}
