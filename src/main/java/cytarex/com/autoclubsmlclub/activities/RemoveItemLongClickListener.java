/*
 * Removes the long-pressed image from the selection by rebuilding selected without that position,
 * then redraws the panel; pressing position 1 of [a, b, c] leaves [a, c]. Returning false leaves
 * the press unconsumed.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class RemoveItemLongClickListener implements AdapterView.OnItemLongClickListener{
    final messages activity;


    RemoveItemLongClickListener(messages messagesActivity){
        activity = messagesActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        ArrayList tmp = new ArrayList<>();
        for (int i = 0; i < activity.selected.size(); i++) {
            if (i != position) tmp.add(activity.selected.get(i));
        }
        activity.selected = tmp;
        activity.showImagesPanel();
        return false;
    }
}
