/*
 * Checks whether Google Play services are usable on the device and returns either a Boolean or a
 * sealed Result. Because Result has exactly two objects, a when over it is exhaustive without an
 * else branch.
 */
package ua.obbevik.tools

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayAvailability(private val context: Context) {

  companion object {
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 4948
  }

  sealed class Result {
    object True : Result()
    object False : Result()
  }

  private val api = GoogleApiAvailability.getInstance()

  fun isAvailable(): Boolean = api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

  fun isAvailableShowDialog(): Result {
    if (api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
      return Result.True
    }

    return Result.False
  }
}
