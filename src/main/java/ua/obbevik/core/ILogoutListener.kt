/*
 * Callback for logging out on an expired session; BaseFragment implements it.
 */
package ua.obbevik.core

interface ILogoutListener {
    fun logoutWithSessionExpired()
}
