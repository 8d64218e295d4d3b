/*
 * One share target row: an icon resource id, a title text, and the share type number that is sent
 * to the server.
 */
package unnamed;

import cn.ralrotra.client1798030.ShareActivity;

public final class ShareItem
{
 
    Integer icon;
    String title;
    int type;

    public ShareItem(ShareActivity activity, Integer iconid, String contentstr, int sharetype)
    {
        icon = iconid;
        title = contentstr;
        type = sharetype;
    }
}
