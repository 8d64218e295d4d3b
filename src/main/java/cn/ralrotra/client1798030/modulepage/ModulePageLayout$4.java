package cn.ralrotra.client1798030.modulepage;

import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ModuleStyle;
import unnamed.UrlLink;

class ModulePageLayout$4 implements android.view.View.OnClickListener {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$4(ModulePageLayout modulepagelayout, ModulePageLayout$Search search, ModuleStyle modulestyle) {
		modulePageLayout = modulepagelayout;
		this.search = search;
		moduleStyle = modulestyle;
	}

	public void onClick(View view) {
		try {
			// The typed text is URL-encoded, then substituted for every "{zhuiword}" in searchUrl
			// to build the link that is launched.
			String s = URLEncoder.encode(search.text.getText().toString());
			String s1 = moduleStyle.searchUrl.replace("{zhuiword}", s);
			UrlLink leftsense = new UrlLink(s1);
			ActionItem actionItem = new ActionItem(leftsense);
			ActionLauncher.startAction(modulePageLayout.context, actionItem);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final ModulePageLayout$Search search;
	final ModuleStyle moduleStyle;
}
