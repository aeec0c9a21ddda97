/*
 * Shows the splash layout, enables push notifications and in-app automation, and logs the page.
 * After a two-second delay, it opens MainActivity unless a deep link already opened it, then
 * finishes itself.
 */
package fr.torrolix.izneo.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation
import fr.torrolix.izneo.R
import fr.torrolix.izneo.data.helper.CrashHelper
import fr.torrolix.izneo.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SplashScreenActivity : BaseActivity() {

    companion object {
        const val DELAY_BEFORE_REDIRECT = 2 // Seconds
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UAirship.shared().pushManager.userNotificationsEnabled = true
        InAppAutomation.shared().isEnabled = true
        CrashHelper.logPage(CrashHelper.PageLevel.SPLASH, CrashHelper.PageName.SPLASH)
        setContentView(R.layout.activity_splash)
        // Runs in the lifecycle scope, so if the activity is destroyed during the delay, the
        // redirect and finish never run.
        lifecycleScope.launch {
            delay(DELAY_BEFORE_REDIRECT.toDuration(DurationUnit.SECONDS))
            if(!MainActivity.IS_OPENED_FROM_DEEPLINK) {
                startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
            } else {
                // Resets the deep-link flag so that the next splash run redirects normally.
                MainActivity.IS_OPENED_FROM_DEEPLINK = false
            }
            finish()
        }
    }
}
