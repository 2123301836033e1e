/*
 * Callback that receives the adapter position of a chosen drawer row.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

public interface DrawerItemListener {
    void onItemSelected(int position);
}
