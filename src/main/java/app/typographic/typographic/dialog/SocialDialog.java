/*
 * Dialog with two buttons: cancel closes it, and the other opens a fixed profile page through an
 * ACTION_VIEW intent.
 */
package app.typographic.typographic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.typographic.typographic.R;

public class SocialDialog extends Dialog {

    Context context;

    TextView textViewCancel, textViewCool;

    public SocialDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_social);


        textViewCancel = findViewById(R.id.social_cancel);
        textViewCancel.setOnClickListener(view -> {
            dismiss();
        });

        textViewCool = findViewById(R.id.social_cool);
        textViewCool.setOnClickListener(view -> {
            // The dialog is not dismissed here, so it is still showing when the user returns from
            // the page.
            Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.instagram.com/exampleapp/"));
            context.startActivity(i);
        });
    }
}
