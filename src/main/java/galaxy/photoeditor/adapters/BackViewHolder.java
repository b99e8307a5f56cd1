package galaxy.photoeditor.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class BackViewHolder {
    ImageView icon;
    TextView label;
}
