// Stand-in for Fresco's drawee (com.facebook.drawee.generic.GenericDraweeHierarchy): the served Fresco
// resolves but does not run on the JVM (native memory pool, and nothing calls Fresco.initialize).
package com.facebook.drawee.generic;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * What a SimpleDraweeView shows around its image: here only the placeholder shown until the image
 * has loaded.
 */
public class GenericDraweeHierarchy {

	private final SimpleDraweeView view;
	private int placeholderResId;

	public GenericDraweeHierarchy(SimpleDraweeView view) {
		this.view = view;
	}

	/** Shows the drawable resource now, and again whenever a new image starts to load. */
	public void setPlaceholderImage(int resourceId) {
		placeholderResId = resourceId;
		view.setImageResource(resourceId);
	}

	public int getPlaceholderImage() {
		return placeholderResId;
	}
}
