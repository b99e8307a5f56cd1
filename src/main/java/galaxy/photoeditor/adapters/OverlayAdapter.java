/*
 * Shows overlay thumbnails the same way the frame list does, but inflates overlay_item. Each bind
 * decodes a ResourceItem's image resource into the row's ImageView and outlines the row at the
 * stored selected index. The index begins at 0 and is set only by setSelectedPosition.
 */
package galaxy.photoeditor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.models.ResourceItem;

import java.util.ArrayList;

public class OverlayAdapter extends BaseAdapter {
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Compared with each bound position, and its default of 0 highlights the first row.
	 */
	private int selectedPosition;
	
	
	public OverlayAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the stored element uncast; an index outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.overlay_item, null);
		}
		

		FrameLayout itemLayout = (FrameLayout) convertView.findViewById(R.id.fram_layout);
		ImageView overlayImage = (ImageView) convertView.findViewById(R.id.img_frm);
		
		int drawable = ((ResourceItem) items.get(position)).getImageResource();

		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				drawable);
		overlayImage.setImageBitmap(bm);
		
		// highlight the selected item
		if (position == selectedPosition) {
			itemLayout.setBackgroundResource(R.drawable.rect_shape);
		 } else {
			 // Without this reset, a recycled view could keep the outline of the row it last
			 // showed.
			 itemLayout.setBackgroundResource(0);
		 }

		return convertView;
	}

}
