package responses;

import api.ApiResponse;

/** The envelope of the shared album list; read like any ApiResponse. */
public class AlbumResponse extends ApiResponse {
}
