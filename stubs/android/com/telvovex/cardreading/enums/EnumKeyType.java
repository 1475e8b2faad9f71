/*
 * Stand-in for a device library: enum EnumKeyType of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the constants the app's code uses.
 */
package com.telvovex.cardreading.enums;

public enum EnumKeyType {
    AES_KEY
}
