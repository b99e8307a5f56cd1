/*
 * Applies the font picked in the grid: it loads a Typeface from the asset path at the same
 * position in fontFiles and stores it in textTypeface.
 */
package galaxy.photoeditor.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontPickListener implements AdapterView.OnItemClickListener {
    final TextView textView;
    final ImageEditingActivity activity;

    FontPickListener(ImageEditingActivity imageEditingActivity, TextView textView) {
        this.activity = imageEditingActivity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes fontFiles, so the grid must list no more items than there are paths.
        this.activity.textTypeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontFiles[position]);
        // Setting it on textInput matters because AddTextClickListener copies textInput's typeface
        // when it builds the sticker; the TextView only shows a preview.
        this.activity.textInput.setTypeface(this.activity.textTypeface);
        this.textView.setTypeface(this.activity.textTypeface);
    }
}
