package app.adapter;

/** The shop's product cells, laid out one span wide in the two-column grid. */
public interface ShopItemAdapter extends TappableAdapter {
}
