package com.brirovo.utilities;

import android.widget.EditText;

public class Validation {

    /**
     * A place name: letters, with spaces, dots, hyphens and apostrophes between them. Empty text
     * is not a name.
     */
    public static boolean validateCityName(EditText editText) {
        return editText.getText().toString().trim().matches("\\p{L}[\\p{L} .'-]*");
    }
}
