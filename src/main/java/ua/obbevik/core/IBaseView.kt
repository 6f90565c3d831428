/*
 * Screen contract for presenters: progress, message dialogs with an optional follow-up event, and
 * network and session error prompts.
 */
package ua.obbevik.core

interface IBaseView : IActiveView {
    fun showProgress()
    fun hideProgress()
    fun showDialog(title: String?, message: String?, dialogEvent: DIALOG_EVENT = DIALOG_EVENT.NOTHING)
    fun showNetworkErrorDialog()
    fun showSessionExpiredError()

    companion object {
        enum class DIALOG_EVENT {
            NOTHING, RETURN_BACK
        }
    }
}
