/*
 * A reactive step chosen by kind and used inside RxJava chains; dao is only stored.
 */
package data;

import api.ApiResponse;
import dao.AlbumDao;
import handlers.DaoHolder;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.SelectableItem;

/**
 * The shop's steps. Kind 2: a page of products from the answer. Kind 4: the products as a Single
 * (the flat-map step). Kinds 5 and 7: the list as it arrives.
 */
public final class AlbumMapper implements Function<Object, Object> {
    public final AlbumDao dao;
    public final int kind;

    public AlbumMapper(AlbumDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
                // value must be an ApiResponse here, or the cast throws ClassCastException.
                return DaoHolder.list((ApiResponse) value, SelectableItem.class);
            case 4:
                return Single.just(value);
            default:
                // Every kind except 2 and 4 returns the value unchanged, not only 5 and 7.
                return value;
        }
    }
}
