/*
 * Builds the swipe menu for a ForumsFragment row. The menu has a single login button, which
 * SwipeMenuItemListener handles as menu index 0.
 */
package cytarex.com.autoclubsmlclub.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class LoginSwipeMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {

    final ForumsFragment fragment;

    LoginSwipeMenuCreator(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem loginItem = new SwipeMenuItem(fragment.getActivity().getBaseContext());
        loginItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        loginItem.setWidth(fragment.dpToPx(90));
        loginItem.setTitle("Войти");
        loginItem.setTitleSize(18);
        loginItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(loginItem);
    }
}
