package cytarex.com.autoclubsmlclub.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cytarex.com.autoclubsmlclub.R;
import cytarex.com.autoclubsmlclub.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** ForumsAdapter's row i shows entry i of each of its three lists. */
public class ForumsAdapterTest extends ServerTest {

    @Test
    public void eachRowTakesItsTitleIconAndLockFromTheSameIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String logo = "http://127.0.0.1:" + server.port + "/files/logo_club.png";
        ForumsAdapter adapter = new ForumsAdapter(activity, Arrays.asList("Первый", "Второй", "Третий"),
                Arrays.asList(logo, "", ""), Arrays.asList(false, true, false));
        assertEquals(3, adapter.getCount());

        FrameLayout parent = new FrameLayout(activity);
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++)
            rows[i] = adapter.getView(i, null, parent);
        assertEquals("Второй", ((TextView) rows[1].findViewById(R.id.list_text)).getText().toString());
        assertEquals(R.drawable.lock, lockIcon(rows[0]));
        assertEquals(R.drawable.unlock, lockIcon(rows[1]));
        assertEquals(R.drawable.lock, lockIcon(rows[2]));
        ImageView icon = rows[0].findViewById(R.id.list_image);
        waitFor(() -> icon.getDrawable() != null);
        assertNull(((ImageView) rows[1].findViewById(R.id.list_image)).getDrawable());
    }

    static int lockIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.lock)).getDrawable()).getCreatedFromResId();
    }
}
