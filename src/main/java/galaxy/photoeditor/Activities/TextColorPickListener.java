package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Applies the color picked in the grid to the activity's textColor, its text input and the preview
 * TextView.
 */
class TextColorPickListener implements AdapterView.OnItemClickListener {
    final TextView textView;
    final ImageEditingActivity activity;

    TextColorPickListener(ImageEditingActivity imageEditingActivity, TextView textView) {
        this.activity = imageEditingActivity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The color comes from the adapter's item list, while ColorSwatchAdapter paints cells from
        // its separate colors list, so the two must line up for a click to pick the color shown.
        this.activity.textColor = (Integer) adapterView.getItemAtPosition(position);
        this.activity.textInput.setTextColor(this.activity.textColor);
        this.textView.setTextColor(this.activity.textColor);
    }
}
