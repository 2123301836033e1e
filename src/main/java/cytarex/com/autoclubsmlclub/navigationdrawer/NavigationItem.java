/*
 * Holds one drawer entry's title and optional icon; DrawerAdapter shows a null icon as no icon.
 */
package cytarex.com.autoclubsmlclub.navigationdrawer;

import android.graphics.drawable.Drawable;

public class NavigationItem {
    private Drawable icon;
    private String title;

    public NavigationItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return this.icon;
    }
}
