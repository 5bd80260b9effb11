/*
 * Holds first-party demographic values as strings, with one getter and setter per field and no
 * validation. FPD.setFPD fills gender, birth year, city and state. The dob field is never set
 * there, so it stays null unless setmStringDob is called.
 */
package com.brirovo.fpd;

public class FPD_Model {

    /**
     * Despite its getter-like name, this field stores the year of birth, read and written through
     * getGetmStringBirthOfYear and setGetmStringBirthOfYear.
     */
    private String getmStringBirthOfYear;

    private String mStringGender;

    private String mStringDob = null;

    private String mStringCity;

    private String mStringState;

    public FPD_Model() {

    }

    public String getmStringGender() {
        return mStringGender;
    }

    public void setmStringGender(String mStringGender) {
        this.mStringGender = mStringGender;
    }

    public String getmStringDob() {
        return mStringDob;
    }

    public void setmStringDob(String mStringDob) {
        this.mStringDob = mStringDob;
    }

    public String getGetmStringBirthOfYear() {
        return getmStringBirthOfYear;
    }

    public void setGetmStringBirthOfYear(String getmStringBirthOfYear) {
        this.getmStringBirthOfYear = getmStringBirthOfYear;
    }

    public String getmStringCity() {
        return mStringCity;
    }

    public void setmStringCity(String mStringCity) {
        this.mStringCity = mStringCity;
    }

    public String getmStringState() {
        return mStringState;
    }

    public void setmStringState(String mStringState) {
        this.mStringState = mStringState;
    }
}
