package galaxy.photoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Effect list tap handler: it moves the highlight, redraws the list and gives the activity a
 * filter key built from the position. For example, position 3 gives "3" and position 0 gives
 * "none".
 */
class EffectItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    EffectItemClickListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        // Selection is set before the redraw so the new highlight shows in the same pass.
        this.activity.effectAdapter.setSelectedPosition(pos);
        this.activity.effectAdapter.notifyDataSetChanged();
        // List position n is effect key "n"; position 0 is the original picture.
        if (pos == 0) {
            this.activity.setFilterKey("none");
        } else {
            this.activity.setFilterKey(String.valueOf(pos));
        }
    }
}
