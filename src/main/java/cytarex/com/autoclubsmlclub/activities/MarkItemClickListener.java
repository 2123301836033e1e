/*
 * Opens the forums list for the tapped mark, passing the one-based position as the "mark" extra
 * string, so the first row sends "1" and the third sends "3".
 */
package cytarex.com.autoclubsmlclub.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MarkItemClickListener implements AdapterView.OnItemClickListener {

    final ChoiseMyMark activity;

    MarkItemClickListener(ChoiseMyMark choiseMyMark) {
        activity = choiseMyMark;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent forumsIntent = new Intent(activity, ForumsList.class);
        forumsIntent.putExtra("mark", String.valueOf(position + 1));
        activity.startActivity(forumsIntent);

    }
}
