/*
 * Applies one of five Poppins weights to a TextView by loading the matching TTF file from the
 * activity's assets. Each call creates a new Typeface from the file, and nothing is cached between
 * calls.
 */
package com.brirovo.utilities;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontsFamily {

	public void setTextPoppinsBold(Activity activity, TextView txt) {

		// The path is relative to the assets folder, so the file must exist under assets/fonts for
		// createFromAsset to succeed.
		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Poppins-Bold.ttf");
		txt.setTypeface(myTypeface);
	}

	public void setTextPoppinsLight(Activity activity, TextView txt) {

		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Poppins-Light.ttf");
		txt.setTypeface(myTypeface);
	}

	public void setTextPoppinsMedium(Activity activity, TextView txt) {

		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Poppins-Medium.ttf");
		txt.setTypeface(myTypeface);
	}

	public void setTextPoppinsSemiBold(Activity activity, TextView txt) {

		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Poppins-SemiBold.ttf");
		txt.setTypeface(myTypeface);
	}

	public void setTextPoppinsRegula(Activity activity, TextView txt) {

		Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Poppins-Regular.ttf");
		txt.setTypeface(myTypeface);
	}

}
