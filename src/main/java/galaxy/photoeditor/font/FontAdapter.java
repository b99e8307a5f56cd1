/*
 * Each cell shows the fonts entry at its position. getView inflates font_item only when no
 * recycled view is given, and then always loads that entry's typeface from assets.
 */
package galaxy.photoeditor.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import galaxy.photoeditor.R;

/**
 * Font grid: one cell a font file from assets, showing a sample in that font.
 */
public class FontAdapter extends BaseAdapter {
    Context context;
    String[] fonts;
    private LayoutInflater inflater;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the asset path string itself, and the id is the position.
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.font_item, null);
        }
        TextView sample = (TextView) convertView.findViewById(R.id.tv_font_sample);
        // The typeface is set on every call, so a recycled cell never keeps its old font; a path
        // missing from assets makes createFromAsset throw.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return convertView;
    }
}
