/*
 * Gates entry behind an agreement flag kept in private preferences. CheckEnterGame reads the flag
 * through checkHasAgreeEnter. If the flag is set it calls jumpMain, an empty hook that subclasses
 * override. Otherwise it shows a dialog whose text has four tappable ranges, each opening
 * ChannelActivity with one of the URL fields. Confirming saves the flag and calls jumpMain.
 * Declining opens a second dialog built the same way, which either reopens the first or finishes
 * the activity.
 */
package com.jw.sdk.heian.xieyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jw.sdk.heian.R;

public abstract class MyActivityBase extends Activity
{
    private AlertDialog dialog;
    /**
     * Each URL field is passed as the "url" extra to ChannelActivity from the matching tappable
     * range in both dialogs.
     */
    private final String children_url = "http://privacy.studio.example/children.html?channel=3&game=2";
    private final String privacy_url = "http://privacy.studio.example/Privacy.html?channel=3&game=2";
    private final String user_url = "http://privacy.studio.example/register.html?channel=3&game=2";
    //SDK隐私协议
    private final String channel_url = "http://privacy.studio.example/privacy_SDK.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns false only when the stored string equals the default given to getString, which also
     * happens when the key was never written; any other stored value counts as agreed. The
     * agreement dialog's confirm branch writes to this same file and key.
     */
    public Boolean checkHasAgreeEnter()
    {
        SharedPreferences sp = getSharedPreferences("3a8e4c06e471595f6eb262bb9b5582d9", Context.MODE_PRIVATE);
        String agreed = sp.getString("9438a6f8b15319b7d25620d347ac0021", "cfb4e0033a796912aef68eebe6b1ef92");
        if (agreed.equals("cfb4e0033a796912aef68eebe6b1ef92")) {//无则false 有则true
            return false;
        }
        else
            return true;
    }

    //CheckEnterGame中主要选择判断显示用户协议弹框，或者直接走入游戏
    public void CheckEnterGame()
    {
        if (checkHasAgreeEnter()) {
            //已经同意过，登录游戏
            jumpMain();
        } else {
            //显示用户协议弹框
            showDialogTipUserProtectionAgreement();
        }
    }

    //显示用户隐私和协议提示
    private void showDialogTipUserProtectionAgreement() {
        String title = getString(R.string.protection_view_text);
        SpannableString spannable = new SpannableString(title);
        int color = Color.parseColor("#000000");
        int colorlink = Color.parseColor("#00ff00");
        ForegroundColorSpan span;
        spannable.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offsets point into the text of R.string.protection_view_text and must match where the
        // linked phrases sit in it. If that text changes, these starts and lengths must change
        // too, and an end past the text length makes setSpan throw. The first link covers 95 to
        // 102 (95 + 8 = 103, end exclusive), which leaves one character before the next link at
        // 104; the last ends at 124 + 11 = 135.
        int index = 95;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", user_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets a new span object because passing one instance to setSpan again would
        // move it rather than add a second range.
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 104;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", privacy_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 113;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", children_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 124;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", channel_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        FXAlertDialog dialog = new FXAlertDialog(this, spannable, true);
        dialog.setListener(result -> {
            if (result) {
                //点击确定按钮
                SharedPreferences sp = getSharedPreferences("3a8e4c06e471595f6eb262bb9b5582d9", Context.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("9438a6f8b15319b7d25620d347ac0021", "c4aa74896b19ca29433b9bcaac03d476");
                editor.apply();
                jumpMain();

            }else {
                //点击返回按钮
                showDontAgreeDialog();
            }
        });
        dialog.show();
    }

    private void showDontAgreeDialog() {
        String title = getString(R.string.agreeTip_title);
        SpannableString spannable = new SpannableString(title);
        int color = Color.parseColor("#000000");
        int colorlink = Color.parseColor("#00ff00");
        ForegroundColorSpan span;
        spannable.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same rules as the agreement dialog, applied to R.string.agreeTip_title: links start at
        // 5, 14, 23 and 34 with lengths 8, 8, 10 and 11, each separated from the next by one
        // character.
        int index = 5;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", user_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 14;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", privacy_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 23;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", children_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = 34;
        spannable.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(MyActivityBase.this, ChannelActivity.class);
                intent.putExtra("url", channel_url);
                MyActivityBase.this.startActivity(intent);
            }
        }, index, index + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(colorlink);
        spannable.setSpan(span, index, index + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Greys the last ten characters; for a 50-character title that is 40 to 49. A title
        // shorter than ten characters would give a negative start, and setSpan would throw.
        color = Color.parseColor("#888888");
        span = new ForegroundColorSpan(color);
        spannable.setSpan(span, title.length() - 10, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        FXAlertDialog dialog = new FXAlertDialog(this, spannable, true);
        dialog.setListener(result -> {
            // The true branch reopens the agreement dialog, so the two dialogs can alternate until
            // the user confirms there or takes the false branch here, which finishes without
            // saving.
            if (result) {
                //点击返回按钮
                showDialogTipUserProtectionAgreement();
            }else {
                //点击确定按钮
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called once agreement is known; MyFirstActivity overrides it to open the splash screen.
     */
    public void jumpMain() {
    }
}
