/*
 * Holds the fields of a new-content item; newContent starts as "" and the numbers start at 0.
 */
package unnamed;

public class NewContentItem {
    public String newContent = "";
    public long newLastId;
    public int scid;
    public int softId;
    public int zhuiType;
    public int zhuiId;
}
