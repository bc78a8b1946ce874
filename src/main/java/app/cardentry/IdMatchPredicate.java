/*
 * Stream filter that keeps entries whose id equals a given id. Type 0 expects ItemSummary objects
 * and any other type SwiperItem objects, so a mismatched element throws ClassCastException.
 */
package app.cardentry;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.SwiperItem;

import java.util.HashMap;
import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate {
    public final int type;
    public final int id;

    /**
     * Arguments come in the order id, type; ResultObserver passes its position as the id.
     */
    public IdMatchPredicate(int id, int type) {
        this.type = type;
        this.id = id;
    }

    public final boolean test(Object obj) {
        int i = this.type;
        int i2 = this.id;
        switch (i) {
            case 0:
                if (((ItemSummary) obj).id == i2) {
                    return true;
                }
                return false;
            default:
                SwiperItem swiperItem = (SwiperItem) obj;
                HashMap hashMap = SwiperFragment.itemCache;
                if (swiperItem.id == i2) {
                    return true;
                }
                return false;
        }
    }
}
