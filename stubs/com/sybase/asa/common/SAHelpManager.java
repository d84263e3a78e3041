// Stand-in for the maker's help viewer: prints the help it would show.
package com.sybase.asa.common;

import java.awt.Window;

public class SAHelpManager
{
    private final String _helpFile;

    public SAHelpManager(String folder, String prefix, String suffix)
    {
        _helpFile = folder + prefix + suffix;
    }

    public void showHelpIndex(String helpID, Window owner, boolean withIndex)
    {
        System.out.println("Help: " + _helpFile + ", topic " + helpID);
    }

    /** @return the statement's leading keyword as a topic id, or null for a blank statement */
    public String[] getHelpIDForSQL(String statement)
    {
        String[] words = statement.trim().split("\\s+", 2);
        return words[0].isEmpty() ? null : new String[] { words[0].toUpperCase() };
    }
}
