/*
 * Fills the shake activity's views from its current result, choosing the layout by result type.
 * Types 11 (banner), 12 (thumb), 18 (status) and 19 (action) each start image downloads, set their
 * texts and attach a click listener. Every listener launches the result's first action. After
 * binding, the content container is made visible and the busy flag is cleared. All getters are
 * static accessors that take the activity, so the binder holds no state beyond that reference.
 */
package unnamed;

import cn.ralrotra.client1798030.CShakeActivity;
import cn.ralrotra.client1798030.R;

public final class ShakeResultBinder implements Runnable {
        final  CShakeActivity activity;

		public ShakeResultBinder(CShakeActivity activity)
		{
			this.activity=activity;
		}
		public final void run() {
				// With no result, neither the views nor the busy flag are touched.
				if (CShakeActivity.getResult(activity)!= null)
				{
				// Any other type skips the binding but still shows the container and clears busy.
				switch(CShakeActivity.getResultType(activity))
				{
				 case 11:
					 // The banner image is requested as a square of the activity's image size and
					 // shown in the banner image view, with activity.graybmp passed alongside.
					 activity.imageDownload.download(activity,Logger.getImageUrl(activity, CShakeActivity.getResult(activity).detail.banner.imageUrl, CShakeActivity.getImageSize(activity),CShakeActivity.getImageSize(activity)), CShakeActivity.getBannerImage(activity), activity.graybmp, 0, 0, null, 0);
					 CShakeActivity.getBannerTitleView(activity).setText(CShakeActivity.getResult(activity).detail.banner.title);
					 // The subtitle is the left-label string followed directly by the result's
					 // subtitle.
					 CShakeActivity.getBannerSubtitleView(activity).setText(activity.getString(R.string.shake_banner_subtitle_left)+ CShakeActivity.getResult(activity).detail.banner.subtitle);
					 CShakeActivity.getBannerView(activity).setOnClickListener(new BannerClickListener(this));
					 break;
				 case 12:
					// The thumb uses a fixed 32dp square converted to pixels by DensityUtil,
					// paired with graybmp32 rather than graybmp.
					int sizethumb = DensityUtil.dip2px(activity, 32.0F);
	                activity.imageDownload.download(activity,Logger.getImageUrl(activity,CShakeActivity.getResult(activity).detail.thumb.imageUrl,sizethumb,sizethumb), CShakeActivity.getThumbImage(activity),activity.graybmp32, 0, 0, null,0);
					// The thumb title gets a trailing colon before the thumb text.
					CShakeActivity.getThumbTitleView(activity).setText(CShakeActivity.getResult(activity).detail.thumb.title+":");
					CShakeActivity.getThumbTextView(activity).setText(CShakeActivity.getResult(activity).detail.thumb.text);
					 // The detail image is optional. An empty URL sets its view to GONE so it
					 // takes no space; otherwise the view is shown and the image is downloaded at
					 // the full image size.
					 if (!CShakeActivity.getResult(activity).detail.thumb.detailImageUrl.equals(""))
					 {
						 CShakeActivity.getThumbDetailImage(activity).setVisibility(android.view.View.VISIBLE); 
						 activity.imageDownload.download(activity,Logger.getImageUrl(activity,CShakeActivity.getResult(activity).detail.thumb.detailImageUrl,CShakeActivity.getImageSize(activity),CShakeActivity.getImageSize(activity)), CShakeActivity.getThumbDetailImage(activity), activity.graybmp,0, 0, null,0);
					 }
					 else
					 {
						 CShakeActivity.getThumbDetailImage(activity).setVisibility(android.view.View.GONE); 
					 }
					 CShakeActivity.getThumbView(activity).setOnClickListener(new ThumbClickListener(this));
					 break;
				 case 18:
				       activity.imageDownload.download(activity,Logger.getImageUrl(activity, CShakeActivity.getResult(activity).detail.status.imageUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)),CShakeActivity.getStatusImage(activity),activity.graybmp, 0, 0, null, 0);
			    	   CShakeActivity.getStatusTitleView(activity).setText(CShakeActivity.getResult(activity).detail.status.title);
			    	   // The status icon switches between the bound and unbound drawables
			    	   // according to the completed flag.
			    	   if	(CShakeActivity.getResult(activity).detail.status.completed)
			    	   {
			    	     CShakeActivity.getStatusIconView(activity).setImageResource(R.drawable.binded);
			    	   }
			    	   else	    	  
			    	   {
			    	     CShakeActivity.getStatusIconView(activity).setImageResource(R.drawable.bind);
			    	   }
			    	   // The status view shows two text lines, text and text2.
			    	   CShakeActivity.getStatusSubTitleView(activity).setText(CShakeActivity.getResult(activity).detail.status.text);
			    	   CShakeActivity.getStatusSubTextView(activity).setText(CShakeActivity.getResult(activity).detail.status.text2);
			    	   CShakeActivity.getStatusView(activity).setOnClickListener(new StatusClickListener(this));
			    	
				 break;
				 case 19:
				    	 // The action type reuses the thumb's detail image URL, so a type 19
				    	 // result must also carry thumb data.
				    	 activity.imageDownload.download(activity,Logger.getImageUrl(activity, CShakeActivity.getResult(activity).detail.thumb.detailImageUrl, CShakeActivity.getImageSize(activity),CShakeActivity.getImageSize(activity)), CShakeActivity.getActionImage(activity), activity.graybmp, 0, 0, null, 0);
				         CShakeActivity.getActionView(activity).setOnClickListener(new ActionClickListener(this));
				 
				    	 break;
				}
				// This runs after every type, including unmatched ones.
				CShakeActivity.getContentContainer(activity).setVisibility(android.view.View.VISIBLE);
				CShakeActivity.setBusy(activity,false);
				}
		}
	}
