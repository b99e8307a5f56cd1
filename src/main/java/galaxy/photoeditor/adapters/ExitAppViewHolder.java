/*
 * Holds a list row's icon and label, so rebinding skips findViewById.
 */
package galaxy.photoeditor.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ExitAppViewHolder {
    ImageView icon;
    TextView label;
}
