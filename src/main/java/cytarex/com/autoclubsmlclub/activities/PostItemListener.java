/*
 * Connects post rows to the messages activity. An attachment tap copies that post's URL list from
 * imageUrls into a String array and opens PhotoViewer with it under "urls". An author tap shows
 * the shared action sheet, with the messages activity as listener, and records the tapped post as
 * selectedPost.
 */
package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.ItemClickListener;

import android.content.Intent;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;

import java.util.ArrayList;

/**
 * Handles taps on post rows. A tap on the image opens the post's images and a tap on the author
 * opens the action sheet.
 */
class PostItemListener implements ItemClickListener {
    final PostsPageCallback owner;

    PostItemListener(PostsPageCallback callback) {
        owner = callback;
    }

    @Override
    public void onAttachmentClick(View view, int position) {

        Intent i = new Intent(owner.activity, PhotoViewer.class);
        // imageUrls is indexed by the same position as the rows, and each entry is a list of URL
        // strings; an empty list opens the viewer with an empty array.
        ArrayList imageList = (ArrayList) owner.activity.imageUrls.get(position);
        String[] intentData = new String[imageList.size()];
        // The elements are copied one by one because the intent extra must be a String array, not
        // a list.
        for (int j = 0; j < imageList.size(); j++) {
            intentData[j] = (String) imageList.get(j);
        }
        i.putExtra("urls", intentData);
        owner.activity.startActivity(i);
    }

    @Override
    public void onAuthorClick(View view, int position) {
        ActionSheet.createBuilder(owner.activity.getBaseContext(), owner.activity.getFragmentManager())
                .setCancelButtonTitle("Отмена")
                .setOtherButtonTitles("Отправить сообщение", "Добавить НИК", "Цитировать", "Открыть профиль")
                .setCancelableOnTouchOutside(true).setListener(owner.activity).show();

        // The post is recorded right after the sheet is shown, since a choice is only delivered
        // later through the listener.
        owner.activity.selectedPost = owner.activity.items[position];
    }

}
