/*
 * Makes a view tap act like the system back action in the catalog activity by calling its
 * onBackPressed.
 */
package cytarex.com.autoclubsmlclub.activities;

import android.view.View;

class CatalogBackListener implements View.OnClickListener {
    final CatalogActivity activity;


    CatalogBackListener(CatalogActivity catalogActivity) {
        activity = catalogActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
