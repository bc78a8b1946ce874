/*
 * Builds a page from an answer body, taking the rows from DaoHolder and the total from the
 * total_count field.
 */
package mapper;

import api.ApiResponse;
import dao.AlbumDao;
import handlers.DaoHolder;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.PageInfo;
import io.zenderen.zenderen.models.SelectableItem;
import network.DataCallback;

/** A page of products (search or category) as list rows, with the total the answer names. */
public final class ResponseMapper implements Function<ApiResponse, Object> {
    public final AlbumDao dao;

    public ResponseMapper(AlbumDao dao, int kind) {
        this.dao = dao;
    }

    @Override
    public Object apply(ApiResponse body) {
        PageInfo page = new PageInfo();
        page.albums = DaoHolder.list(body, SelectableItem.class);
        Object total = DataCallback.field(body, "total_count");
        // A numeric total_count wins, otherwise the row count is used: 57 with 20 rows gives 57,
        // and a missing field with 20 rows gives 20.
        page.total = total instanceof Number ? ((Number) total).intValue() : page.albums.size();
        return page;
    }
}
