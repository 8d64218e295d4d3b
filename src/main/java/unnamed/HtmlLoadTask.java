/*
 * Loads a content page off the UI thread. It fetches page data through ClientUtil.renderHtml, then
 * either hands server-supplied HTML straight to the WebView or builds HTML from the returned spans
 * into the activity's htmlBuilder. All state is shared through ContentShowActivity fields such as
 * loading, history, menuItems, pageData and htmlBuilder. Every title, menu and WebView change is
 * posted through activity.handler. A failed result or an exception dismisses the progress dialog
 * and shows a result dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

public final class HtmlLoadTask implements Runnable {
      final ContentShowActivity activity;
	public HtmlLoadTask(ContentShowActivity activity)
	{
		this.activity=activity;
	}
	   public final void run() {
			try
			{
			// A run that starts while loading is still set does nothing, so two runs never append
			// to the same builder at once.
			if (!activity.loading)
			{
				DisplayMetrics dm = new DisplayMetrics();				
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// The usable width is the screen width minus 40 pixels; for example, 480 becomes
				// 440. It caps server-scaled image widths below, and a result of exactly zero
				// falls back to 280.
				int screenwidth=dm.widthPixels-40;
				if (screenwidth==0) screenwidth=280;
				Logger.log("AppDebug","screenwidth"+ screenwidth + ":");
				activity.loading = true;
				// Mode 1 starts a fresh document; any other mode keeps appending to the existing
				// builder.
				if (activity.mode==1)
				{
				  activity.htmlBuilder = new StringBuilder();
				}

				// NoOptimize is forwarded to renderHtml and NightMode is stored on the activity;
				// ShowImg is read later, once per image span.
				SharedPreferences myprefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				int  opttext = myprefs.getInt("NoOptimize", 0);
				activity.nightMode = myprefs.getBoolean("NightMode", false);
				activity.pageData = ClientUtil.renderHtml(activity,activity.actionItem.zid, activity.actionItem.actionId,activity.contentId,
						activity.actionItem.extraParams, activity.mode, opttext, activity.sourceUrl, activity.pageMode,screenwidth,activity.actionItem,activity.pageMode == "1");
			    // pageMode is consumed by this one fetch and then reset, so the next run starts
			    // from "0" unless something sets it again.
			    activity.pageMode = "0";
				
				// The dialog is dismissed before the success check so that both outcomes close it.
				activity.progressDialog.dismiss();
				Logger.log("AppDebug","EndLoadingHtml");
				// On failure the server's result is shown in a dialog, and nothing is pushed to
				// history or rendered.
				if (!activity.pageData.result.success)
				{
					activity.progressDialog.dismiss();
					ActionResult result = activity.pageData.result;
					activity.showResultDialog(activity,result);
				}
				else
				{
				    // Only successful loads are recorded, and firstPage is captured into the entry
				    // before it is cleared.
				    activity.history.push(new HistoryEntry(activity.contentId, activity.firstPage, false));
					activity.firstPage = false;
					activity.canGoBack = false;
	
					activity.pageUrl = activity.pageData.pageUrl;
					
					activity.contentUrl = activity.pageData.baseUrl;
					
					boolean hastitle = false;
					// Heading, info and source are each appended as centred divs only when
					// non-empty. Any one of them sets hastitle, which adds a 20px spacer after the
					// block.
					if (!activity.pageData.heading.equals(""))
					{
						hastitle = true;
						// The heading replaces the title, so the title view later shows the
						// heading.
						activity.pageData.title = activity.pageData.heading;
						activity.htmlBuilder.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">"
							+ activity.pageData.heading + "</div>");
					}

				if (!activity.pageData.info.equals(""))
					{
						hastitle = true;
						activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">"
							+ activity.pageData.info + "</div>");
					}

					if (!activity.pageData.source.equals(""))
					{
						hastitle = true;
						activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">"
								+ activity.getString(R.string.from) + ":" + activity.pageData.source + "</div>");
					}
					if (hastitle)
					{
						activity.htmlBuilder .append("<div style='height:20px;'></div>");
					}
		
					if (!activity.pageData.html.equals(""))
					{
						activity.hasWebContent = true;
					}
			
				// This is the page data's own list, so the item inserted below also appears in
				// pageData.menuItems.
				activity.menuItems = activity.pageData.menuItems;
				// Pages without raw HTML get a type 101 item at position 0 of the menu.
				if (!activity.hasWebContent)
				{
				ActionItem item=new ActionItem();
				item.type = 101;
				activity.menuItems.add(0,item);
				}
				// The title and menu refresh runs on the handler's thread, like all view work
				// here.
				activity.handler.post(new TitleUpdateTask(this));
	
				activity.baseUrl = activity.pageData.baseUrl;
				if (!activity.pageData.html.equals(""))
				{
					// An empty base URL falls back to the server URL as the WebView's base.
					String tempurl = activity.pageData.baseUrl;
					if (tempurl.equals("")) tempurl = ServerConfig.getServerUrl(activity, "");
	
					final String pageurl = tempurl;
					// The WebView is used on the UI thread only.
					activity.handler.post(new Runnable() {
						public void run() {
					activity.webView.getSettings().setSupportZoom(false);
				    activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
			        activity.webView.getSettings().setSupportMultipleWindows(false);
				    activity.webView.getSettings().setUseWideViewPort(false);
			        activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	                activity.webView.getSettings().setBlockNetworkImage(true);
				    activity.webView.loadDataWithBaseURL(pageurl, activity.pageData.html, "text/html","utf-8", "");
						}
					});
					
				   // The WebView load and LoadFinishTask are only queued here, yet loading is
				   // cleared as soon as they are posted.
				   activity.hasWebContent = true;
				   activity.handler.post(new LoadFinishTask(this));
				   activity.loading = false;
				}
				else
				{
					// Span pages set pageMode to an empty string, overriding the "0" set above.
					activity.pageMode = "";
					
				activity.handler.post(new Runnable() {
					public void run() {
			     activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
				 activity.webView.getSettings().setUseWideViewPort(false);
					}
				});
		
				// Each span becomes a div when it is a block and a span otherwise, with optional
				// colour and background, optional bold, and content chosen by kind. Link kinds put
				// their target behind a prefix such as link:, img:, down:, video:, nav:, action:,
				// actionitems:, actionitem: or innerurl:.
				ArrayList<ContentSpan> spans = activity.pageData.spans;
				int  spanCount = spans.size();
				for (int i = 0; i < spanCount; i++)
				{
					ContentSpan span = spans.get(i);
					if (span.block)
					{
						activity.htmlBuilder.append("<div style=\"");
					}
					else
					{
						activity.htmlBuilder.append("<span style=\"");
					}
					// Colours are HTML-encoded before they go into the style attribute.
					if (!span.color.equals(""))
					{
						activity.htmlBuilder.append("color:" + TextUtils.htmlEncode(span.color) + ";");
					}
					if (!span.bgColor.equals(""))
					{
						activity.htmlBuilder.append("background-color:" + TextUtils.htmlEncode(span.bgColor) + ";");
					}
				
					activity.htmlBuilder.append("\">");
				
					if (span.bold)
					{
						activity.htmlBuilder.append("<strong>");
					}
					// An unknown kind adds only the wrapper and bold tags around empty content.
					switch (span.kind)
					{
						case 0:
							// Text is encoded first, then each CRLF pair becomes a line break and
							// each space becomes non-breaking; for example, "a b\r\nc" becomes
							// a&nbsp;b<br/>c. A lone newline is left as is.
							activity.htmlBuilder.append(TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
							break;
						case 1://link
							activity.htmlBuilder.append("<a href=\"link:"+TextUtils.htmlEncode(span.action)+"\">" + TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
							break;
						case 2:
							 //image
							int showimg=myprefs.getInt("ShowImg", 1);
							String tempurl=span.image;
							if (showimg== 1)
							{						  					          
							// The image goes through the server's ImageShow URL with LimitWidth
							// set to the computed width and the signature appended. The whole URL
							// is then HTML-encoded for the src attribute.
							activity.htmlBuilder.append("<a href=\"img:"+TextUtils.htmlEncode(span.image)+"\"><img src=\"" + TextUtils.htmlEncode(ServerConfig.getServerUrl(activity, "") + "/utility/ImageShow." + ServerConfig.extension + "?LimitWidth="+ screenwidth+ "&U=" + tempurl +ServerConfig.getSignature(activity)) + "\"/></a>");
							}
							else
							{
								// The placeholder still links with img: and the image value, so
								// the image stays reachable from the text.
								activity.htmlBuilder.append("<a href=\"img:"+TextUtils.htmlEncode(span.image)+"\">【" + activity.getString(R.string.action_show_image) + "】</a>");
							}
							break;
						case 3:
							//linkimg
							int  isImg = myprefs.getInt("ShowImg", 1);
							String image = span.image;
							// The link wraps either the scaled image or the placeholder, depending
							// on the same ShowImg preference.
							activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(span.action) + "\">");
							if (isImg==1)
							{
								activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(ServerConfig.getServerUrl(activity, "") + "/utility/ImageShow." + ServerConfig.extension + "?LimitWidth="+ screenwidth + "&U=" + image +ServerConfig.getSignature(activity)) + "\"/> ");
							}
							else
							{
								activity.htmlBuilder.append("【" + activity.getString(R.string.action_show_image) + "】");
							}
							activity.htmlBuilder.append("</a>");
							break;
						case 4:
							//streamlink
							activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(span.action) + "\">【" + activity.getString(R.string.action_play_media) + "】</a>");
							break;
						case 5:
							//menudown
							activity.htmlBuilder.append("<a href=\"down:"	+ TextUtils.htmlEncode(span.action) + "\">" + TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a><br />");
							break;
						case 6:
							//inside video link
							activity.htmlBuilder.append("<a href=\"video:"	+ TextUtils.htmlEncode(span.action) + "\">" + TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
							break;
						case 7:
							//download
							activity.htmlBuilder.append("<a href=\"down:"	+ TextUtils.htmlEncode(span.action) + "\">" + TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
							break;
						case -1:
							//nav
							activity.htmlBuilder.append("<a href=\"nav:"	+ TextUtils.htmlEncode(String.valueOf(span.navTarget)) + "\">" + TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
							break;
						case -2:
							//hr
							activity.htmlBuilder.append("<hr style=\"border:1px solid black\"/>");
							break;
						case -3:
							//linkable image news
							{
							// Kind -3 is centred and shows the span text when there is no image,
							// or else an ImageShow-scaled image.
							activity.htmlBuilder.append("<center><a href=\"action:"+ TextUtils.htmlEncode(span.action) + "\">");	
							if (span.image.equals(""))
							{
							    activity.htmlBuilder.append(TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
							}
															
							else
							{
								String tempimage=span.image;
							    int width=screenwidth;
								String askurl =ServerConfig.getServerUrl(activity, "") + "/utility/ImageShow." + ServerConfig.extension + "?LimitWidth="+ width + "&U=" + tempimage +ServerConfig.getSignature(activity);
							    activity.htmlBuilder.append("<img src=\"" +TextUtils.htmlEncode(askurl)+ "\"/> ");
							}
							activity.htmlBuilder.append("</a></center>");
							}
								break;
						case -4:
							//Linked Action
							
							if (!span.action.equals(""))
							{
								// Kinds -4, -5 and 8 emit nothing when action is empty. Their
								// image src is the span's image value used directly, not routed
								// through ImageShow.
								activity.htmlBuilder.append("<a href=\"actionitems:"+TextUtils.htmlEncode(span.action)+"\">");
								if (!span.image.equals(""))
								{									
									String tempimage=span.image;
								     activity.htmlBuilder.append("<img src=\""+TextUtils.htmlEncode(tempimage)+"\"/> </a>");
								}
								else
								{
									activity.htmlBuilder.append(TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;")+"</a>");
						     	}
							}
							break;

						case -5:
							//Linked action item
							
							if (!span.action.equals(""))
							{
								activity.htmlBuilder.append("<a href=\"actionitem:"+TextUtils.htmlEncode(span.action)+"\">");
								if (!span.image.equals(""))
								{									
									String tempimage=span.image;
								     activity.htmlBuilder.append("<img src=\""+TextUtils.htmlEncode(tempimage)+"\"/> </a>");
								}
								else
								{
									activity.htmlBuilder.append(TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;")+"</a>");
						     	}
							}
							break;
					case 8:
						//Linked innerURl & image
						
						if (!span.action.equals(""))
						{
							activity.htmlBuilder.append("<a href=\"innerurl:"+TextUtils.htmlEncode(span.action)+"\">");
							if (!span.image.equals(""))
							{									
								String tempimage=span.image;
							     activity.htmlBuilder.append("<img src=\""+TextUtils.htmlEncode(tempimage)+"\"/> </a>");
							}
							else
							{
								activity.htmlBuilder.append(TextUtils.htmlEncode(span.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;")+"</a>");
					     	}
						}
						break;
		
					}
	
					// Closing tags are appended in the reverse order of the opening ones.
					if (span.bold)	
						activity.htmlBuilder.append("</strong>");
	
					if (span.block)
					{
						activity.htmlBuilder.append("</div>");
					}
					else
					{
						activity.htmlBuilder.append("</span>");
					}
				}

				
				// The finished builder reaches the WebView on the handler's thread through
				// WebDataLoadTask.
				activity.handler.post(new WebDataLoadTask(this));
				
				activity.loading = false;

				}
				}
			}
			
			}catch (Exception e)
			{
				
				// Any exception resets loading, closes the progress dialog and shows a result
				// carrying the exception message, or its toString when the message is null.
				e.printStackTrace();
				activity.loading = false;
				activity.progressDialog.dismiss();
				ActionResult result = new ActionResult();
				result.message = e.getMessage() != null ? e.getMessage() : e.toString();
				activity.showResultDialog(activity, result);
			}
		}
	}
