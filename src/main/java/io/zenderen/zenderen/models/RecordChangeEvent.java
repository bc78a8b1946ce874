/*
 * Carries no data; its type alone is the message.
 */
package io.zenderen.zenderen.models;

public class RecordChangeEvent {
}
