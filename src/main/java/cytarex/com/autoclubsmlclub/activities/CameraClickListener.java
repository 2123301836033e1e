/*
 * Handles a tap by starting the system image-capture intent from the messages activity with
 * request code 1, so the capture result returns to that activity under code 1.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final messages activity;

    CameraClickListener(messages messagesActivity) {
        activity = messagesActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, 1);
    }
}
