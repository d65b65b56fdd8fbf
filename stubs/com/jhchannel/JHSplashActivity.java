package com.jhchannel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the channel SDK's splash screen, which no registry serves: it shows a plain
 * splash and, once SPLASH_MILLIS have passed on the main looper, calls onJHSplashFinish().
 */
public abstract class JHSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(Color.rgb(40, 60, 120));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::onJHSplashFinish, SPLASH_MILLIS);
    }

    public abstract void onJHSplashFinish();
}
