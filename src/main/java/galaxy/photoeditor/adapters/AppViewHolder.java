package galaxy.photoeditor.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a store row's icon and label views so recycled rows skip the lookups.
 */
class AppViewHolder {
    ImageView icon;
    TextView label;
}
