package cytarex.com.autoclubsmlclub.activities;

import cytarex.com.autoclubsmlclub.adapter.ItemClickListener;

import android.view.View;

/**
 * Row listener for the single-message view. An author tap opens the action sheet.
 */
class MapItemListener implements ItemClickListener {
    final MapResultCallback owner;

    MapItemListener(MapResultCallback callback) {
        owner = callback;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        com.baoyz.a.a_2.a(owner.activity.getBaseContext(), owner.activity.getFragmentManager())
                .a("Отмена")
                .a("Отправить сообщение", "Добавить НИК", "Цитировать", "Открыть профиль")
                .a(true).a(owner.activity).b();

        owner.activity.selectedPost = owner.activity.messageData;
    }

}
