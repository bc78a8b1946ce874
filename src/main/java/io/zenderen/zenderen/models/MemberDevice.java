/*
 * A device's id and name, with a flag for the current device.
 */
package io.zenderen.zenderen.models;

public class MemberDevice {
    public int deviceId;
    public String deviceName;
    public boolean isCurrent;
}
