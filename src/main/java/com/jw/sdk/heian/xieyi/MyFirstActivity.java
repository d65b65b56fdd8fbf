package com.jw.sdk.heian.xieyi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class MyFirstActivity extends MyActivityBase
{
    private List<String> permissionList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务栈根页面时直接关闭
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Shows the agreement dialog or goes straight on to the splash.
        CheckEnterGame();
    }

    //跳转到闪屏页
    @Override
    public void jumpMain()
    {
        //停留100毫秒后进行跳转
        // Finishing after starting the splash keeps this screen out of the back stack, so Back
        // cannot reopen it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(MyFirstActivity.this, MySplashActivity.class);
                MyFirstActivity.this.startActivity(intent);
                MyFirstActivity.this.finish();
            }
        }, 100);
    }
}
