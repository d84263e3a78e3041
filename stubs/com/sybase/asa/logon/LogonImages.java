// Stand-in for the maker's logon images: blank 16x16 placeholders.
package com.sybase.asa.logon;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class LogonImages
{
    private static final Image DATABASE_16 = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    private static final Image IQ_16 = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

    public static Image getDatabase16()
    {
        return DATABASE_16;
    }

    public static Image getIq16()
    {
        return IQ_16;
    }
}
