/*
 * Maps the numeric platform types 1 and 2 to constants; getPlatform returns null for any other
 * type, so callers must handle null.
 */
package com.renvanor.smd.utilities.enums;

public enum PlatformEnum {
    RECREATEX(1),
    ENVISO(2);

        PlatformEnum(int type){
        this.type = type;
         }
        public int type;

    public static PlatformEnum getPlatform(int type) {
        for (PlatformEnum e : values()) {
            if(e.type == type) return e;
        }
        return null;
    }

    public int getType() {
        return this.type;
    }
}
