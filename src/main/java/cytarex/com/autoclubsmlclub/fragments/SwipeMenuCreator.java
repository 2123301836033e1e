package cytarex.com.autoclubsmlclub.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Builds one swipe action per row, a login button 90dp wide.
 */
class SwipeMenuCreator implements com.baoyz.swipemenulistview.c {

    final ForumsFragment fragment;

    SwipeMenuCreator(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a_2 menu) {
        com.baoyz.swipemenulistview.d loginItem = new com.baoyz.swipemenulistview.d(fragment.getActivity().getBaseContext());
        loginItem.a(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        loginItem.c(fragment.dpToPx(90));
        loginItem.a("Войти");
        loginItem.a(18);
        loginItem.b(Color.WHITE);
        menu.a(loginItem);
    }
}
