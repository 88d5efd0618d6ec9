/*
 * Pins the cases of toThumbnailUrl. Null and empty give empty, a sq=250 path without an extension
 * becomes sq=100 while the .jpg one is kept, a WxH size becomes 100x100, and other URLs pass
 * through unchanged.
 */
package io.syrorel.commonlibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageUtilTest {

    @Test
    public void makesThumbnailUrls() {
        assertEquals("", ImageUtil.toThumbnailUrl(null));
        assertEquals("", ImageUtil.toThumbnailUrl(""));
        assertEquals("http://i.ex/sq=250/a.jpg", ImageUtil.toThumbnailUrl("http://i.ex/sq=250/a.jpg"));
        assertEquals("http://i.ex/sq=100/a", ImageUtil.toThumbnailUrl("http://i.ex/sq=250/a"));
        assertEquals("http://i.ex/p-100x100-a", ImageUtil.toThumbnailUrl("http://i.ex/p-200x300-a"));
        assertEquals("http://i.ex/pic", ImageUtil.toThumbnailUrl("http://i.ex/pic"));
    }
}
