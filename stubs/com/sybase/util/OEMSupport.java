// Stand-in for the maker's OEM settings: this build is no OEM build, so nothing is turned off.
package com.sybase.util;

public class OEMSupport
{
    private static final OEMSupport _support = new OEMSupport();

    public static OEMSupport getOEMSupport()
    {
        return _support;
    }

    /** Whether the OEM allows the update check. */
    public boolean getCheckForUpdates()
    {
        return true;
    }
}
