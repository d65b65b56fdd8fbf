/*
 * When the inherited splash sequence reports completion, starts MainActivity and finishes, so Back
 * does not return to the splash.
 */
package com.jw.sdk.heian.xieyi;

import android.content.Intent;

import com.jhchannel.JHSplashActivity;
import com.juhe.mobile.xycq.MainActivity;

public class MySplashActivity extends JHSplashActivity {
    @Override
    public void onJHSplashFinish() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
