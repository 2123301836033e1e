/*
 * Flips the image panel: when the activity's panelOpen flag is false it shows the panel, otherwise
 * it hides it.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class ToggleClickListener implements View.OnClickListener{
    final messages activity;


    ToggleClickListener(messages messagesActivity){
        activity = messagesActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.panelOpen) {
            activity.showImagesPanel();
        } else {
            activity.hideImagesPanel();
        }
    }
}
