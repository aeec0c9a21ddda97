/*
 * Hosts one fragment full screen, chosen by class through intent extras. Callers build the intent
 * with getIntent or start, passing the fragment class and a string resource for the title.
 * onCreate sets the layout, sets up the toolbar from that title and, on a first creation only,
 * builds the fragment by reflection and adds it to the container. Fragments can later replace the
 * toolbar title with logos and text through showLogosWithTitle.
 */
package fr.torrolix.izneo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import fr.torrolix.izneo.R;

//Used when there is a modal/full screen to display an independent fragment
public class ModalActivity extends BaseActivity {
    /**
     * Extra holding the fragment's Class object, stored as a Serializable.
     */
    public static final String EXTRA_FRAGMENT_CLASS = "EXTRA_FRAGMENT_CLASS";
    /**
     * Extra holding a string resource id for the toolbar title; -1 or no value at all means no
     * toolbar is set up.
     */
    public static final String EXTRA_INT_TITLE = "EXTRA_INT_TITLE";
    private AppCompatImageView mIzneoLogo;
    private AppCompatImageView mOrangeLogo;
    private TextView mTitle;

    /**
     * The class must declare a public static no-argument newInstance method, since that is how
     * onCreate builds the fragment.
     */
    public static <T extends Fragment> Intent getIntent(Context context, Class<T> fragmentClass, int title) {
        Intent intent = new Intent(context, ModalActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_INT_TITLE, title);
        return intent;
    }

    public static <T extends Fragment> void start(Context packageContext, Class<T> fragmentClass, int title) {
        Intent intent = getIntent(packageContext, fragmentClass, title);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is set on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.view_light_grey));
        }

        setContentView(R.layout.toolbar_activity);

        mIzneoLogo = findViewById(R.id.modal_izneo);
        mOrangeLogo = findViewById(R.id.modal_orange);
        mTitle = findViewById(R.id.modal_title);

        setUpToolbar();
        // Only on a first creation: after a restore the fragment manager brings back the fragment
        // already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            @SuppressWarnings("unchecked")
            Class<Fragment> fragmentClass = (Class<Fragment>) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS);
            if (fragmentClass != null) {
                Fragment contentFragment = getFragmentInstance(fragmentClass);
                if (contentFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, contentFragment)
                            .commit();
                }
            }
        }
    }

    private void setUpToolbar() {
        // -1 is the default when the extra is absent, so with no title the toolbar never becomes
        // the action bar and no up arrow appears.
        int title = getIntent().getIntExtra(EXTRA_INT_TITLE, -1);
        if (title != -1) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The action bar is null-checked because it only exists when a title was passed; its title is
     * blanked and the given text goes into the separate title view instead.
     */
    public void showLogosWithTitle(String title, boolean isOrangeShowed) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mIzneoLogo.setVisibility(View.VISIBLE);
        mOrangeLogo.setVisibility(isOrangeShowed ? View.VISIBLE : View.GONE);
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private Fragment getFragmentInstance(Class<Fragment> fragmentClass) {
        if (fragmentClass != null) {
            try {
                // getMethod finds only public methods, and invoke with a null target works because
                // newInstance is static; any failure, such as a class without that method or an
                // exception thrown inside it, is logged and yields null, leaving the container
                // empty.
                Method newInstance = fragmentClass.getMethod("newInstance");
                return (Fragment) newInstance.invoke(null, (Object[]) null);
            } catch (Exception e) {
                Log.e("ModalActivity", "getFragmentInstance: " + e.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }
}
