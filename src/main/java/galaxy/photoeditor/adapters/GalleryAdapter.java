/*
 * Gallery list adapter for saved images, where each row shows a thumbnail plus delete, share and
 * set-as-wallpaper buttons. The paths list is shared with the click listeners, which read it by
 * row position; the delete listener also removes from it and asks this adapter to refresh. Rows
 * are recycled through a holder kept in the view tag, and listeners are replaced on each bind so
 * they refer to the row's current position.
 */
package galaxy.photoeditor.adapters;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import galaxy.photoeditor.R;

import java.io.IOException;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
	
	Activity activity;

    ArrayList paths = new ArrayList();

    public GalleryAdapter(Activity a, ArrayList imagePaths) {
        activity = a;
        this.paths = imagePaths;
    }

    /**
     * Decodes the file into a full ARGB_8888 bitmap, sets it as the wallpaper and suggests half
     * the screen size, so a 1080 by 1920 screen gives 540 by 960; an IOException is printed and no
     * toast is shown.
     */
    final void setWallpaper(String toastMsg, String imagePath){
		
		WallpaperManager manager = WallpaperManager.getInstance(activity);
		DisplayMetrics metrics = new DisplayMetrics();
    	activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	
    	int screenHeight =  metrics.heightPixels;
	    int screenWidth =  metrics.widthPixels;
	    
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        	Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
			manager.setBitmap(bitmap);
			manager.suggestDesiredDimensions((screenWidth / (2)),
					(screenHeight / (2)));
			Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}
    
    public int getCount() {
        return paths.size();
    }

    /**
     * Returns the position instead of the path.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;

        int screenWidth =  activity.getResources().getDisplayMetrics().widthPixels;
        
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(activity)
                    .inflate(R.layout.list_gallary, parent, false);
            
            holder = new GalleryViewHolder();
            
            // Width and padding are set only when a row is first inflated, so recycled rows keep
            // them.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth,
					AbsListView.LayoutParams.WRAP_CONTENT));
		    convertView.setPadding(8, 8, 8, 8);
            
            holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
            holder.icon.setClipToOutline(true);
            holder.delete = (ImageView) convertView.findViewById(R.id.imgDelete);
            holder.share = (ImageView) convertView.findViewById(R.id.imgShare);
            holder.setAs = (ImageView) convertView.findViewById(R.id.imgSetAs);
            
            convertView.setTag(holder);
        } else
            holder = (GalleryViewHolder) convertView.getTag();

        // New listeners are created on each bind because a recycled view may now show a different
        // position.
        holder.icon.setOnClickListener(new GalleryPreviewClickListener(GalleryAdapter.this, position));
        holder.share.setOnClickListener(new ShareClickListener(GalleryAdapter.this, position));
        holder.setAs.setOnClickListener(new SetWallpaperClickListener(GalleryAdapter.this, position));
        holder.delete.setOnClickListener(new DeleteClickListener(GalleryAdapter.this, position));
        
		Glide
				.with(activity)
				.load((String)paths.get(position))
				.centerCrop()
				.crossFade()
				.into(holder.icon);

		System.gc();
		
        return convertView;
    }

}
