/*
 * Maps an answer body to a list of SelectableItem rows through DaoHolder, for use as a step in an
 * RxJava chain.
 */
package mapper;

import api.ApiResponse;
import handlers.DaoHolder;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.SelectableItem;

/** The products of an answer as list rows. */
public final class ProductMapper implements Function<ApiResponse, Object> {
    public ProductMapper(int kind) {
    }

    @Override
    public Object apply(ApiResponse body) {
        return DaoHolder.list(body, SelectableItem.class);
    }
}
