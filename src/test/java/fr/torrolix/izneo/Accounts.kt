package fr.torrolix.izneo

import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.repository.MainRepository
import fr.torrolix.izneo.data.repository.MainRepositoryImpl
import fr.torrolix.izneo.data.repository.ShelfSelectionManagerOld
import fr.torrolix.izneo.data.util.RequestBodyBuilder
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Accounts on the server replacement, made through the app's own repository, and a returning
 * user: one whose session the app finds stored when it starts.
 */
object Accounts {

    @JvmStatic
    fun repository(): MainRepository {
        val component = IzneoApplication.applicationComponent
        return MainRepositoryImpl(
            component.apiServiceV9(),
            component.apiServicePlayer(),
            ShelfSelectionManagerOld(component.apiServiceV8()),
            component.apiServiceV8(),
            RequestBodyBuilder(RuntimeEnvironment.getApplication())
        )
    }

    /** Registers a new account and returns it logged in, as the login screen would. */
    @JvmStatic
    fun register(login: String, password: String): User = runBlocking {
        TestServer.start()
        val repository = repository()
        repository.register("$login@example.org", login, password)
        val credentials = User()
        credentials.login = login
        credentials.password = password
        repository.login(credentials).toUser()
    }

    /** Registers an account and stores its session, as the app does after a login. */
    @JvmStatic
    fun connectNewUser(login: String, password: String): User {
        val user = register(login, password)
        PreferencesHelper.saveUser(user, RuntimeEnvironment.getApplication())
        IzneoApplication.reInitComponents()
        return user
    }
}
