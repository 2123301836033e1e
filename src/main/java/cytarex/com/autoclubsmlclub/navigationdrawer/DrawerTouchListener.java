package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights a drawer row while a finger is down on it.
 */
class DrawerTouchListener implements View.OnTouchListener {
    final DrawerViewHolder holder;
    final DrawerAdapter adapter;

    DrawerTouchListener(DrawerAdapter _adapter, DrawerViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isValid = false;
        // Codes are MotionEvent DOWN (0), UP (1), MOVE (2) and CANCEL (3). DOWN marks the row, UP
        // and CANCEL clear it.
        switch (event.getAction()) {
            case 0:
                adapter.setTouchedPosition(holder.getAdapterPosition());
                break;
            case 1:
                adapter.setTouchedPosition(-1);
                break;
            case 2:
                break;
            case 3:
                adapter.setTouchedPosition(-1);
                break;
            default:
                isValid = true;
                break;
        }
        // These four actions return false, so the view still handles them and clicks reach
        // DrawerClickListener.
        return isValid;
    }
}
