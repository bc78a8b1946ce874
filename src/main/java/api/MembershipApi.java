package api;

/** The partner membership server; the app builds its client but calls nothing on it. */
public interface MembershipApi {
}
