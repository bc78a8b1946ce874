/*
 * Declares the callback that receives the adapter position of a tapped row.
 */
package app.adapter;

/** An adapter whose rows open something when tapped. */
public interface TappableAdapter {
    void onTap(int position);
}
