package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CShakeActivity;

/**
 * Banner click handler that launches the first action of the shake activity's current result, read
 * fresh through the binder's activity on each click.
 */
final class BannerClickListener implements android.view.View.OnClickListener {
	    private ShakeResultBinder owner;
		BannerClickListener(ShakeResultBinder owner)
	    {
	    	this.owner = owner;
	    }
	    public final void onClick(View v) {
			   ActionLauncher.startActionActivity(owner.activity,CShakeActivity.getResult(owner.activity).actions.get(0));
		   }
	}
