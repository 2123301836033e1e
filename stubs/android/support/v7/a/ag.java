// Stand-in for the support library's AlertDialog.Builder (obfuscated name ag): hands on to the
// framework's android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ag {
    private final AlertDialog.Builder builder;

    public ag(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    // setView.
    public ag b(View view) {
        builder.setView(view);
        return this;
    }

    // setCancelable.
    public ag a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    // setPositiveButton.
    public ag a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    // setNegativeButton.
    public ag b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    // create.
    public AlertDialog b() {
        return builder.create();
    }
}
