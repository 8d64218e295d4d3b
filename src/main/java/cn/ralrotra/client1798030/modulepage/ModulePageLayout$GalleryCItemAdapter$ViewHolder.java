package cn.ralrotra.client1798030.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and title views of one gallery cell, stored as that cell's tag for reuse.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{

	final ModulePageLayout$GalleryCItemAdapter adapter;

	ImageView image;
	TextView text;

	ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter gallerycitemadapter)
	{
		adapter = gallerycitemadapter;
	}
}
