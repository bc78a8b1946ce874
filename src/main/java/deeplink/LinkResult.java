/*
 * Carries the Link from a resolved dynamic link as an immutable value.
 */
package deeplink;

import linkdata.Link;

/** A resolved dynamic link (PendingDynamicLinkData): the link it carries. */
public final class LinkResult {
    public final Link link;

    public LinkResult(Link link) {
        this.link = link;
    }
}
