/*
 * Binds a list of Integer drawable resource ids to rows inflated from magic_item, and lets Glide
 * load each id into the row's ImageView. No row is marked as selected.
 */
package galaxy.photoeditor.drawing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import galaxy.photoeditor.R;

import java.util.ArrayList;

public class MagicAdapter extends BaseAdapter {
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Shared across calls and reassigned on each bind, so it holds only the last row's view.
	 */
	ImageView img;
	
	
	public MagicAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
			convertView = inflater.inflate(R.layout.magic_item, null);
		}
		img = (ImageView) convertView.findViewById(R.id.img_editing);

		int drawableBitmap = (Integer) items.get(position);

		// Glide ties the load to this ImageView, so binding a recycled view to a new position
		// replaces its earlier request.
		Glide.with(context)
			.load(drawableBitmap)
			.into(img);

		System.gc();
		return convertView;
	}

}
