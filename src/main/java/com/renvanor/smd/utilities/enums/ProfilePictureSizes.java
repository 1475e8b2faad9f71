/*
 * Three picture sizes, each with an id, a size value and a label string resource; the lookups by
 * id fall back to SMALL.
 */
package com.renvanor.smd.utilities.enums;

import com.renvanor.smd.R;

public enum ProfilePictureSizes {

    SMALL(0, 160, R.string.small),
    MEDIUM(1, 190, R.string.medium),
    LARGE(2, 260, R.string.large);

    public int value;
    public int id;
    public int text;

    ProfilePictureSizes(int id, int value, int text) {
        this.value = value;
        this.id = id;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public int getText() {
        return text;
    }

    /**
     * The last matching id wins, so id 2 gives 260 and an unknown id such as 5 gives SMALL's 160.
     */
    public static int getValueFromId(int id) {

        int result = SMALL.getValue();
        for (ProfilePictureSizes s : ProfilePictureSizes.values()) {
            if (s.getId() == id) {
                result = s.getValue();
            }
        }
        return result;
    }


    public static int getTextFromId(int id) {

        int result = SMALL.getText();
        for (ProfilePictureSizes s : ProfilePictureSizes.values()) {
            if (s.getId() == id) {
                result = s.getText();
            }
        }
        return result;
    }

}
