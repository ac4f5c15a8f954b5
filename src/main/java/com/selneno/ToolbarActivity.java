/*
 * Base activity with helpers to go fullscreen and to install the layout's toolbar as the action
 * bar. It also reapplies immersive system UI flags when window focus returns.
 */
package com.selneno;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.cieprintdemo2.R;

public class ToolbarActivity extends AppCompatActivity {

    protected ActionBar actionBar;
    protected View decorView;
    private boolean immersive = false;

    public void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Call this after setContentView with a layout that holds R.id.toolbar. It also caches the
     * decor view, which onWindowFocusChanged uses, so it must run before focus changes are
     * handled.
     */
    public void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        decorView = getWindow().getDecorView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && immersive) {

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
