// Stand-in for com.baoyz.actionsheet.ActionSheet (baoyz's ActionSheetForAndroid, obfuscated as
// com.baoyz.a.a_2): a sheet of buttons shown as a dialog fragment, one button per title and a cancel
// button below them. A tap on other button i reports i (0..) to the listener (com.baoyz.a.b_2);
// any tap closes the sheet.
package com.baoyz.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class a_2 extends DialogFragment {
    String cancelTitle;
    String[] titles = new String[0];
    boolean cancelableOnTouchOutside;
    b_2 listener;

    public a_2() {
    }

    /** Starts a sheet to be shown in the given fragment manager. */
    public static Builder a(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < titles.length; i++) {
            addButton(buttons, titles[i], i);
        }
        addButton(buttons, cancelTitle, -1);
        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(buttons).create();
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return dialog;
    }

    private void addButton(LinearLayout buttons, String title, final int index) {
        Button button = new Button(getActivity());
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (index >= 0 && listener != null) {
                    listener.a(a_2.this, index);
                }
            }
        });
        buttons.addView(button);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final a_2 sheet = new a_2();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** Cancel button title. */
        public Builder a(String cancelTitle) {
            sheet.cancelTitle = cancelTitle;
            return this;
        }

        /** Titles of the other buttons. */
        public Builder a(String... titles) {
            sheet.titles = titles;
            return this;
        }

        /** Whether a touch outside closes the sheet. */
        public Builder a(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder a(b_2 listener) {
            sheet.listener = listener;
            return this;
        }

        /** Shows the sheet. */
        public a_2 b() {
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
