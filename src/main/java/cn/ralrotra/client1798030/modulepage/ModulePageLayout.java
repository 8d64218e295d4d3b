package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyGallery;

import unnamed.ColorSchema;
import unnamed.ImageDownloader;
import unnamed.Logger;
import unnamed.ModulePageData.Module;
import unnamed.ModuleStyle;
import unnamed.WallItem;

/**
 * The body of a module page: a vertical stack of the server's modules, each built by kind.
 * No anonymous classes here: the names ModulePageLayout$2..$9 belong to the given listeners.
 */
public class ModulePageLayout extends LinearLayout {
	Context context;
	int screenWidth;
	ColorSchema colorSchema;
	Bitmap graybmp;
	ImageDownloader imageDownloader;
	private final ArrayList<Thread> loops = new ArrayList<Thread>();

	public ModulePageLayout(Context context, int screenWidth, ColorSchema colorSchema, Bitmap graybmp,
			ImageDownloader imageDownloader) {
		super(context);
		setOrientation(VERTICAL);
		this.context = context;
		this.screenWidth = screenWidth;
		this.colorSchema = colorSchema != null ? colorSchema : new ColorSchema();
		this.graybmp = graybmp;
		this.imageDownloader = imageDownloader;
	}

	/** Sets v's background for backgroundStyle (transparent for 0) and returns the text colour on it. */
	public int setBGColor(View v, int backgroundStyle) {
		v.setBackgroundColor(colorSchema.backgroundFor(backgroundStyle));
		return colorSchema.textFor(backgroundStyle);
	}

	public void addModules(List<Module> modules) {
		for (Module m : modules)
			addModule(m);
	}

	/** Builds one module and appends it; an unknown kind or a broken module is skipped. */
	public View addModule(Module m) {
		View v = null;
		try {
			v = build(m);
		} catch (RuntimeException e) {
			Log.w("ModulePage", "module " + m.kind + " skipped", e);
		}
		if (v != null)
			addView(v);
		return v;
	}

	private View build(Module m) {
		ModuleStyle style = m.style;
		ArrayList<WallItem> items = m.items;
		switch (m.kind) {
		case "TextTitle":
			ModulePageLayout$TextTitle title = new ModulePageLayout$TextTitle(this, context);
			title.text.applyStyle(style, 1, colorSchema);
			title.text.setTextColor(style.titleColor);
			title.text.setText(Html.fromHtml(m.title));
			return title;
		case "TextLabel":
			ArrayList<View> labels = new ArrayList<View>();
			for (WallItem item : items)
				labels.add(label(style, false, item.title, item));
			LinearLayout box = style.columns > 0 && style.displayStyle > 1 ? rows(labels, style.columns, 10) : stack(labels);
			if (m.title.length() > 0) {
				ModulePageLayout$TextLabel head = label(style, true, m.title, null);
				head.text.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				box.addView(head, 0);
			}
			return box;
		case "CarouselsAuto":
			ModulePageLayout$CarouselsAuto auto = new ModulePageLayout$CarouselsAuto(this, context);
			carousel(auto.gallery, items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
			startLoop(new ModulePageLayout$2(this, auto, items, style));
			return auto;
		case "ImageLink":
		case "ImageTitle":
			ArrayList<View> images = new ArrayList<View>();
			for (WallItem item : items)
				images.add(image(m.kind.equals("ImageTitle"), item, style));
			return style.columns > 1 ? rows(images, style.columns, 0) : stack(images);
		case "Search":
			ModulePageLayout$Search search = new ModulePageLayout$Search(this, context);
			if (m.title.length() > 0)
				search.text.setHint(m.title);
			search.button.setOnClickListener(new ModulePageLayout$4(this, search, style));
			return search;
		case "SingleCarousels_Dot":
			ModulePageLayout$SingleCarousels_Dot dot = new ModulePageLayout$SingleCarousels_Dot(this, context);
			dot.pageView.setPageCount(items.size());
			dot.gallery.setOnItemSelectedListener(new ModulePageLayout$5(this, dot));
			carousel(dot.gallery, items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_DOT, style);
			startLoop(new ModulePageLayout$7(this, dot, items));
			return dot;
		case "CarouselsManual":
			ModulePageLayout$CarouselsManual manual = new ModulePageLayout$CarouselsManual(this, context);
			carousel((MyGallery) manual.findViewById(R.id.carousel_gallery), items,
					ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			return manual;
		case "Channelnavigate_H":
			ModulePageLayout$Channelnavigate_H nav = new ModulePageLayout$Channelnavigate_H(this, context);
			nav.grid.setNumColumns(style.columns > 0 ? style.columns : Math.max(1, items.size()));
			nav.grid.setAdapter(new ModulePageLayout$GalleryCItemAdapter(this, context, items,
					ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			nav.grid.setOnItemClickListener(new ModulePageLayout$6(this, items));
			return nav;
		case "Channelnavigate_V":
			ModulePageLayout$Channelnavigate_V navV = new ModulePageLayout$Channelnavigate_V(this, context);
			navV.list.setAdapter(new ModulePageLayout$TxtImageCItemAdapter(this, context, items, style));
			return navV;
		case "ImagetxtSummary":
			ModulePageLayout$ImagetxtSummary summary = new ModulePageLayout$ImagetxtSummary(this, context);
			summary.list.setAdapter(new ModulePageLayout$TxtImageCItemAdapter(this, context, items, style));
			return summary;
		case "TextLink":
			ArrayList<View> links = new ArrayList<View>();
			for (WallItem item : items) {
				ModulePageLayout$TextLink link = new ModulePageLayout$TextLink(this, context);
				link.text.applyStyle(style, 2, colorSchema);
				link.text.setTextColor(style.textColor);
				link.text.setPadding(10, 10, 10, 10);
				link.text.setText(Html.fromHtml("<u>" + item.title + "</u>"));
				link.text.setOnClickListener(new ModulePageLayout$8(this, item));
				links.add(link);
			}
			return stack(links);
		case "Jigsaw":
			ModulePageLayout$Jigsaw jigsaw = new ModulePageLayout$Jigsaw(this, context, m.layoutName);
			ArrayList<ImageView> cells = new ArrayList<ImageView>();
			collectImages(jigsaw, cells);
			for (int i = 0; i < cells.size() && i < items.size(); i++) {
				download(items.get(i).imageUrl, cells.get(i), screenWidth / 2, 0);
				cells.get(i).setOnClickListener(new ModulePageLayout$9(this, items.get(i)));
			}
			return jigsaw;
		case "WeiboWall":
			ModulePageLayout$WeiboWall wall = new ModulePageLayout$WeiboWall(this, context);
			wall.list.setAdapter(new ModulePageLayout$WeiboWallAdapter(this, context, items, style));
			return wall;
		default:
			Log.w("ModulePage", "unknown module kind " + m.kind);
			return null;
		}
	}

	private ModulePageLayout$TextLabel label(ModuleStyle style, boolean isTitle, String text, WallItem item) {
		ModulePageLayout$TextLabel label = new ModulePageLayout$TextLabel(this, context, style, isTitle);
		label.text.setText(Html.fromHtml(text));
		if (item != null)
			label.text.setOnClickListener(new ModulePageLayout$8(this, item));
		return label;
	}

	private View image(boolean withTitle, WallItem item, ModuleStyle style) {
		int w = style.columns > 1 ? screenWidth / style.columns : screenWidth;
		int h = imageHeight(w, style.displayStyle);
		LinearLayout cell;
		ImageView image;
		if (withTitle) {
			ModulePageLayout$ImageTitle t = new ModulePageLayout$ImageTitle(this, context);
			cell = t;
			image = t.image;
		} else {
			ModulePageLayout$ImageLink l = new ModulePageLayout$ImageLink(this, context);
			cell = l;
			image = l.image;
		}
		cell.setOrientation(VERTICAL);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(new LayoutParams(w, h));
		download(item.imageUrl, image, w, h);
		if (withTitle && !style.hideTitle && item.title.length() > 0) {
			TextView t = new TextView(context);
			t.setText(Html.fromHtml(item.title));
			t.setTextColor(style.titleColor);
			t.setPadding(5, 5, 5, 5);
			cell.addView(t, new LayoutParams(w, LayoutParams.WRAP_CONTENT));
		}
		cell.setOnClickListener(new ModulePageLayout$3(this, item));
		return cell;
	}

	/** Image height for a width by displayStyle, as GalleryCItemAdapter sizes its cells. */
	static int imageHeight(int w, int displayStyle) {
		switch (displayStyle) {
		case 0:
		case 5:
			return w * 1000 / 1618;
		case 1:
			return w;
		case 3:
			return w / 2;
		case 4:
			return w * 9 / 16;
		case 6:
			return w / 6;
		case 7:
			return w / 3;
		default:
			return w * 3 / 4;
		}
	}

	private void carousel(MyGallery gallery, ArrayList<WallItem> items, int type, ModuleStyle style) {
		gallery.setAdapter(new ModulePageLayout$GalleryCItemAdapter(this, context, items, type, style));
		gallery.setOnItemClickListener(new ModulePageLayout$6(this, items));
	}

	private void startLoop(Runnable loop) {
		Thread t = new Thread(loop, "carousel");
		t.setDaemon(true);
		loops.add(t);
		t.start();
	}

	/** Ends the carousel loops; the page calls it when it is destroyed. */
	public void stopLoops() {
		for (Thread t : loops)
			t.interrupt();
	}

	void download(String url, ImageView view, int w, int h) {
		if (url == null || url.length() == 0)
			return;
		String u = h > 0 ? Logger.getImageUrl(context, url, w, h) : Logger.getImageUrl(context, url, w);
		imageDownloader.download(context, u, view, graybmp, 0, 0, null, 0);
	}

	private static void collectImages(View v, ArrayList<ImageView> into) {
		if (v instanceof ImageView)
			into.add((ImageView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectImages(((ViewGroup) v).getChildAt(i), into);
	}

	private LinearLayout stack(List<View> views) {
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(VERTICAL);
		for (View v : views)
			box.addView(v);
		return box;
	}

	/** Puts views into rows of `columns` cells, with `side` px left and right of each row. */
	private LinearLayout rows(List<View> views, int columns, int side) {
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < views.size(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setPadding(side, 0, side, 0);
				box.addView(row);
			}
			row.addView(views.get(i));
		}
		return box;
	}
}
