/*
 * Carries the order code of a shop result.
 */
package io.zenderen.zenderen.models;

public class ShopOrderResultEvent {
    public String orderCode;
}
