/*
 * Backs a list of effect choices. Each row shows an EffectItem's title and image, with the row at
 * the stored selected index outlined. getView runs one ViewEffects call per position on the row's
 * ImageView, then decodes the item's image resource and sets it on that same view.
 */
package galaxy.photoeditor.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galaxy.photoeditor.R;
import galaxy.photoeditor.Views.ViewEffects;
import galaxy.photoeditor.models.EffectItem;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements getView casts to EffectItem; any other element type throws
	 * ClassCastException there.
	 */
	ArrayList effects;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Defaults to 0, so the first row is outlined until setSelectedPosition is called.
	 */
	private int selectedPosition;
	
	
	public EffectAdapter(Context context, ArrayList effects) {
		this.context = context;
		this.effects = effects;
		
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	/**
	 * Only stores the index and does not notify the adapter, so the outline moves only when rows
	 * are rebound, for example after notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition=position;
	}

	@Override
	public int getCount() {
		return effects.size();
	}

	@Override
	public Object getItem(int position) {
		return effects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.effect_item, null);
		}
		

		LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_main);
		ImageView effectImg = (ImageView) convertView.findViewById(R.id.effect_img);
		TextView effectName = (TextView) convertView.findViewById(R.id.effect_name);
		
		int drawable = ((EffectItem) effects.get(position)).getImageResource();
		String effectTitle = ((EffectItem) effects.get(position)).getTitle();
		
		// highlight the selected item
		if (position == selectedPosition) {
			itemLayout.setBackgroundResource(R.drawable.rect_shape);
		 } else {
			 // Clearing the background matters because a recycled convertView may still carry the
			 // outline from the row it showed before.
			 itemLayout.setBackgroundResource(0);
		 }
		
		// each list position has its own preview effect
		if (position == 0) {
			// Rows 0 to 18 each get their own ViewEffects call, and a row at 19 or beyond gets
			// none. The checks are separate ifs, but the positions are exclusive, so at most one
			// runs.
			ViewEffects.applyEffect0(effectImg);
		}if (position == 1) {
			ViewEffects.applyEffect1(effectImg);
		}if (position == 2) {
			ViewEffects.applyEffect2(effectImg);
		}if (position == 3) {
			ViewEffects.applyEffect3(effectImg);
		}if (position == 4) {
			ViewEffects.applyEffect4(effectImg);
		}if (position == 5) {
			ViewEffects.applyEffect5(effectImg);
		}if (position == 6) {
			ViewEffects.applyEffect6(effectImg);
		}if (position == 7) {
			ViewEffects.applyEffect7(effectImg);
		}if (position == 8) {
			ViewEffects.applyEffect8(effectImg);
		}if (position == 9) {
			ViewEffects.applyEffect9(effectImg);
		}if (position == 10) {
			ViewEffects.applyEffect10(effectImg);
		}if (position == 11) {
			ViewEffects.applyEffect11(effectImg);
		}if (position == 12) {
			ViewEffects.applyEffect12(effectImg);
		}if (position == 13) {
			ViewEffects.applyEffect13(effectImg);
		}if (position == 14) {
			ViewEffects.applyEffect14(effectImg);
		}if (position == 15) {
			ViewEffects.applyEffect15(effectImg);
		}if (position == 16) {
			ViewEffects.applyEffect16(effectImg);
		}if (position == 17) {
			ViewEffects.applyEffect17(effectImg);
		}if (position == 18) {
			ViewEffects.applyEffect18(effectImg);
		}
		// Decodes the full resource on every bind, including recycled views, and sets it on the
		// same view the effect was applied to.
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
				drawable);
		effectImg.setImageBitmap(bm);
		
		effectName.setText(effectTitle);
		return convertView;
	}

	
	
}
