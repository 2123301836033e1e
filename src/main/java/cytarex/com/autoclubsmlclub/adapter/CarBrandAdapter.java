/*
 * Shows a fixed set of brand names as square text cells in a list or grid view. getCount takes the
 * number of cells from the logo resource array. getView writes the name at the same index of
 * brandNames into the cell. A cell is styled only when it is first created. A recycled cell keeps
 * its size, gravity and padding, and only its text is replaced.
 */
package cytarex.com.autoclubsmlclub.adapter;

import cytarex.com.autoclubsmlclub.R;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CarBrandAdapter extends BaseAdapter {
    private Context context;
    /**
     * Resource ids kept in the same order as brandNames. Entry i here must match entry i there,
     * because the cell count comes from this array and the text comes from the other.
     */
    private Integer[] brandLogos = {
            R.drawable.audi, R.drawable.bentley, R.drawable.bmw,
            R.drawable.chery, R.drawable.chevrolet, R.drawable.citroen,
            R.drawable.daewoo, R.drawable.ferrari, R.drawable.folkswagen,
            R.drawable.ford, R.drawable.gaz, R.drawable.honda,
            R.drawable.hyundai, R.drawable.infiniti, R.drawable.kia,
            R.drawable.lamborghini, R.drawable.landrover, R.drawable.lexus,
            R.drawable.mazda, R.drawable.mercedes, R.drawable.minicooper,
            R.drawable.mitsubishi, R.drawable.nissan, R.drawable.opel,
            R.drawable.peugeot, R.drawable.renault, R.drawable.rolsroyce,
            R.drawable.skoda, R.drawable.ssangyong, R.drawable.subaru,
            R.drawable.suzuki, R.drawable.tesla, R.drawable.toyota,
            R.drawable.uaz, R.drawable.vaz, R.drawable.volvo
    };
    private String[] brandNames = {
            "Audi", "Bently", "BMW",
            "Chery", "Chevrolet", "Citroen",
            "Daewoo", "Ferrari", "Folkswagen",
            "Ford", "Gaz", "Honda",
            "Hyundai", "Infiniti", "Kia",
            "Lamborghini", "Landrover", "Lexus",
            "Mazda", "Mercedes", "Minicooper",
            "Mitsubishi", "Nissan", "Opel",
            "Peugeot", "Renault", "Rols-Royce",
            "Skoda", "Ssangyong", "Subaru",
            "Suzuki", "Tesla", "Toyota",
            "UAZ", "VAZ", "Volvo"
    };

    public CarBrandAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // Returns 36, the length of the logo array. If brandNames were shorter, getView would
        // throw ArrayIndexOutOfBoundsException for the trailing positions.
        return brandLogos.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;

        // Styling happens only on creation. A recycled convertView already carries it, so for a
        // reused cell only the text below changes.
        if (convertView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            // AbsListView.LayoutParams matches a list or grid parent. The 200 by 200 size is in
            // raw pixels, while the text size of 20 is in scaled pixels.
            textView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
            textView.setPadding(8, 8, 8, 8);
        } else {
            textView = (TextView)convertView;
        }

        // Concatenating with an empty string gives a String with the same text as the array entry.
        textView.setText(""+brandNames[position]);

        return textView;
    }
}
