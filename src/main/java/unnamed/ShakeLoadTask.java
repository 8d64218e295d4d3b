/*
 * Loads a shake result on a background thread: it marks the activity busy, loads content from its
 * request URL and stores the result. On success it makes the first item current and posts the
 * update runnable to the activity's handler. A failed result or any exception calls onLoadFailed.
 */
package unnamed;

import cn.ralrotra.client1798030.CShakeActivity;

public final class ShakeLoadTask implements Runnable {
                private CShakeActivity activity;
                public ShakeLoadTask(CShakeActivity activity)
                {
                	this.activity=activity;
                }
				public final void run() {
					try
					{
					 CShakeActivity.setBusy(activity,true);
					 CShakeActivity.setResult(activity,ClientUtil.loadContent(activity, CShakeActivity.getRequestUrl(activity), 0, CShakeActivity.getImageSize(activity), false));
					 if (CShakeActivity.getShakeResult(activity).result.success)
					 {
						 
					
					  // Needs a non-empty item list; an empty one throws and ends in the catch
					  // block.
					  CShakeActivity.setCurrentItem(activity,CShakeActivity.getShakeResult(activity).items.get(0));
					  
						 CShakeActivity.getHandler(activity).post(CShakeActivity.getUpdateRunnable(activity));
					}
						 else
						 {
							  activity.onLoadFailed();
						  }
					}
					catch(Exception e)
					{
						e.printStackTrace();
						activity.onLoadFailed();
					}
				}
			}
