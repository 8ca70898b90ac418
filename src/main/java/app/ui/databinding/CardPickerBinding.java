/*
 * Abstract binding for the fragment_choose_input_photo layout, holding its two cards; the
 * generated subclass fills the fields from the inflated views.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.granbyma.R;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPickerBinding extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;

	public final MaterialCardView firstCard;
	public final MaterialCardView secondCard;

	public CardPickerBinding(Object bindingComponent, View root,
			int localFieldCount, MaterialCardView firstCard,
			MaterialCardView secondCard, TextView titleText) {
		super(bindingComponent, root, localFieldCount);

		this.firstCard = firstCard;
		this.secondCard = secondCard;
	}


	/**
	 * Inflates with no parent and no attachment, so the caller must add the returned binding's
	 * root view itself.
	 */
	public static CardPickerBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_input_photo, null, false);
	}
}
