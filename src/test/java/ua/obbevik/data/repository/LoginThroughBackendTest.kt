package ua.obbevik.data.repository

import androidx.room.Room
import backend.ObbevikBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import org.robolectric.RuntimeEnvironment
import ua.obbevik.data.beans.ApiError
import ua.obbevik.data.cache.prefs.ObbevikPreferences
import ua.obbevik.data.room.AppDatabase
import ua.obbevik.data.source.network.ObbevikApiImpl
import ua.obbevik.data.source.network.SessionExpiredError
import ua.obbevik.data.source.network.interceptor.LogOutInterceptor

@RunWith(AppTestRunner::class)
class LoginThroughBackendTest {

    private val phone = "+380501234567"
    private lateinit var backend: ObbevikBackend
    private lateinit var preferences: ObbevikPreferences
    private lateinit var users: UserRepositoryImpl

    @Before
    fun startBackend() {
        backend = ObbevikBackend.start(0)
        System.setProperty("obbevik.api.url", backend.url())
        val context = RuntimeEnvironment.getApplication()
        preferences = ObbevikPreferences(context)
        val memory = CheckOutMemoryRepository()
        val api = ObbevikApiImpl(SessionRepositoryImpl(preferences), memory).getObbevikApi(LogOutInterceptor(), context)
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        users = UserRepositoryImpl(api, memory, database.getNotificationsDao())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("obbevik.api.url")
    }

    /** Signs in as OtpCheckPresenter does: the token it keeps in the preferences opens the profile. */
    private fun logIn(): Int {
        assertEquals(201, users.sendUserPhone(phone))
        val user = users.login(phone, backend.lastCode(phone), "")
        preferences.sessionData = user.accessToken
        return user.code
    }

    @Test
    fun newPhoneLogsInWithTheSmsCodeAndTheKeptTokenOpensTheProfile() {
        assertEquals(200, logIn())
        assertEquals(200, users.getProfile().code)
    }

    @Test
    fun wrongCodeIsRefusedAndAfterLogoutTheSessionHasExpired() {
        assertEquals(201, users.sendUserPhone(phone))
        val wrong = if (backend.lastCode(phone) == "0000") "1111" else "0000"
        val refused = runCatching { users.login(phone, wrong, "") }.exceptionOrNull()
        assertTrue(refused is ApiError && refused.title == "Невірний код")

        logIn()
        assertEquals(204, users.logout())
        assertTrue(runCatching { users.getProfile() }.exceptionOrNull() is SessionExpiredError)
    }
}
