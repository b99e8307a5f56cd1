/*
 * Adapter for a row of brush colour swatches, each a tinted image inside a container that gets a
 * border when selected. The selected position is set from outside and takes effect only when rows
 * are next bound. getView uses only the size of the colors list, while the tint comes from a fixed
 * colour resource for each position.
 */
package galaxy.photoeditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import galaxy.photoeditor.R;

import java.util.ArrayList;

public class BrushColorAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	ArrayList colors;

	ImageView colorView;
	private int selectedPosition;
	private LinearLayout layout;

	public BrushColorAdapter(
			Context context,
			ArrayList colors
			) {
		super();
		this.context = context;
		this.colors = colors;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Does not refresh the list by itself, so the caller must trigger a redraw, for example with
	 * notifyDataSetChanged, for the highlight to move; selectedPosition starts at 0, so the first
	 * swatch is highlighted until this is called.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = inflater.inflate(R.layout.brush_color_item, null);
		// Lookups are repeated on every bind because this adapter keeps no holder, and the views
		// of the last bound row stay in the layout and colorView fields.
		layout = (LinearLayout)convertView.findViewById(R.id.ll_main);
		colorView = (ImageView) convertView.findViewById(R.id.img_editing);
		// Clearing with 0 is needed because a recycled view may still carry the highlight from the
		// row it showed before.
		if (position == selectedPosition)
			layout.setBackgroundResource(R.drawable.rect_shape);
		else
			layout.setBackgroundResource(0);

		// Positions 0 to 14 map to b_color_1 to b_color_15, so position 4 is tinted with
		// b_color_5; for any other position this method sets no filter.
		if (position == 0) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_1));
		} else if (position == 1) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_2));
		} else if (position == 2) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_3));
		} else if (position == 3) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_4));
		} else if (position == 4) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_5));
		} else if (position == 5) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_6));
		} else if (position == 6) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_7));
		} else if (position == 7) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_8));
		} else if (position == 8) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_9));
		} else if (position == 9) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_10));
		} else if (position == 10) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_11));
		} else if (position == 11) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_12));
		} else if (position == 12) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_13));
		} else if (position == 13) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_14));
		} else if (position == 14) {
			colorView.setColorFilter(context.getResources().getColor(R.color.b_color_15));
		}

		System.gc();
		return convertView;
	}

}
