/*
 * Holds an album number with its code and serial number, read through plain getters.
 */
package io.zenderen.zenderen.models;

public class AlbumNoModel {
    public int albumNo;
    public String code;
    public String serialNumber;

    public int getAlbumNo() {
        return albumNo;
    }

    public String getCode() {
        return code;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
