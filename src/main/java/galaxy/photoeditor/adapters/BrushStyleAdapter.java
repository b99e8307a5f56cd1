/*
 * Grid adapter for brush style thumbnails, where each item is a drawable resource id that Glide
 * loads into an image. Every cell is sized to a sixth of the screen width and gets a border when
 * its position matches the selected one.
 */
package galaxy.photoeditor.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import galaxy.photoeditor.R;

import java.util.ArrayList;

/**
 * Grid of brush style images; same behaviour as BrushSizeAdapter: items are drawable resource ids.
 */
public class BrushStyleAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	ArrayList items;

	ImageView imageView;
	private int selectedPosition;
	private LinearLayout container;
	private int itemWidth;

	public BrushStyleAdapter(
			Context context,
			ArrayList items
			) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Takes effect only on the next bind, so the caller has to refresh the grid; until this is
	 * called, position 0 counts as selected.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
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

		if (convertView == null)
			convertView = inflater.inflate(R.layout.brush_style_item, null);
		
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// On a screen 1080 pixels wide each cell is 1080 / 6 = 180 pixels wide, and the width is
		// recomputed on every bind, so a change in screen width is picked up on the next bind.
		itemWidth = displayMetrics.widthPixels;
		convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth/6,
				AbsListView.LayoutParams.WRAP_CONTENT));
		
		container = (LinearLayout)convertView.findViewById(R.id.ll_main);
		imageView = (ImageView) convertView.findViewById(R.id.img_editing);
		
		// The cast unboxes an Integer, so the list must hold only Integer ids; any other type
		// fails with ClassCastException and a null entry fails with NullPointerException.
		int imageResource = ((int) items.get(position));
		Glide
			.with(context)
			.load(Integer.valueOf(imageResource))
			.into(imageView);
        
        System.gc();

		if (position == selectedPosition)
			container.setBackgroundResource(R.drawable.rect_shape);
		else
			container.setBackgroundResource(0);

		return convertView;
	}

}
