// Stand-in for com.baoyz.actionsheet.ActionSheet (baoyz's ActionSheetForAndroid): a sheet of buttons
// shown as a dialog fragment, one button per title and a cancel button below them. A tap on other
// button i reports i (0..) to the listener (ActionSheet.ActionSheetListener); any tap closes the sheet.
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActionSheet extends DialogFragment {
    String cancelTitle;
    String[] titles = new String[0];
    boolean cancelableOnTouchOutside;
    ActionSheetListener listener;

    public ActionSheet() {
    }

    /** Starts a sheet to be shown in the given fragment manager. */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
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
                    listener.onOtherButtonClick(ActionSheet.this, index);
                }
            }
        });
        buttons.addView(button);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final ActionSheet sheet = new ActionSheet();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String cancelTitle) {
            sheet.cancelTitle = cancelTitle;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            sheet.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }

    /** Told which of the other buttons was chosen. */
    public interface ActionSheetListener {
        /** index: 0.. for the other buttons, in the order they were given. */
        void onOtherButtonClick(ActionSheet sheet, int index);
    }
}
