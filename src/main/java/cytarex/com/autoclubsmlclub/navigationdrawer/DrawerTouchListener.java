/*
 * Shows a pressed highlight on a drawer row by passing its adapter position to
 * DrawerAdapter.setTouchedPosition while a finger is down. Down, up, move and cancel return false,
 * so the row's click listener still receives the gesture.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.view.MotionEvent;
import android.view.View;

class DrawerTouchListener implements View.OnTouchListener {
    final DrawerViewHolder holder;
    final DrawerAdapter adapter;

    DrawerTouchListener(DrawerAdapter _adapter, DrawerViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // DOWN marks the row, UP and CANCEL clear it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.setTouchedPosition(holder.getAdapterPosition());
                break;
            case MotionEvent.ACTION_UP:
                adapter.setTouchedPosition(-1);
                break;
            // Moving keeps the highlight; only up or cancel clears it.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                adapter.setTouchedPosition(-1);
                break;
            default:
                consumed = true;
                break;
        }
        return consumed;
    }
}
