/*
 * Locates and opens local help for the plugin. A single SAHelpManager is created lazily by
 * whichever of showHelp or hasHelpForSQL runs first, using the folder, prefix and suffix computed
 * here. The folder comes from the isql.helpFolder property, else the SQLANY12 variable plus
 * documentation, else the current directory.
 */
package com.sybase.saisqlplugin;

import com.sybase.asa.common.SAHelpManager;

import java.awt.Window;
import java.util.Hashtable;

class LocalHelpManager 
{
    private static Hashtable<String,String> _statementHelpIDTable = null;
    private static SABundleBase _bundle = SABundleBase.getBundle();
    
    private static final String HELP_FILE = "sqlanywhere_";
    
    private static SAHelpManager _helpManager = null;

    /** Show the help topic corresponding to helpID */
    static void showHelp(Window owner, String helpID, boolean compact)
    {
        if (_helpManager == null)
        {
            _helpManager = new SAHelpManager(getHelpFolder(),
                                                   getHelpPrefix(),
                                                   getHelpSuffix());
        }
        _helpManager.showHelpIndex(helpID, owner, !compact);
    }
    
    static String getHelpPrefix()
    {
        return HELP_FILE;
    }

    static String getHelpSuffix()
    {
        return Integer.toString(12);
    }
    
    static String getHelpFolder()
    {
        String folder = System.getProperty("isql.helpFolder");
        String separator = System.getProperty("file.separator");
        if ((folder != null)
            && !folder.isEmpty())
        {
            if (folder.endsWith("\""))
            {
                // A property value ending in a double quote has its first and last characters
                // removed, so "C:\help" becomes C:\help.
                folder = folder.substring(1,folder.length() - 1);
            }
        }
        else
        {
            folder = System.getenv("SQLANY12");
            if ((folder != null)
                && !folder.isEmpty())
            {
                if (!folder.endsWith(separator))
                {
                    folder += separator;
                }
                folder += "documentation";
            }
            else
            {
                folder = ".";
            }
        }

        // Every returned path ends in the separator, so /opt/sa/documentation becomes
        // /opt/sa/documentation/.
        if (!folder.endsWith(separator))
        {
            folder += separator;
        }
        return folder;
    }
    
    /*
     *  Gives a list of help IDs for a SQL statement, if any.
     */
    static String[] hasHelpForSQL(String statement)
    {
        if (_helpManager == null)
        {
            _helpManager = new SAHelpManager(getHelpFolder(),
                                                   getHelpPrefix(),
                                                   getHelpSuffix());
        }
        return _helpManager.getHelpIDForSQL(statement);
    }

    private static boolean dbgEnabled() { return false; }
}
