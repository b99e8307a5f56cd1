/*
 * Feeds a grid of eraser-size thumbnails. Each cell is inflated once and reused, sized to a sixth
 * of the screen width, and given its drawable id through Glide. The owner calls
 * setSelectedPosition and then has the grid rebind, for example through notifyDataSetChanged;
 * getView draws the rect_shape background only on the cell whose position matches.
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
 * Grid of eraser size images. Items must be Integer drawable ids, or the cast in getView fails.
 */
public class BrushEraserAdapter extends BaseAdapter {
	/**
	 * A raw list read by position; getCount and getView follow its current size.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	private int screenWidth;
	private LinearLayout container;
	ImageView img;
	private int selectedPosition;
	
	
	public BrushEraserAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	/**
	 * Takes effect on the next getView. Until then position 0 is highlighted.
	 */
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
		// The id is the position itself, so ids change if items is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the layout root's own params are dropped; the params set
			// just below replace them.
			convertView = inflater.inflate(R.layout.brush_style_item, null);
		}
		
		// Metrics are read on every bind, so recycled cells also pick up a new screen width. A
		// 1080 px wide screen gives 180 px cells.
		DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();  
		screenWidth = displaymetrics.widthPixels; 
		// six items per screen width
		convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth/6, AbsListView.LayoutParams.WRAP_CONTENT));
		container = (LinearLayout) convertView.findViewById(R.id.ll_main);
		img = (ImageView) convertView.findViewById(R.id.img_editing);

		int drawableBitmap = (Integer) items.get(position);

		// Glide loads into this cell's ImageView, so an earlier load aimed at a recycled cell is
		// replaced by this one.
		Glide.with(context)
		.load(drawableBitmap).into(img);
		System.gc();
		
		
		// highlight the selected item
		if (position == selectedPosition) {
			// The else branch matters because convertView may be a recycled cell that is still
			// highlighted.
			container.setBackgroundResource(R.drawable.rect_shape);
		 } else {
			 container.setBackgroundResource(0);
		 }
		return convertView;
	}

}
