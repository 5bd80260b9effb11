package com.brirovo.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button, used in layouts like a plain Button.
 */
public class YooLottoButton extends Button {

	public YooLottoButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
