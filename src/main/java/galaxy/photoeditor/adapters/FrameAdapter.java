/*
 * Supplies frame thumbnails for an AdapterView. Each row decodes a ResourceItem's image resource
 * into its ImageView and outlines the row whose index matches the stored selection. The selection
 * starts at 0 and changes only through setSelectedPosition, which takes effect when rows are next
 * rebound.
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

public class FrameAdapter extends BaseAdapter {
	/**
	 * Elements must be ResourceItem, because getView casts each one.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	private int selectedPosition;
	
	
	public FrameAdapter(Context context, ArrayList items) {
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
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.frame_item, null);
		}
		

		FrameLayout itemLayout = (FrameLayout) convertView.findViewById(R.id.fram_layout);
		ImageView frameImage = (ImageView) convertView.findViewById(R.id.img_frm);
		
		// Decoded again on every bind, even when a recycled view is showing this same position.
		int drawable = ((ResourceItem) items.get(position)).getImageResource();

		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				drawable);
		frameImage.setImageBitmap(bm);
		
		// highlight the selected item
		if (position == selectedPosition) {
			itemLayout.setBackgroundResource(R.drawable.rect_shape);
		 } else {
			 // Resetting to 0 clears an outline that a recycled view may carry from its previous
			 // row.
			 itemLayout.setBackgroundResource(0);
		 }

		return convertView;
	}

}
