package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's event: keeps what Adjust logs.
 */
public class AdjustEvent {

    final String eventToken;

    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
