package cytarex.com.autoclubsmlclub.fragments;

/**
 * Swipe open and close events are ignored.
 */
class MenuStateListener implements com.baoyz.swipemenulistview.j {

    final ForumsFragment fragment;

    MenuStateListener(ForumsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {

    }
}
