/*
 * Stores two strings. getType returns the same value as getUserId, and getKeyword the same as
 * getPassword, so both readings share one pair of fields.
 */
package io.zenderen.zenderen.models;

/** Two values a sign-in sheet hands back: the user (or search type) and the password (or keyword). */
public class SearchResultItem {
    public String userId;
    public String password;

    public SearchResultItem(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return userId;
    }

    public String getKeyword() {
        return password;
    }
}
