/*
 * Base activity that wraps every new base context with ViewPump before attaching it, so subclasses
 * inflate views through ViewPump.
 */
package fr.torrolix.izneo.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
