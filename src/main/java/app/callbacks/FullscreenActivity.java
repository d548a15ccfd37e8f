/*
 * Lays out web_fullscreen and sends both the toggle button and the back key to a SwitchingCallback
 * built with this activity and 11. The toggle passes the opposite of isFullscreen, and back passes
 * false. The banner's visibility follows what AdHelper.loadBanner returns, and restoreSystemUi
 * empties the container and hides it.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zambianewsapp.app.R;

import app.callbacks2.SwitchingCallback;

/** A screen that enters and leaves fullscreen, showing the fullscreen banner while in it. */
public class FullscreenActivity extends Activity {
    /**
     * These public fields are read and written outside this class; in this class only isFullscreen
     * is read.
     */
    public int savedUiVisibility;
    public int savedNavigationColor;
    public int savedOrientation;
    public boolean isFullscreen;
    private ViewGroup banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_fullscreen);
        banner = findViewById(R.id.web_banner);
        findViewById(R.id.web_toggle).setOnClickListener(v -> new SwitchingCallback(this, 11).setFullscreen(!isFullscreen));
    }

    public void showBanner(String unit, String size) {
        banner.setVisibility(AdHelper.loadBanner(banner, unit, size) ? View.VISIBLE : View.GONE);
    }

    /** Back from fullscreen: the fullscreen banner goes. */
    public void restoreSystemUi() {
        AdHelper.loadBanner(banner, null, null);
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first, and only closes the screen when fullscreen is already off.
        if (isFullscreen) {
            new SwitchingCallback(this, 11).setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }
}
