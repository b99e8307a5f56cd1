/*
 * Lists sticker images whose elements are Integer drawable resource ids. Each bind hands the id to
 * Glide, which loads it into the row's ImageView, so no bitmap is decoded here. Rows have no
 * selection state.
 */
package galaxy.photoeditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import galaxy.photoeditor.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView, so it refers only to the image of the most recently bound row.
	 */
	ImageView img;
	
	
	public StickerAdapter(Context context, ArrayList items) {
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
			convertView = inflater.inflate(R.layout.sticker_item, null);
		}
		img = (ImageView) convertView.findViewById(R.id.img_editing);

		// Unboxing throws NullPointerException for a null element and ClassCastException for a
		// non-Integer one.
		int drawableBitmap = (Integer) items.get(position);

		Glide.with(context)
		.load(drawableBitmap).into(img);
		System.gc();
		return convertView;
	}

}
