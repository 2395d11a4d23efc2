/*
 * Notice with two buttons: the cancel button stores a never-notice flag through Preferences before
 * closing, while the other button only closes the dialog.
 */
package app.typographic.typographic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.typographic.typographic.R;
import app.typographic.typographic.utils.Preferences;

public class Notice1Dialog extends Dialog {

    Context context;

    TextView textViewCancel, textViewCool;

    public Notice1Dialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_notice1);


        textViewCancel = findViewById(R.id.notice_cancel);
        textViewCancel.setOnClickListener(view -> {
            // The flag is saved before dismissing, so it persists even though the dialog closes at
            // once.
            Preferences.setNeverNotice(context, true);
            dismiss();
        });

        textViewCool = findViewById(R.id.notice_cool);
        textViewCool.setOnClickListener(view -> {
            dismiss();
        });
    }
}
