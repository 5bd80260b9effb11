/*
 * Builds an AlertDialog holding a year picker and a month picker side by side, and hands the
 * chosen pair to the listener on OK. Cancel closes it without calling the listener.
 */
package com.brirovo.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Lets the user pick a year (the last hundred) and a month (1 to 12).
 */
public class YearMonthPickerDialog {

    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final Context mContext;
    private final OnDateSetListener mListener;

    public YearMonthPickerDialog(Context context, OnDateSetListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        final NumberPicker year = new NumberPicker(mContext);
        // The range is fixed when show runs: for current year Y the picker spans Y-100 to Y, 101
        // values, starting at Y.
        year.setMinValue(now.get(Calendar.YEAR) - 100);
        year.setMaxValue(now.get(Calendar.YEAR));
        year.setValue(now.get(Calendar.YEAR));
        final NumberPicker month = new NumberPicker(mContext);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so March (2) shows as 3 in the 1 to 12 picker.
        month.setValue(now.get(Calendar.MONTH) + 1);

        LinearLayout layout = new LinearLayout(mContext);
        layout.addView(year);
        layout.addView(month);
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both values are read at the click, and the month passed on is 1-based.
                        mListener.onYearMonthSet(year.getValue(), month.getValue());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
