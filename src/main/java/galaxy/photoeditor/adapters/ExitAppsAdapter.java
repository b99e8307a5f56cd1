/*
 * Shows a list of app rows, each with a label from names and an icon that Glide loads from the
 * path at the same index in paths. getView reuses rows through an ExitAppViewHolder kept in each
 * row's tag, so the view lookups happen once per inflated row. The three lists are kept by
 * reference from the constructor, and the row count follows items.
 */
package galaxy.photoeditor.adapters;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import galaxy.photoeditor.R;

import java.util.ArrayList;

/**
 * Rows are indexed by position into names and paths, but the count comes from items.
 */
public class ExitAppsAdapter extends BaseAdapter {

	private Activity activity;
    /**
     * Static, so all instances share it and each constructor replaces it; getView inflates through
     * LayoutInflater.from instead.
     */
    private static LayoutInflater inflater = null;
    
    int screenWidth;

    /**
     * The empty initial lists are replaced by the constructor's lists, which are kept by
     * reference, so later changes to them appear after a rebind.
     */
    ArrayList items = new ArrayList();
    ArrayList names = new ArrayList();
    ArrayList paths = new ArrayList();

    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    SparseBooleanArray selectedItems;

    public ExitAppsAdapter(Activity a, ArrayList videoItems,
    		ArrayList imagePaths,
    		ArrayList imageNames) {
        activity = a;
        this.items = videoItems;
        this.names = imageNames;
        this.paths = imagePaths;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The size is only an initial capacity; no selection is made.
        selectedItems = new SparseBooleanArray(items.size());
    }

    public int getCount() {
        // names and paths must be at least this long, or getView throws IndexOutOfBoundsException.
        return items.size();
    }

    public Object getItem(int position) {
        // Returns the position, not an element of items.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the holder only for a freshly inflated row and reuses it otherwise; the bound values
     * come from the two parallel lists at the same position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
    	ExitAppViewHolder holder;
    	
    	DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth =  metrics.widthPixels;
        
        if (convertView == null) {
            // A row is inflated only when none is recycled; the holder keeps its looked-up views.
            convertView = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.list_apps_back, parent, false);
            holder = new ExitAppViewHolder();
            
            holder.icon = (ImageView) convertView.findViewById(R.id.imglogo);
            holder.label = (TextView) convertView.findViewById(R.id.txtname);
            
            // The tag links the holder to the row, so the else branch can recover it when the row
            // is recycled.
            convertView.setTag(holder);
        } else
            holder = (ExitAppViewHolder) convertView.getTag();

        // The label and image are set on every bind, so a recycled row shows this position.
        holder.label.setText((CharSequence) names.get(position));
        
        // Differs from AppStoreAdapter by passing R.mipmap.ic_launcher into the chain.
        Glide.with(activity)
				.load((String) paths.get(position))
				.centerCrop().placeholder(R.mipmap.ic_launcher)
				.crossFade()
				.into(holder.icon);

		System.gc();
		
        // When a row was recycled, this is the same view that was passed in, rebound to this
        // position.
        return convertView;
    }
}
