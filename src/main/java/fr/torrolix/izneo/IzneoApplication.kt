/*
 * Starts the app process: it installs multidex, sets the global instance, builds the Dagger graph
 * and injects this object, then sets up fonts, crash and analytics reporting, attribution tracking
 * and push settings. The order in onCreate matters. The companion's static accessors and the setup
 * helpers read sApplication, and the injected session can only be used after initComponents. A
 * lifecycle listener passes resume and pause to the attribution SDK for every activity opened
 * afterwards. Other classes reach the context and component through the companion, which throws
 * until onCreate has assigned sApplication.
 */
package fr.torrolix.izneo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.urbanairship.UAirship
import fr.torrolix.izneo.binding.BindingAdapters
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.helper.AnalyticsManager
import fr.torrolix.izneo.data.helper.CrashManager
import fr.torrolix.izneo.data.manager.download.Download
import fr.torrolix.izneo.data.session.Session
import fr.torrolix.izneo.di.retrofit.RetrofitModule
import fr.torrolix.izneo.di.root.ApplicationComponent
import fr.torrolix.izneo.di.root.ApplicationModule
import fr.torrolix.izneo.di.root.DaggerApplicationComponent
import fr.torrolix.izneo.notification.IzneoNotificationManager
import fr.torrolix.izneo.player.http.model.ReviewDataSource
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

class IzneoApplication : Application() {

    /**
     * Filled by applicationComponent.inject in initComponents; reading it before that throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var download: Download

    /**
     * Read in onCreate right after injection to decide whether push channel attributes are written
     * for a signed-in user.
     */
    @Inject
    lateinit var mSession: Session

    /**
     * Replaced on every initComponents call; the companion getter returns the current instance, so
     * references taken earlier keep pointing at the old graph.
     */
    private lateinit var applicationComponent: ApplicationComponent

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can load once application
        // code starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        // Must come before initComponents and the setup helpers, which pass sApplication along and
        // would otherwise hit an unset lateinit.
        sApplication = this
        initComponents()

        ReviewDataSource.initialize(this)
        BindingAdapters.init()

        // Wraps view inflation so that text views get the default font unless their fontPath
        // attribute names another one.
        val viewPumpBuilder : ViewPump.Builder =
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.raleway_regular))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
        ViewPump.init(viewPumpBuilder.build())

        setupCrashlytics()
        setupAnalytics()
        setupAdjust()
        setupA4S()
        // Registered after Adjust.onCreate so that the forwarded resume and pause calls reach an
        // SDK that is already configured.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        val notificationManager =
            IzneoNotificationManager.getInstance(applicationContext)
        // Clears notifications still shown from an earlier run each time the process starts.
        notificationManager.cancelNotifications()
        // With no signed-in user, nothing is written and the channel attributes stay as they were.
        if (mSession.connectedUser != null) {
            updateUserDeviceInfo(mSession.connectedUser)
        }
    }

    private fun updateUserDeviceInfo(user: User?) {
        if (user != null) {
            // Writes the user's id, login and subscription tag as channel attributes; apply sends
            // the whole batch at once.
            UAirship.shared().channel.editAttributes()
                .setAttribute("ACC_UserID", user.id)
                .setAttribute("ACC_Nickname", user.login)
                .setAttribute("ACC_Usertype", user.subscriptionTag)
                .apply()
        }
    }

    private fun initComponents() {
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .retrofitModule(RetrofitModule())
            .build()

        applicationComponent.inject(this@IzneoApplication)
    }

    private fun setupCrashlytics() {
        CrashManager.initialize(sApplication)
    }

    private fun setupAnalytics() {
        AnalyticsManager.initialize(sApplication)
    }

    private fun setupA4S() {
        // Turns off the push SDK's own analytics collection; channel attributes are still written
        // in updateUserDeviceInfo.
        UAirship.shared().analytics.isEnabled = false
    }

    private fun setupAdjust() {
        val appToken = getString(R.string.adjust_application_token)
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, appToken, environment)

        // The signing values are set only when the id resource is non-zero; otherwise the config
        // is created without an app secret.
        if (resources.getInteger(R.integer.adjust_secret_id) != 0) {
            config.setAppSecret(
                resources.getInteger(R.integer.adjust_secret_id).toLong(),
                resources.getInteger(R.integer.adjust_info_1).toLong(),
                resources.getInteger(R.integer.adjust_info_2).toLong(),
                resources.getInteger(R.integer.adjust_info_3).toLong(),
                resources.getInteger(R.integer.adjust_info_4).toLong()
            )
        }

        config.setLogLevel(LogLevel.SUPRESS) // silence Adjust's logging
        Adjust.onCreate(config)


    }

    /**
     * Only resume and pause are forwarded; the other callbacks exist because the interface
     * requires them, and they do nothing.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(
            activity: Activity,
            bundle: Bundle?
        ) {
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        lateinit var sApplication: IzneoApplication

        /**
         * Flag to determine the application is in offline mode
         */
        @JvmField
        var IS_OFFLINE = false

        @JvmStatic
        val context: Context
            get() = sApplication.applicationContext

        @JvmStatic
        val applicationComponent: ApplicationComponent
            get() = sApplication.applicationComponent

        /**
         * Init application components.
         */
        @JvmStatic
        fun reInitComponents() {
            // Builds a fresh graph and runs injection again into download and mSession on the
            // application instance.
            sApplication.initComponents()
        }
    }
}
