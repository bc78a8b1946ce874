/*
 * One method maps an entry's key and value to the value a MemberInfoMapper reports.
 */
package collect;

/** Turns a map entry's key and value into the value seen through a MemberInfoMapper. */
public interface MemberInfoObserver {
    Object transform(Object key, Object value);
}
