package mapper;

import api.ApiResponse;
import dao.AlbumDao;
import handlers.DaoHolder;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.SelectableItem;

/** A page of products (search or category) as list rows. */
public final class ResponseMapper implements Function<ApiResponse, Object> {
    public final AlbumDao dao;

    public ResponseMapper(AlbumDao dao, int kind) {
        this.dao = dao;
    }

    @Override
    public Object apply(ApiResponse body) {
        return DaoHolder.list(body, SelectableItem.class);
    }
}
