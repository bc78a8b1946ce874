/*
 * Pairs a card number with the member id that registered it; both come in through the constructor.
 */
package io.zenderen.zenderen.models;

/** A voice card registered on this device by a member. */
public class CardRegistration {
    public int cardNo;
    public String memberId;

    public CardRegistration(int cardNo, String memberId) {
        this.cardNo = cardNo;
        this.memberId = memberId;
    }
}
