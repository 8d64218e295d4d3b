/*
 * Turns a page's module list into views stacked vertically. addModules hands each module to
 * addModule, which calls build. build switches on the module's kind string, creates a small
 * container view, fills it from the module's style and WallItems, and wires click listeners. Every
 * click listener follows one rule: use the first action flagged isDefault, otherwise the first
 * action, and open ContentActivityGroup when the item has several actions. Each automatic carousel
 * gets its own daemon thread that steps the gallery every 3 s. stopLoops interrupts those threads
 * and must be called when the page closes.
 */
package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameImageView;
import cn.ralrotra.client1798030.component.FrameTextView;
import cn.ralrotra.client1798030.component.MyGallery;
import cn.ralrotra.client1798030.component.MyGridView;
import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.PointPageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ColorSchema;
import unnamed.DensityUtil;
import unnamed.ImageDownloader;
import unnamed.Logger;
import unnamed.ModulePageData.Module;
import unnamed.ModuleStyle;
import unnamed.UrlLink;
import unnamed.WallItem;

/**
 * The body of a module page: a vertical stack of the server's modules, each built by kind.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Used to inflate the views and start activities; the listeners reach it through their
	 * modulePageLayout field.
	 */
	Context context;
	/**
	 * The pixel width from which every cell and image size on the page is derived.
	 */
	int screenWidth;
	ColorSchema colorSchema;
	Bitmap graybmp;
	ImageDownloader imageDownloader;
	/**
	 * The carousel threads started by startLoop, kept so that stopLoops can interrupt them.
	 */
	private final ArrayList<Thread> loops = new ArrayList<Thread>();

	public ModulePageLayout(Context context, int screenWidth, ColorSchema colorSchema, Bitmap graybmp,
			ImageDownloader imageDownloader) {
		super(context);
		setOrientation(VERTICAL);
		this.context = context;
		this.screenWidth = screenWidth;
		// A null schema is replaced by a new ColorSchema, so setBGColor and the applyStyle calls
		// here always get a schema.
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
		// Modules appear on screen in list order.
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

	/**
	 * The kind strings are compared exactly, so only these names build a view; anything else
	 * returns null.
	 */
	private View build(Module m) {
		ModuleStyle style = m.style;
		ArrayList<WallItem> items = m.items;
		switch (m.kind) {
		case "TextTitle":
			TextTitle title = new TextTitle(this, context);
			// Styled as a title (kind 1): bold, in titleColor, with the schema's background for
			// the style.
			title.text.applyStyle(style, 1, colorSchema);
			title.text.setTextColor(style.titleColor);
			title.text.setText(Html.fromHtml(m.title));
			return title;
		case "TextLabel":
			ArrayList<View> labels = new ArrayList<View>();
			for (WallItem item : items)
				labels.add(label(style, false, item.title, item));
			// With columns set and displayStyle above 1, labels go into rows with 10 px side
			// padding; otherwise they stack one per line. E.g. 5 labels in 2 columns make rows of
			// 2, 2 and 1.
			LinearLayout box = style.columns > 0 && style.displayStyle > 1 ? rows(labels, style.columns, 10) : stack(labels);
			if (m.title.length() > 0) {
				// The heading is a label without a click item. It is stretched to full width and
				// inserted before the first row.
				TextLabel head = label(style, true, m.title, null);
				head.text.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				box.addView(head, 0);
			}
			return box;
		case "CarouselsAuto":
			CarouselsAuto auto = new CarouselsAuto(this, context);
			carousel(auto.gallery, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
			// Its loop thread starts at once and keeps stepping until stopLoops interrupts it.
			startLoop(new CarouselsAutoLoop(this, auto, items, style));
			return auto;
		case "ImageLink":
		case "ImageTitle":
			ArrayList<View> images = new ArrayList<View>();
			for (WallItem item : items)
				images.add(image(m.kind.equals("ImageTitle"), item, style));
			// More than one column puts images into rows without padding; one column or none
			// stacks them.
			return style.columns > 1 ? rows(images, style.columns, 0) : stack(images);
		case "Search":
			Search search = new Search(this, context);
			if (m.title.length() > 0)
				search.text.setHint(m.title);
			search.button.setOnClickListener(new SearchClickListener(this, search, style));
			return search;
		case "SingleCarousels_Dot":
			SingleCarousels_Dot dot = new SingleCarousels_Dot(this, context);
			// One dot per item; DotSelectedListener keeps the highlight on the gallery's selected
			// position.
			dot.pageView.setPageCount(items.size());
			dot.gallery.setOnItemSelectedListener(new DotSelectedListener(this, dot));
			carousel(dot.gallery, items, GalleryCItemAdapter.GALLERYTYPE_DOT, style);
			startLoop(new SingleCarouselsDotLoop(this, dot, items));
			return dot;
		case "CarouselsManual":
			CarouselsManual manual = new CarouselsManual(this, context);
			// Manual carousels get no loop thread, so they move only when swiped.
			carousel((MyGallery) manual.findViewById(R.id.carousel_gallery), items,
					GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			return manual;
		case "Channelnavigate_H":
			Channelnavigate_H nav = new Channelnavigate_H(this, context);
			// Without columns the grid puts every item in one row, e.g. 4 items make 4 columns; an
			// empty list still gives 1 column.
			nav.grid.setNumColumns(style.columns > 0 ? style.columns : Math.max(1, items.size()));
			nav.grid.setAdapter(new GalleryCItemAdapter(this, context, items,
					GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			// Clicks in channel grids and in carousels go through ItemClickListener, which looks
			// items up by adapter position.
			nav.grid.setOnItemClickListener(new ItemClickListener(this, items));
			return nav;
		case "Channelnavigate_V":
			Channelnavigate_V navV = new Channelnavigate_V(this, context);
			navV.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			return navV;
		case "ImagetxtSummary":
			ImagetxtSummary summary = new ImagetxtSummary(this, context);
			summary.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			return summary;
		case "TextLink":
			ArrayList<View> links = new ArrayList<View>();
			for (WallItem item : items) {
				TextLink link = new TextLink(this, context);
				link.text.applyStyle(style, 2, colorSchema);
				link.text.setTextColor(style.textColor);
				link.text.setPadding(10, 10, 10, 10);
				// Wrapping the title in <u> makes each link show underlined; Html.fromHtml parses
				// the title's own markup as well.
				link.text.setText(Html.fromHtml("<u>" + item.title + "</u>"));
				link.text.setOnClickListener(new TextClickListener(this, item));
				links.add(link);
			}
			return stack(links);
		case "Jigsaw":
			// m.layoutName names the layout resource this jigsaw inflates.
			Jigsaw jigsaw = new Jigsaw(this, context, m.layoutName);
			ArrayList<ImageView> cells = new ArrayList<ImageView>();
			collectImages(jigsaw, cells);
			// ImageViews are paired with items in the order collectImages finds them. Spare cells
			// stay empty and spare items are ignored; with 4 cells and 6 items, items 0 to 3 are
			// shown.
			for (int i = 0; i < cells.size() && i < items.size(); i++) {
				// Height 0 asks for a width-only image URL at half the screen width.
				download(items.get(i).imageUrl, cells.get(i), screenWidth / 2, 0);
				cells.get(i).setOnClickListener(new JigsawClickListener(this, items.get(i)));
			}
			return jigsaw;
		case "WeiboWall":
			WeiboWall wall = new WeiboWall(this, context);
			wall.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
			return wall;
		default:
			Log.w("ModulePage", "unknown module kind " + m.kind);
			// Null tells addModule to add nothing.
			return null;
		}
	}

	/**
	 * Labels without an item, such as the heading, get no click listener.
	 */
	private TextLabel label(ModuleStyle style, boolean isTitle, String text, WallItem item) {
		TextLabel label = new TextLabel(this, context, style, isTitle);
		label.text.setText(Html.fromHtml(text));
		if (item != null)
			label.text.setOnClickListener(new TextClickListener(this, item));
		return label;
	}

	private View image(boolean withTitle, WallItem item, ModuleStyle style) {
		// The screen is split by columns when there is more than one; e.g. 720 px in 2 columns
		// gives cells 360 wide and, for displayStyle 0, 222 tall.
		int w = style.columns > 1 ? screenWidth / style.columns : screenWidth;
		int h = imageHeight(w, style.displayStyle);
		LinearLayout cell;
		ImageView image;
		if (withTitle) {
			ImageTitle t = new ImageTitle(this, context);
			cell = t;
			image = t.image;
		} else {
			ImageLink l = new ImageLink(this, context);
			cell = l;
			image = l.image;
		}
		cell.setOrientation(VERTICAL);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(new LayoutParams(w, h));
		download(item.imageUrl, image, w, h);
		// A title goes under the image only for ImageTitle, and only when it is not hidden and not
		// empty.
		if (withTitle && !style.hideTitle && item.title.length() > 0) {
			TextView t = new TextView(context);
			t.setText(Html.fromHtml(item.title));
			t.setTextColor(style.titleColor);
			t.setPadding(5, 5, 5, 5);
			cell.addView(t, new LayoutParams(w, LayoutParams.WRAP_CONTENT));
		}
		// The whole cell, image and title together, is the click target.
		cell.setOnClickListener(new ImageClickListener(this, item));
		return cell;
	}

	/** Image height for a width by displayStyle, as GalleryCItemAdapter sizes its cells. */
	static int imageHeight(int w, int displayStyle) {
		switch (displayStyle) {
		case 0:
		case 5:
			// The width divided by 1.618 in integer steps; 1000 px gives 618.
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
		// displayStyle 2 and any unknown value share the 3:4 ratio.
		default:
			return w * 3 / 4;
		}
	}

	/**
	 * The adapter and the click listener share the same items list, so gallery positions index the
	 * right item.
	 */
	private void carousel(MyGallery gallery, ArrayList<WallItem> items, int type, ModuleStyle style) {
		gallery.setAdapter(new GalleryCItemAdapter(this, context, items, type, style));
		gallery.setOnItemClickListener(new ItemClickListener(this, items));
	}

	private void startLoop(Runnable loop) {
		Thread t = new Thread(loop, "carousel");
		// Marked daemon so a loop that is still running does not hold up the VM's exit.
		t.setDaemon(true);
		loops.add(t);
		t.start();
	}

	/** Ends the carousel loops; the page calls it when it is destroyed. */
	public void stopLoops() {
		// An interrupt ends each loop at or during its next sleep; the threads remain in the list.
		for (Thread t : loops)
			t.interrupt();
	}

	void download(String url, ImageView view, int w, int h) {
		// A null or empty URL leaves the view exactly as it is.
		if (url == null || url.length() == 0)
			return;
		// A positive height requests an exact size; otherwise a width-only URL is used.
		String u = h > 0 ? Logger.getImageUrl(context, url, w, h) : Logger.getImageUrl(context, url, w);
		imageDownloader.download(context, u, view, graybmp, 0, 0, null, 0);
	}

	/**
	 * Walks the tree depth-first in child order, so cells are numbered in the order they appear in
	 * the layout.
	 */
	private static void collectImages(View v, ArrayList<ImageView> into) {
		if (v instanceof ImageView)
			into.add((ImageView) v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectImages(((ViewGroup) v).getChildAt(i), into);
	}

	/**
	 * One child per line, in list order.
	 */
	private LinearLayout stack(List<View> views) {
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(VERTICAL);
		for (View v : views)
			box.addView(v);
		return box;
	}

	/** Puts views into rows of `columns` cells, with `side` px left and right of each row. */
	private LinearLayout rows(List<View> views, int columns, int side) {
		// Rows take the views as they are; each view's own layout params decide its width.
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < views.size(); i++) {
			// A new row starts at every multiple of columns; with 3 columns, items 0, 3 and 6 each
			// open a row.
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setPadding(side, 0, side, 0);
				box.addView(row);
			}
			row.addView(views.get(i));
		}
		return box;
	}

	/**
	 * Steps a CarouselsAuto gallery every 3 s, bouncing between its ends, until the thread is
	 * interrupted.
	 */
	static class CarouselsAutoLoop implements Runnable {

		final ModulePageLayout modulePageLayout;

		/**
		 * items and the style are kept only to work out where forward travel turns around.
		 */
		CarouselsAutoLoop(ModulePageLayout modulepagelayout, CarouselsAuto carouselsauto, ArrayList arraylist, ModuleStyle modulestyle) {
			modulePageLayout = modulepagelayout;
			carouselsAuto = carouselsauto;
			items = arraylist;
			moduleStyle = modulestyle;
		}

		public void run() {
			while (true) {
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException interruptedexception) {
					interruptedexception.printStackTrace();
					// The page is closed (ModulePageLayout.stopLoops): the loop ends.
					return;
				}
				// flag true means moving backward. It flips once the selection reaches position 0, so
				// the carousel swings between its two ends.
				if (carouselsAuto.flag) {
					// Starting at position 0 with flag true, the first tick cannot move, and the
					// direction flips forward at once.
					carouselsAuto.gallery.scrollToPrevious();
					if (carouselsAuto.gallery.getSelectedItemPosition() <= 0)
						carouselsAuto.flag = !carouselsAuto.flag;
					continue;
				}
				carouselsAuto.gallery.scrollToNext();
				// With more than one column, forward travel turns early by that column count. With 10
				// items and 3 columns it turns at 6; otherwise at 9.
				if (carouselsAuto.gallery.getSelectedItemPosition() >= (items.size() - 1) - (moduleStyle.columns > 1 ? moduleStyle.columns : 0))
					carouselsAuto.flag = !carouselsAuto.flag;
			}
		}

		final CarouselsAuto carouselsAuto;
		final ArrayList items;
		final ModuleStyle moduleStyle;
	}

	/**
	 * Click handler for ImageLink and ImageTitle cells.
	 */
	static class ImageClickListener implements android.view.View.OnClickListener {

		final ModulePageLayout modulePageLayout;

		ImageClickListener(ModulePageLayout modulepagelayout, WallItem item) {
			modulePageLayout = modulepagelayout;
			this.item = item;
		}

		public void onClick(View view) {
			// A null or empty action list makes the click do nothing.
			if (item.actions == null || item.actions.size() <= 0)
				return;
			// Starts from the first action. The scan below replaces it with the first one marked
			// isDefault.
			ActionItem actionItem = item.actions.get(0);
			int i = 0;
			do {
				if (i >= item.actions.size())
					break;
				if (item.actions.get(i).isDefault) {
					actionItem = item.actions.get(i);
					break;
				}
				i++;
			} while (true);
			// Several actions open ContentActivityGroup with the whole item as "mitem". Exactly one
			// action is launched directly.
			if (item.actions.size() > 1) {
				Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				// ContentActivityGroup receives the whole item rather than the chosen action.
				modulePageLayout.context.startActivity(intent);
			} else if (item.actions.size() == 1 && actionItem != null)
				ActionLauncher.startAction(modulePageLayout.context, actionItem);
		}

		final WallItem item;
	}

	/**
	 * Launches the style's searchUrl with the text typed into the search box.
	 */
	static class SearchClickListener implements android.view.View.OnClickListener {

		final ModulePageLayout modulePageLayout;

		SearchClickListener(ModulePageLayout modulepagelayout, Search search, ModuleStyle modulestyle) {
			modulePageLayout = modulepagelayout;
			this.search = search;
			moduleStyle = modulestyle;
		}

		public void onClick(View view) {
			try {
				// The typed text is URL-encoded, then substituted for every "{zhuiword}" in searchUrl
				// to build the link that is launched.
				String query = URLEncoder.encode(search.text.getText().toString());
				UrlLink link = new UrlLink(moduleStyle.searchUrl.replace("{zhuiword}", query));
				ActionItem actionItem = new ActionItem(link);
				ActionLauncher.startAction(modulePageLayout.context, actionItem);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		final Search search;
		final ModuleStyle moduleStyle;
	}

	/**
	 * Keeps the dot indicator on the gallery's selected position.
	 */
	static class DotSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

		final ModulePageLayout modulePageLayout;

		DotSelectedListener(ModulePageLayout modulepagelayout, SingleCarousels_Dot singlecarousels_dot) {
			modulePageLayout = modulepagelayout;
			singleCarouselsDot = singlecarousels_dot;
		}

		/**
		 * Each newly selected gallery position moves the highlighted dot to the same index, so the
		 * indicator follows swipes and automatic scrolls.
		 */
		public void onItemSelected(AdapterView adapterview, View view, int position, long l) {
			singleCarouselsDot.movePoint(position);
		}

		/**
		 * When the selection clears, the last highlighted dot stays as it is.
		 */
		public void onNothingSelected(AdapterView adapterview) {
		}

		final SingleCarousels_Dot singleCarouselsDot;
	}

	/**
	 * Shared by the carousels and the channel grid; items is the adapter's own list, so positions
	 * line up.
	 */
	static class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		final ModulePageLayout modulePageLayout;

		ItemClickListener(ModulePageLayout modulepagelayout, ArrayList arraylist) {
			modulePageLayout = modulepagelayout;
			items = arraylist;
		}

		/**
		 * position indexes items directly, so it must be valid for that list. An item with null or no
		 * actions ignores the click.
		 */
		public void onItemClick(AdapterView adapterview, View view, int position, long l) {
			if (((WallItem) items.get(position)).actions == null || ((WallItem) items.get(position)).actions.size() <= 0)
				return;
			WallItem item = (WallItem) items.get(position);
			// Default is the first action, replaced by the first one flagged isDefault.
			ActionItem actionItem = item.actions.get(0);
			int j = 0;
			do {
				if (j >= item.actions.size())
					break;
				if (item.actions.get(j).isDefault) {
					actionItem = item.actions.get(j);
					break;
				}
				j++;
			} while (true);
			// More than one action opens ContentActivityGroup carrying the item as "mitem"; a single
			// action is launched directly.
			if (item.actions.size() > 1) {
				Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				modulePageLayout.context.startActivity(intent);
			} else if (item.actions.size() == 1 && actionItem != null)
				ActionLauncher.startAction(modulePageLayout.context, actionItem);
		}

		final ArrayList items;
	}

	/**
	 * Steps a dot carousel every 3 s in alternating directions until the thread is interrupted;
	 * items is used only for its size.
	 */
	static class SingleCarouselsDotLoop implements Runnable {

		final ModulePageLayout modulePageLayout;

		SingleCarouselsDotLoop(ModulePageLayout modulepagelayout, SingleCarousels_Dot singlecarousels_dot, ArrayList arraylist) {
			modulePageLayout = modulepagelayout;
			singleCarouselsDot = singlecarousels_dot;
			items = arraylist;
		}

		public void run() {
			do {
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException interruptedexception) {
					interruptedexception.printStackTrace();
					// The page is closed (ModulePageLayout.stopLoops): the loop ends.
					return;
				}
				// The position is read before scrolling, so the direction turns on the tick that
				// starts at an end. Unlike the multi-column carousel, there is no column offset.
				int selectedItemPosition = singleCarouselsDot.gallery.getSelectedItemPosition();
				if (singleCarouselsDot.flag) {
					singleCarouselsDot.gallery.scrollToPrevious();
					if (selectedItemPosition <= 0)
						singleCarouselsDot.flag = !singleCarouselsDot.flag;
				} else {
					singleCarouselsDot.gallery.scrollToNext();
					if (selectedItemPosition >= items.size() - 1)
						singleCarouselsDot.flag = !singleCarouselsDot.flag;
				}
			} while (true);
		}

		final SingleCarousels_Dot singleCarouselsDot;
		final ArrayList items;
	}

	/**
	 * Click handler for TextLabel items and TextLink entries.
	 */
	static class TextClickListener implements android.view.View.OnClickListener {

		final ModulePageLayout modulePageLayout;

		TextClickListener(ModulePageLayout modulepagelayout, WallItem item) {
			modulePageLayout = modulepagelayout;
			this.item = item;
		}

		public void onClick(View view) {
			// Items with a null or empty action list ignore the click.
			if (item.actions == null || item.actions.size() <= 0)
				return;
			// The first action is used unless a later scan finds one marked isDefault.
			ActionItem actionItem = item.actions.get(0);
			int i = 0;
			do {
				if (i >= item.actions.size())
					break;
				if (item.actions.get(i).isDefault) {
					actionItem = item.actions.get(i);
					break;
				}
				i++;
			} while (true);
			// Two or more actions go to ContentActivityGroup with the item under "mitem"; one action
			// starts straight away.
			if (item.actions.size() > 1) {
				Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				modulePageLayout.context.startActivity(intent);
			} else if (item.actions.size() == 1 && actionItem != null)
				ActionLauncher.startAction(modulePageLayout.context, actionItem);
		}

		final WallItem item;
	}

	/**
	 * Click handler for the jigsaw image cells, one per paired item.
	 */
	static class JigsawClickListener implements android.view.View.OnClickListener {

		final ModulePageLayout modulePageLayout;

		JigsawClickListener(ModulePageLayout modulepagelayout, WallItem item) {
			modulePageLayout = modulepagelayout;
			this.item = item;
		}

		public void onClick(View view) {
			// Nothing happens when the item has no actions.
			if (item.actions == null || item.actions.size() <= 0)
				return;
			// The first action stands in until the first isDefault action is found.
			ActionItem actionItem = item.actions.get(0);
			int i = 0;
			do {
				if (i >= item.actions.size())
					break;
				if (item.actions.get(i).isDefault) {
					actionItem = item.actions.get(i);
					break;
				}
				i++;
			} while (true);
			// Multiple actions open ContentActivityGroup with the item as "mitem"; a lone action is
			// started through ActionLauncher.
			if (item.actions.size() > 1) {
				Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				modulePageLayout.context.startActivity(intent);
			} else if (item.actions.size() == 1 && actionItem != null)
				ActionLauncher.startAction(modulePageLayout.context, actionItem);
		}

		final WallItem item;
	}

	/**
	 * Container for an automatic carousel; its loop thread reads and flips flag.
	 */
	static class CarouselsAuto extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public CarouselsAuto(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			// Starts true, so the first automatic step in CarouselsAutoLoop scrolls backward.
			flag = true;
			modulePageLayout = modulepagelayout;
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery) findViewById(R.id.carousel_gallery);
			layout = (RelativeLayout) findViewById(R.id.carousel_arrows);
			// The RelativeLayout stays GONE; spacing -1 overlaps neighbouring items by one pixel.
			layout.setVisibility(View.GONE);
			gallery.setSpacing(-1);
		}

		/**
		 * The direction for CarouselsAutoLoop: true steps backward and false steps forward.
		 */
		boolean flag;
		MyGallery gallery;
		private RelativeLayout layout;
	}

	static class CarouselsManual extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public CarouselsManual(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Same carousel layout as the automatic variants, but with no direction flag and zero
			// spacing between items.
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery) findViewById(R.id.carousel_gallery);
			gallery.setSpacing(0);
		}

		private MyGallery gallery;
	}

	/**
	 * Container for the horizontal channel grid; build sets its column count, adapter and click
	 * listener.
	 */
	static class Channelnavigate_H extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public Channelnavigate_H(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Inflates its own layout into this view. grid is null if that layout lacks the id.
			inflate(context, R.layout.module_channel_grid, this);
			grid = (MyGridView) findViewById(R.id.channel_grid);
		}

		MyGridView grid;
	}

	static class Channelnavigate_V extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public Channelnavigate_V(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Uses the same layout and list id as ImagetxtSummary; list is null if absent.
			inflate(context, R.layout.module_list, this);
			list = (MyListView) findViewById(R.id.module_list);
		}

		MyListView list;
	}

	/**
	 * Container for an image cell without a title; image() sizes it and adds the click listener.
	 */
	static class ImageLink extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public ImageLink(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Inflates the same layout and image id as ImageTitle; no sizing or styling happens here.
			inflate(context, R.layout.module_image, this);
			image = (FrameImageView) findViewById(R.id.frame_image);
		}

		FrameImageView image;
	}

	static class ImageTitle extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public ImageTitle(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Identical in layout and view to ImageLink; image is null if the id is absent.
			inflate(context, R.layout.module_image, this);
			image = (FrameImageView) findViewById(R.id.frame_image);
		}

		FrameImageView image;
	}

	static class ImagetxtSummary extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public ImagetxtSummary(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Shares its layout and list id with Channelnavigate_V; only the list is kept.
			inflate(context, R.layout.module_list, this);
			list = (MyListView) findViewById(R.id.module_list);
		}

		MyListView list;
	}

	/**
	 * Container for a jigsaw whose layout the server names.
	 */
	static class Jigsaw extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public Jigsaw(ModulePageLayout modulepagelayout, Context context, String s) {
			super(context);
			modulePageLayout = modulepagelayout;
			// The layout is looked up by name through DensityUtil. The view is then sized to full
			// screen width at 5/8 height, e.g. 720 x 450.
			int layoutId = DensityUtil.getLayoutId(context,s);
			// View.inflate with this as the root attaches the layout and returns this container,
			// so the size below applies to the Jigsaw itself.
			view = View.inflate(context, layoutId, this);
			android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(modulePageLayout.screenWidth, (modulePageLayout.screenWidth * 5) / 8);
			view.setLayoutParams(layoutparams);
		}

		View view;
	}

	static class Search extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public Search(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// text holds the query that SearchClickListener encodes into searchUrl. button is a
			// TextView, not a Button.
			inflate(context, R.layout.module_search, this);
			text = (EditText) findViewById(R.id.search_input);
			button = (TextView) findViewById(R.id.search_button);
		}

		EditText text;
		TextView button;
	}

	static class SingleCarousels_Dot extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			// Starts true, so the first automatic step in SingleCarouselsDotLoop scrolls backward.
			flag = true;
			modulePageLayout = modulepagelayout;
			inflate(context, R.layout.module_carousel, this);
			gallery = (MyGallery) findViewById(R.id.carousel_gallery);
			arrowlayout = (RelativeLayout) findViewById(R.id.carousel_arrows);
			// The dots view comes from the shared carousel layout; the automatic carousel leaves
			// it as inflated.
			pageView = (PointPageView) findViewById(R.id.carousel_dots);
			// Unlike the auto carousel, the dot indicator is made VISIBLE while the arrow layout stays
			// GONE.
			pageView.setVisibility(View.VISIBLE);
			arrowlayout.setVisibility(View.GONE);
			gallery.setSpacing(-1);
		}

		/**
		 * index is the gallery position passed in by DotSelectedListener.
		 */
		public void movePoint(int index) {
			// Only the indicator changes, because the gallery is already at index.
			pageView.setPageIndex(index);
		}

		boolean flag;
		MyGallery gallery;
		PointPageView pageView;
		private RelativeLayout arrowlayout;
	}

	/**
	 * A text cell used for TextLabel items and their heading; its width, colours, size, padding
	 * and alignment are all set here.
	 */
	static class TextLabel extends LinearLayout
	{

		FrameTextView text;
		final ModulePageLayout modulePageLayout;

		public TextLabel(ModulePageLayout modulepagelayout, Context context, ModuleStyle modulestyle, boolean flag)
		{
			super(context);
			modulePageLayout = modulepagelayout;
			inflate(context, R.layout.module_text, this);
			text = (FrameTextView)findViewById(R.id.frame_text);
			// Width is fixed only with columns and displayStyle above 1. At 720 px with 3 columns,
			// (720 - 20) / 3 - 3 = 230. Style 3 is also kept to one line.
			if (modulestyle.columns > 0 && modulestyle.displayStyle > 1)
			{
				text.getLayoutParams().width = (modulepagelayout.screenWidth - 20) / modulestyle.columns - 3;
				if (modulestyle.displayStyle == 3)
					text.setSingleLine(true);
			}
			// flag true applies title styling (1) and titleColor; false applies body styling (2) and
			// textColor.
			text.applyStyle(modulestyle, flag ?1: 2, modulepagelayout.colorSchema);
			if (flag)
				text.setTextColor(modulestyle.titleColor);
			else
				text.setTextColor(modulestyle.textColor);
			// setTextSize without a unit uses sp, so this is 15 sp.
			text.setTextSize(15F);
			text.setPadding(10, 10, 10, 10);
			// textAlign 1 centres, 2 aligns left and 3 right, each vertically centred. Other values
			// keep the inflated gravity.
			switch (modulestyle.textAlign)
			{
			case 1:
				text.setGravity(Gravity.CENTER);
				break;

			case 2:
				text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				break;

			case 3:
				text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
			}
		}
	}

	static class TextLink extends LinearLayout {

		final ModulePageLayout modulePageLayout;

		public TextLink(ModulePageLayout modulepagelayout, Context context) {
			super(context);
			modulePageLayout = modulepagelayout;
			// Same layout as TextLabel, but no style, size, padding or width is applied.
			inflate(context, R.layout.module_text, this);
			text = (FrameTextView) findViewById(R.id.frame_text);
		}

		FrameTextView text;
	}

	/**
	 * Holds the heading built for a TextTitle module.
	 */
	static class TextTitle extends LinearLayout {
		final ModulePageLayout layout;
		FrameTextView text;

		public TextTitle(ModulePageLayout layout, Context context) {
			super(context);
			this.layout = layout;
			// The layout is inflated into this view itself, so the text child is found inside this
			// container.
			View view = inflate(context, R.layout.module_text, this);
			this.text = (FrameTextView) view.findViewById(R.id.frame_text);
		}
	}

	/**
	 * List container for a WeiboWall module, which WeiboWallAdapter fills.
	 */
	static class WeiboWall extends LinearLayout {
		final ModulePageLayout layout;
		MyListView list;

		public WeiboWall(ModulePageLayout layout, Context context) {
			super(context);
			this.layout = layout;
			// The layout is inflated into this container, and list is the MyListView child found in
			// it.
			View v = inflate(context, R.layout.module_list, this);
			this.list = (MyListView) v.findViewById(R.id.module_list);

		}
	}
}
