/*
 * Holds sixteen mipmap resource ids for the group discussion cover images in a single array,
 * ordered cover1 through cover16, so a cover can be picked by an index from 0 to 15.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss;

import net.renvonia.haoyixue.ecp.android.R;

public interface CoverImage {

	/**
	 * As an interface field this array is implicitly public static final, but its elements can
	 * still be reassigned; index 0 is cover1 and index 15 is cover16.
	 */
	public int resId[] = {R.mipmap.groupdiscuss_cover1, R.mipmap.groupdiscuss_cover2, R.mipmap.groupdiscuss_cover3, R.mipmap.groupdiscuss_cover4,
			R.mipmap.groupdiscuss_cover5, R.mipmap.groupdiscuss_cover6, R.mipmap.groupdiscuss_cover7, R.mipmap.groupdiscuss_cover8,
			R.mipmap.groupdiscuss_cover9, R.mipmap.groupdiscuss_cover10, R.mipmap.groupdiscuss_cover11, R.mipmap.groupdiscuss_cover12,
			R.mipmap.groupdiscuss_cover13, R.mipmap.groupdiscuss_cover14, R.mipmap.groupdiscuss_cover15, R.mipmap.groupdiscuss_cover16};

}
