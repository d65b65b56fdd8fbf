/*
 * Robolectric tests of the launch flow: MyFirstActivity either shows the agreement dialog or goes
 * on to MySplashActivity, refusal leads to a second tip dialog, and the splash later opens
 * MainActivity. The helpers launch an activity, find the dialog that is up by its text, and click
 * a button and drain the main looper. Within one test, an agreement stored by one launch is seen
 * by the next launch, so assertions depend on the order of steps.
 */
package com.jw.sdk.heian.xieyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jhchannel.JHSplashActivity;
import com.juhe.mobile.xycq.MainActivity;
import com.jw.sdk.heian.R;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The links are sorted by their start in the dialog text and compared with this array by
     * index, so the order here must match their order in the text, and the four entries must match
     * the number of links.
     */
    private static final String[] PAGES = {
            "http://privacy.studio.example/register.html?channel=3&game=2",
            "http://privacy.studio.example/Privacy.html?channel=3&game=2",
            "http://privacy.studio.example/children.html?channel=3&game=2",
            "http://privacy.studio.example/privacy_SDK.html"};

    /**
     * setup() runs the lifecycle through resume, so any dialog created in onCreate already exists
     * when this returns.
     */
    private static MyFirstActivity launch() {
        return Robolectric.buildActivity(MyFirstActivity.class).setup().get();
    }

    /**
     * Comparing the text with a string resource tells the agreement dialog apart from the tip
     * dialog. toString() drops the spans, so only the characters need to match.
     */
    private static AlertDialog shownDialog(Activity activity, int textId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(textId), dialogText(dialog).getText().toString());
        return dialog;
    }

    /**
     * The cast holds because FXAlertDialog passes a TextView to setView.
     */
    private static TextView dialogText(AlertDialog dialog) {
        return (TextView) shadowOf(dialog).getView();
    }

    /**
     * Draining the looper lets work posted by the click run before the next assertion.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstLaunchShowsAgreementAndAcceptGoesOnToSplash() {
        MyFirstActivity first = launch();
        AlertDialog dialog = shownDialog(first, R.string.protection_view_text);
        // Back must leave the dialog up, as FXAlertDialog does when mustChoose makes it not
        // cancelable.
        dialog.onBackPressed();
        assertTrue("only a button closes the dialog", dialog.isShowing());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // Nothing has started straight after agreeing; the splash appears only after up to 100 ms
        // of main-looper time.
        assertNull(shadowOf(first).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MySplashActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        MyFirstActivity later = launch();
        // The latest dialog is still the old object, which proves the second launch built no
        // dialog.
        assertSame("no dialog once agreed", dialog, ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MySplashActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void refusalGoesBackToAgreementOrClosesWithNothingStored() {
        MyFirstActivity first = launch();
        // Refusing the agreement brings up the tip dialog, and accepting the tip returns to the
        // agreement.
        press(shownDialog(first, R.string.protection_view_text), DialogInterface.BUTTON_NEGATIVE);
        press(shownDialog(first, R.string.agreeTip_title), DialogInterface.BUTTON_POSITIVE);
        press(shownDialog(first, R.string.protection_view_text), DialogInterface.BUTTON_NEGATIVE);
        // Refusing both the agreement and the tip closes the activity without starting anything.
        press(shownDialog(first, R.string.agreeTip_title), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        // No agreement is stored, so a fresh launch must show the agreement dialog again.
        assertFalse(first.checkHasAgreeEnter());
        shownDialog(launch(), R.string.protection_view_text);
    }

    @Test
    public void launchThatIsNotTaskRootOnlyFinishes() {
        ActivityController<MyFirstActivity> controller = Robolectric.buildActivity(MyFirstActivity.class);
        // This must be set before setup() so that onCreate already sees the activity as not the
        // task root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        MyFirstActivity first = controller.setup().get();
        assertTrue(first.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void eachLinkInBothDialogsOpensItsOwnPage() {
        MyFirstActivity first = launch();
        AlertDialog agreement = shownDialog(first, R.string.protection_view_text);
        assertLinksOpenPages(first, dialogText(agreement));
        press(agreement, DialogInterface.BUTTON_NEGATIVE);
        assertLinksOpenPages(first, dialogText(shownDialog(first, R.string.agreeTip_title)));
    }

    private static void assertLinksOpenPages(Activity activity, TextView view) {
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no ordering, so sorting by start pairs each link with its PAGES entry.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(PAGES.length, links.length);
        for (int i = 0; i < links.length; i++) {
            int start = text.getSpanStart(links[i]);
            int end = text.getSpanEnd(links[i]);
            String title = text.subSequence(start, end).toString();
            // A link covers the whole title, including both 《 》 marks.
            assertTrue(title, title.startsWith("《") && title.endsWith("》"));
            boolean green = false;
            for (ForegroundColorSpan colour : text.getSpans(start, end, ForegroundColorSpan.class)) {
                // A green span counts only if its bounds equal the link's bounds exactly.
                green |= colour.getForegroundColor() == Color.GREEN
                        && text.getSpanStart(colour) == start && text.getSpanEnd(colour) == end;
            }
            assertTrue("link and its colour cover the same title: " + title, green);

            links[i].onClick(view);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(PAGES[i], intent.getStringExtra("url"));
            // Starting ChannelActivity from the captured intent checks that its WebView loads the
            // extra, not just that the extra was set.
            ChannelActivity page = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
            ViewGroup content = page.findViewById(android.R.id.content);
            // The WebView is the first child of the content frame because ChannelActivity passes
            // it to setContentView.
            assertEquals(PAGES[i], shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
    }

    @Test
    public void splashOpensTheGameWhenItEnds() {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing exactly SPLASH_MILLIS is enough to fire the delayed onJHSplashFinish callback.
        ShadowLooper.idleMainLooper(JHSplashActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
