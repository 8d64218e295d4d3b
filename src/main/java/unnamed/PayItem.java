/*
 * Plain holder for one payment option's display name and logo number, read by PayListAdapter.
 */
package unnamed;

import cn.ralrotra.client1798030.PaylistActivity;

public final class PayItem
{
  String name;
  int logoId;

  public PayItem(PaylistActivity paramPaylistActivity, String paramString, int paramInt)
  {
    this.name = paramString;
    this.logoId = 1;
  }
}
