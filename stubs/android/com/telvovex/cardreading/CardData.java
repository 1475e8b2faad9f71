/*
 * Stand-in for a device library: CardData of the outside card-reading library
 * (com.telvovex.cardreading), which no registry serves. Only the members the app's code calls.
 * The stand-in CardReadingLib never returns one (it reads no card).
 */
package com.telvovex.cardreading;

public class CardData {

    private final String cardNumber;
    private final byte[] cardData;
    private final byte[] uid;

    public CardData(String cardNumber, byte[] cardData, byte[] uid) {
        this.cardNumber = cardNumber;
        this.cardData = cardData;
        this.uid = uid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public byte[] getCardData() {
        return cardData;
    }

    public byte[] getUid() {
        return uid;
    }
}
