// Stand-in for com.dd.processbutton.iml.ActionProcessButton (dmytrodanylyk's android-process-button):
// a Button with a progress state. 0 normal, 1..99 in progress (disabled, "..."), 100 done.
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ActionProcessButton extends Button {
    private CharSequence normalText;

    public ActionProcessButton(Context context) {
        super(context);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        if (normalText == null) {
            normalText = getText();
        }
        // Here 100 and negative values restore the saved text, while the library shows its
        // complete and error text instead.
        if (progress > 0 && progress < 100) {
            setEnabled(false);
            setText("...");
        } else {
            setEnabled(true);
            setText(normalText);
        }
    }
}
