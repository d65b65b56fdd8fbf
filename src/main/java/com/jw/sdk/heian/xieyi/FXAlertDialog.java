package com.jw.sdk.heian.xieyi;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.jw.sdk.heian.R;

/**
 * Agreement dialog: shows a text whose click spans work, and reports which of its two buttons was
 * pressed. Either button closes it.
 */
public class FXAlertDialog
{
    public interface Listener {
        //true为同意，false为不同意
        void onResult(boolean result);
    }

    private final AlertDialog dialog;
    private Listener listener;

    /**
     * @param mustChoose true keeps the dialog up until a button is pressed: Back and a touch
     *                   outside do not close it.
     */
    public FXAlertDialog(Activity activity, CharSequence text, boolean mustChoose) {
        TextView view = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(!mustChoose)
                .setPositiveButton(R.string.agree, (d, which) -> listener.onResult(true))
                .setNegativeButton(R.string.disagree, (d, which) -> listener.onResult(false))
                .create();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
