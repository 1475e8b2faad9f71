/*
 * Lists the supported languages, each with a numeric id, a string resource for its display name
 * and a country code; the static lookups map a stored id to the name or the country and fall back
 * to English.
 */
package com.renvanor.smd.utilities.enums;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.ManagerApplication;

public enum Language {

    ENGLISH(0, R.string.lang_en, "US"),
    DUTCH(1, R.string.lang_nl, "BE"),
    FRENCH(2, R.string.lang_fr, "BE"),
    GERMAN(3, R.string.lang_de, "DE"),
    POLISH(4, R.string.lang_pl, "PL");

    public int value;
    public int id;

    public String country;

    Language(int id, int value, String country) {
        this.value = value;
        this.id = id;
        this.country = country;
    }

    public String getValue() {
        return ManagerApplication.getAppContext().getResources().getString(value);
    }

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Scans all constants and keeps the last match; ids are unique, so id 3 gives GERMAN's name
     * and an unknown id such as 9 gives ENGLISH's.
     */
    public static String getValueFromId(int id) {

        String result = ENGLISH.getValue();
        for (Language s : Language.values()) {
            if (s.getId() == id) {
                result = s.getValue();
            }
        }
        return result;
    }

    public static String getCountryFromId(int id) {
        String result = ENGLISH.getCountry();
        for (Language s : Language.values()) {
            if (s.getId() == id) {
                result = s.getCountry();
            }
        }
        return result;
    }

}
